// Stand-in for an R8 lambda-group class (owner, kind): the provider that app.resource.BitmapCache.select hands out for its owner.
package adapter;

import provider.Provider;

public final class CallbackAdapter implements Provider {
    public final Object owner;
    public final int kind;

    public CallbackAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
