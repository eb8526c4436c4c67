// Stand-in for androidx FragmentManager: adds a fragment's view to its container and runs its lifecycle.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mActivity;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    /** Obfuscated fields the app reads: r = parent fragment (none here), p = host (its o = Context), m = lifecycle-callbacks dispatcher (app.fragment.FragmentDispatcher, kept as Object so this stub stands alone). */
    public Fragment r;
    public final Host p;
    public Object m;

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
        p = new Host(activity);
    }

    /** FragmentHostCallback: the activity context (o). */
    public static class Host {
        public final android.content.Context o;

        Host(android.content.Context context) {
            o = context;
        }
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    void execute(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.mOps) {
            if (op.cmd == FragmentTransaction.OP_REMOVE) {
                removeFragment(op.fragment);
                continue;
            }
            if (op.cmd == FragmentTransaction.OP_REPLACE) {
                for (Fragment old : new ArrayList<>(mAdded)) {
                    if (old.mContainerId == op.containerId) removeFragment(old);
                }
            }
            // A container id with no view gives a null container and the fragment is still added;
            // the library throws IllegalArgumentException.
            ViewGroup container = op.containerId != 0 ? (ViewGroup) mActivity.findViewById(op.containerId) : null;
            addFragment(op.fragment, container, op.containerId, op.tag);
        }
    }

    /** Attaches, creates and shows the fragment; its view goes into container (if any). */
    void addFragment(Fragment f, ViewGroup container, int containerId, String tag) {
        f.mActivity = mActivity;
        f.mFragmentManager = this;
        f.mContainerId = containerId;
        if (tag != null) f.mTag = tag;
        f.mAdded = true;
        // Adding a fragment that is already added lists it twice and reruns its callbacks; the
        // library throws IllegalStateException instead.
        mAdded.add(f);
        f.onAttach(mActivity);
        f.onCreate(null);
        View view = f.onCreateView(LayoutInflater.from(mActivity), container, null);
        f.mView = view;
        if (view != null) {
            if (container != null && view.getParent() == null) container.addView(view);
            f.onViewCreated(view, null);
        }
        f.onActivityCreated(null);
        if (mActivity.mStarted) f.onStart();
        if (mActivity.mResumed) {
            f.onResume();
            f.mResumed = true;
        }
    }

    void removeFragment(Fragment f) {
        if (!mAdded.remove(f)) return;
        if (f.mResumed) {
            f.onPause();
            f.mResumed = false;
        }
        // onStop runs even for a fragment that was never started, which the library never does.
        f.onStop();
        if (f.mView != null) {
            f.onDestroyView();
            if (f.mView.getParent() instanceof ViewGroup) ((ViewGroup) f.mView.getParent()).removeView(f.mView);
            f.mView = null;
        }
        f.onDestroy();
        f.onDetach();
        f.mAdded = false;
    }

    void dispatchStart() {
        for (Fragment f : getFragments()) f.onStart();
    }

    void dispatchResume() {
        for (Fragment f : getFragments()) {
            if (!f.mResumed) {
                f.onResume();
                f.mResumed = true;
            }
        }
    }

    void dispatchPause() {
        for (Fragment f : getFragments()) {
            if (f.mResumed) {
                f.onPause();
                f.mResumed = false;
            }
        }
    }

    void dispatchStop() {
        for (Fragment f : getFragments()) f.onStop();
    }

    void dispatchDestroy() {
        for (Fragment f : getFragments()) removeFragment(f);
    }
}
