// Stand-in for kotlin.jvm.internal.Lambda: a function object of a given arity.
package lambdas;

public abstract class Lambda {
    public final int arity;

    protected Lambda(int arity) {
        this.arity = arity;
    }
}
