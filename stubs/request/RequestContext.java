// Stand-in for the context a request was made in (renamed).
package request;

import android.content.Context;

public class RequestContext {
    public Context context;
}
