/*
 * Wraps a value source for a FragmentDispatcher. getValue works only from the second constructor
 * argument, and the type that argument must have depends on the kind.
 */
package app.ui.callbacks;

import app.base.ExecutorHolder;
import app.fragment.FragmentDispatcher;
import app.fragment.Resolver;

public final class ValueTask extends ExecutorHolder {
    public final int kind;
    public final Object first;
    public final Object second;

    public ValueTask(int kind, Object firstValue, Object secondValue) {
        super(23);
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    // Kinds 0 and 1 hold a fixed Float value; the other kinds delegate to a wrapped resolver.
    @Override
    public Object getValue(FragmentDispatcher helper) {
        switch (kind) {
            // If the second value is not a Float for kinds 0 and 1, or not a Resolver for any
            // other kind, the cast throws ClassCastException.
            case 0: return (Float) second;
            case 1: return (Float) second;
            case 2: return ((Resolver) second).resolve(helper);
            default: return ((Resolver) second).resolve(helper);
        }
    }
}
