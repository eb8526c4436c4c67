// Stand-in for Glide's SingleRequest under a second renamed name (see request.SingleRequest).
package request;

public class ImageRequest extends SingleRequest {
}
