/*
 * Routes several unrelated events through two untyped public fields, `host` and `listeners`, whose
 * real types depend on the constructor and the caller. When built from a `FragmentManager`, `host`
 * is that manager and `listeners` is a `CopyOnWriteArrayList` of `K_2` holders. Each `dispatchXxx`
 * method then first forwards the event to the dispatcher stored in the parent fragment's manager,
 * passing `true`, and afterwards walks its own holders. Other callers use the same fields as a
 * `SizeDialog` with a callback chain, an `Animator`, a `g_2` registry, or a `ColorPickerPage`, and
 * a mismatched type fails with `ClassCastException`.
 */
package app.fragment;

import app.colorpicker.CallbackAdapter;
import app.colorpicker.ColorPickerPage;
import app.colorpicker.FontPanel;
import app.editor.SizeDialog;

import registry.RegistryOwner;

import fill.ColorFill;

import callback.AnimationFinisher;

import dialog.AppDialog;
import dialog.DialogListener;

import android.animation.Animator;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.K_2;
import androidx.fragment.app.n_2;

import com.google.android.material.textfield.TextInputLayout;
import com.onesignal.e2_2;
import com.onesignal.i1_2;
import com.onesignal.t0_2;

import java.util.concurrent.CopyOnWriteArrayList;

// Both fields are shared by several unrelated callers; their types depend on the constructor used.
public final class FragmentDispatcher implements DialogListener, RegistryOwner, AnimationFinisher {

    /**
     * Holds a `CopyOnWriteArrayList<K_2>` when built from a `FragmentManager`, otherwise a
     * `CallbackAdapter` chain, an `Animator` or a `g_2`, depending on which method reads it.
     */
    public Object listeners;
    /**
     * Holds a `FragmentManager`, a `SizeDialog` or a `ColorPickerPage`; each method casts it to
     * the one type it needs.
     */
    public Object host;

    /**
     * Stores both values as given, with no type or null checks, so the first method that casts
     * them decides whether they fit.
     */
    public FragmentDispatcher(Object host, Object listeners) {
        this.host = host;
        this.listeners = listeners;
    }

    public FragmentDispatcher(FragmentManager fragmentManager) {
        // A copy-on-write list lets dispatch loops iterate a snapshot, so removing a holder during
        // a pass (as `dispatchDetach` does) does not disturb the loop in progress.
        this.listeners = new CopyOnWriteArrayList();
        this.host = fragmentManager;
    }

    @Override
    public void onSizeChanged(AppDialog dialog) {
        // Any failure is swallowed, such as a non-numeric entry like "12a", empty text or a wrong
        // cast, and the panel is then simply not updated.
        try {
            SizeDialog dialog2 = (SizeDialog) host;
            final int width = Integer.parseInt(((TextInputLayout) dialog2.widthInput).getEditText().getText().toString());
            final int height = Integer.parseInt(((TextInputLayout) dialog2.heightInput).getEditText().getText().toString());
            // Both sizes are parsed before this check, so bad input is dropped even when there is
            // no listener. The listener is unwrapped through two `CallbackAdapter.target` hops to
            // reach the `FontPanel`.
            if (listeners != null) {
                ((FontPanel) ((CallbackAdapter) ((CallbackAdapter) listeners).target).target).callbacks.updatePanelVisibility(0, width, height);
            }
        } catch (final Exception unused) {
        }
    }

    /**
     * Requires `listeners` to be an `Animator`.
     */
    @Override
    public void finishAnimation() {
        ((Animator) this.listeners).end();
    }

    /**
     * With `recursive` true, meaning the call came up from a child manager, only holders whose `b`
     * flag is set are visited; a direct call visits every holder.
     */
    public void dispatchActivityCreated(boolean recursive) {
        // `r` is the parent fragment; it is null for a top-level manager, which ends the upward
        // chain.
        Fragment fragment = ((FragmentManager) host).r;
        if (fragment != null) {
            // The parent manager's `m` field must hold a `FragmentDispatcher`, or this cast
            // throws.
            FragmentDispatcher dispatcher = (FragmentDispatcher) fragment.getParentFragmentManager().m;
            dispatcher.dispatchActivityCreated(true);
        }
        for (K_2 callback : (CopyOnWriteArrayList<K_2>) listeners) {
            if (recursive && !callback.b) continue;
            // The only per-holder action is `getClass()`, which throws `NullPointerException` if
            // `a` is null.
            callback.a.getClass();
        }
    }

    /**
     * Same parent-first walk and `b` filter as `dispatchActivityCreated`.
     */
    public void dispatchAttach(boolean recursive) {
        FragmentManager fragmentManager = (FragmentManager) host;
        // Reading `p.o` requires `p` to be non-null, even though the context itself is not used
        // further.
        Context context = fragmentManager.p.o;
        Fragment parentFragment = fragmentManager.r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchAttach = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchAttach.dispatchAttach(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (recursive && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    /**
     * Same parent-first walk and `b` filter as the other dispatch methods.
     */
    public void dispatchCreate(boolean recursive) {
        Fragment fragment = ((FragmentManager) host).r;
        if (fragment != null) {
            FragmentDispatcher dispatcher = (FragmentDispatcher) fragment.getParentFragmentManager().m;
            dispatcher.dispatchCreate(true);
        }
        for (K_2 callback : (CopyOnWriteArrayList<K_2>) listeners) {
            if (recursive && !callback.b) continue;
            callback.a.getClass();
        }
    }

    /**
     * `z` plays the same role as `recursive` in the other dispatch methods.
     */
    public void dispatchDestroy(boolean z) {
        Fragment parentFragment = ((FragmentManager) host).r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchDestroy = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchDestroy.dispatchDestroy(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (z && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    /**
     * Besides the usual walk, when the detached fragment is an `n_2`, each visited holder's
     * callback object unregisters itself from the manager in its `p` field and then calls `a0`.
     */
    public void dispatchDetach(Fragment fragment, boolean recursive) {
        Fragment parentFragment = ((FragmentManager) host).r;
        if (parentFragment != null) {
            FragmentDispatcher fragmentDispatcher = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            fragmentDispatcher.dispatchDetach(fragment, true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (recursive && !lifecycleCallbacksHolder.b) continue;
            e2_2 fragmentActivityLifecycleCallbacks = lifecycleCallbacksHolder.a;
            fragmentActivityLifecycleCallbacks.getClass();
            if (fragment instanceof n_2) {
                FragmentManager fragmentManager = ((FragmentManager) fragmentActivityLifecycleCallbacks.p);
                FragmentDispatcher fragmentDispatcher1 = (FragmentDispatcher) fragmentManager.m;
                // Locks the target list so the size read and the index-based removal see one
                // consistent list.
                synchronized ((CopyOnWriteArrayList) fragmentDispatcher1.listeners) {
                    int size = ((CopyOnWriteArrayList) fragmentDispatcher1.listeners).size();
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            break;
                        }
                        // Matches by reference and removes only the first matching holder; if none
                        // matches, the loop ends at `size` and nothing is removed.
                        if (((K_2) ((CopyOnWriteArrayList) fragmentDispatcher1.listeners).get(index)).a == fragmentActivityLifecycleCallbacks) {
                            ((CopyOnWriteArrayList) fragmentDispatcher1.listeners).remove(index);
                            break;
                        }
                        index++;
                    }
                }
                ((t0_2) ((i1_2) fragmentActivityLifecycleCallbacks.o).a).a0();
            }
        }
    }

    /**
     * Same parent-first walk and `b` filter as the other dispatch methods.
     */
    public void dispatchPause(boolean recursive) {
        Fragment parentFragment = ((FragmentManager) host).r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchPause = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchPause.dispatchPause(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (recursive && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    /**
     * `z` plays the same role as `recursive` in the other dispatch methods; `p` must be non-null
     * because of the `p.o` read.
     */
    public void dispatchResume(boolean z) {
        FragmentManager baseFragmentManager = (FragmentManager) host;
        Context context = baseFragmentManager.p.o;
        Fragment parentFragment = baseFragmentManager.r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchResume = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchResume.dispatchResume(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (z && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    /**
     * Requires `listeners` to be a `g_2` instance; the cast throws otherwise.
     */
    @Override
    public Object getRegistry() {
        return (androidx.activity.result.g_2) this.listeners;
    }

    /**
     * Same parent-first walk and `b` filter as the other dispatch methods.
     */
    public void dispatchStart(boolean recursive) {
        Fragment parentFragment = ((FragmentManager) host).r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchStart = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchStart.dispatchStart(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (recursive && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    public void dispatchStop(boolean recursive) {
        Fragment parentFragment = ((FragmentManager) host).r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchStop = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchStop.dispatchStop(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (recursive && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    /**
     * Same parent-first walk and `b` filter as the other dispatch methods.
     */
    public void dispatchSaveInstanceState(boolean recursive) {
        Fragment parentFragment = ((FragmentManager) host).r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchSaveInstanceState = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchSaveInstanceState.dispatchSaveInstanceState(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (recursive && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    public void dispatchViewCreated(boolean recursive) {
        Fragment parentFragment = ((FragmentManager) host).r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchViewCreated = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchViewCreated.dispatchViewCreated(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (recursive && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    /**
     * Same parent-first walk and `b` filter as the other dispatch methods, with `z` as the
     * recursion flag.
     */
    public void dispatchDestroyView(boolean z) {
        Fragment parentFragment = ((FragmentManager) host).r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchDestroyView = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchDestroyView.dispatchDestroyView(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (z && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    public void dispatchCreateView(boolean z) {
        Fragment parentFragment = ((FragmentManager) host).r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchCreateView = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchCreateView.dispatchCreateView(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (z && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    /**
     * Same parent-first walk and `b` filter as the other dispatch methods, with `z` as the
     * recursion flag.
     */
    public void dispatchPreAttach(boolean z) {
        Fragment parentFragment = ((FragmentManager) host).r;
        if (parentFragment != null) {
            FragmentDispatcher dispatchPreAttach = (FragmentDispatcher) parentFragment.getParentFragmentManager().m;
            dispatchPreAttach.dispatchPreAttach(true);
        }
        for (K_2 lifecycleCallbacksHolder : (CopyOnWriteArrayList<K_2>) listeners) {
            if (z && !lifecycleCallbacksHolder.b) continue;
            lifecycleCallbacksHolder.a.getClass();
        }
    }

    /**
     * `position` is used as a colour value throughout. The selection and the callback are each
     * updated only when present, but `pagerAdapter` is used unconditionally, so it must be set.
     */
    public void setPosition(int position) {
        ColorPickerPage page = (ColorPickerPage) host;
        if (page.selection != null) {
            // The colour is stored both as the value and as a fresh fill, so fills from earlier
            // calls are not updated.
            page.selection.color = position;
            page.selection.fill = new ColorFill(position);
        }

        if (page.colorCallback != null) {
            page.colorCallback.setTintColor(position);
        }

        page.pagerAdapter.selectColor(position);
    }

    /**
     * Leaves both fields null; since they are public, callers must assign them before using any
     * method that dereferences them.
     */
    public FragmentDispatcher() {
    }
}
