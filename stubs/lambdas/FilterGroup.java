// Stand-in for kotlin.jvm.internal.Lambda (second renamed copy): a function object of a given arity.
package lambdas;

public abstract class FilterGroup extends Lambda {
    protected FilterGroup(int arity) {
        super(arity);
    }
}
