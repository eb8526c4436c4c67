// Stand-in for androidx BackStackRecord: the FragmentTransaction that FragmentManager hands out.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }

    /** opcmd 1 = add, 2 = replace, 3 = remove (as in FragmentTransaction). */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        mOps.add(new Op(opcmd, containerViewId, fragment, tag));
    }

    public int commitInternal(boolean allowStateLoss) {
        return commit();
    }
}
