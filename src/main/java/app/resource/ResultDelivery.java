/*
 * Runnable that hands a string to the callback of the CachedLoader targeted by a DelayedAction: id
 * 0 wraps it as a status 3 Resource, any other id as status 1.
 */
package app.resource;

import app.ui.legacy.DelayedAction;

public final class ResultDelivery implements Runnable {
    public final int id;
    public final DelayedAction action;
    public final String value;

    public ResultDelivery(DelayedAction delayedAction, String value, int i) {
        this.id = i;
        this.action = delayedAction;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.id;
        String value = this.value;
        DelayedAction delayedAction = this.action;
        switch (i) {
            case 0:
                // The action's target must be a CachedLoader, else the cast throws.
                CachedLoader cachedLoader = (CachedLoader) delayedAction.target;
                cachedLoader.callback.onSuccess(new Resource(3, value, null));
                return;
            default:
                CachedLoader cachedLoader2 = (CachedLoader) delayedAction.target;
                cachedLoader2.callback.onSuccess(new Resource(1, value, null));
                return;
        }
    }
}
