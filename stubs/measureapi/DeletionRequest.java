// Stand-in for ads-adservices' measurement DeletionRequest (no member is used).
package measureapi;

public class DeletionRequest {
}
