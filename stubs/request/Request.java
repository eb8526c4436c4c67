// Stand-in for Glide's Request (renamed): the load a target holds.
package request;

public interface Request {
}
