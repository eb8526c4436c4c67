// Stand-in for ads-adservices' measurement WebSourceRequest (no member is used).
package measureapi;

public class WebSourceRequest {
}
