// Stand-in for ads-adservices' measurement WebTriggerRequest (no member is used).
package measureapi;

public class WebTriggerRequest {
}
