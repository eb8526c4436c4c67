// Stand-in for okio's Timeout: no deadline.
package app.io;

public class Timeout {
}
