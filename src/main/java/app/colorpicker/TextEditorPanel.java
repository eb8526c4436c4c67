/*
 * Builds the page that lists a template's text elements. Back button and title both go back
 * through PanelClickListener. A reversed vertical RecyclerView shows data's elements through a
 * mode-0 TextListAdapter, and an ItemTouchHelper with a ReorderCallback is attached to that list
 * by hand. After wiring, the adapter is bound to data and either the list or the empty view is
 * shown. Row and delete taps reach this panel through the CallbackAdapter set as the adapter
 * listener, using its public listener, adapter, data, emptyView and recyclerView fields.
 */
package app.colorpicker;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;
import androidx.recyclerview.widget.x_2;
import androidx.recyclerview.widget.z_2;

import app.gesture.GestureHelper;
import app.template.Template;
import app.ui.touch.ReorderCallback;
import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;

import java.util.ArrayList;

public final class TextEditorPanel extends BasePage {
    public TextListAdapter adapter;
    public Template data;
    public ImageView emptyView;
    /**
     * Receives row taps from TextItemHolder and removals from HolderClickListener, so it must be
     * set before either can fire.
     */
    public SelectionListener listener;
    public RecyclerView recyclerView;

    @Override
    public final View createView() {
        final View inflate = LayoutInflater.from(this.activity).inflate(2131558518, (ViewGroup)null);
        ((ImageView)inflate.findViewById(R.id.back_button)).setOnClickListener((View.OnClickListener)new PanelClickListener(this, 0));
        ((CustomTextViewMainTitle)inflate.findViewById(2131362732)).setOnClickListener((View.OnClickListener)new PanelClickListener(this, 1));
        this.emptyView = (ImageView)inflate.findViewById(R.id.empty_view);
        this.recyclerView = (RecyclerView)inflate.findViewById(R.id.recycler_view);
        (this.adapter = new TextListAdapter(this.activity)).listener = new CallbackAdapter(this, 8);
        this.recyclerView.setAdapter(this.adapter);
        // Orientation 1 is vertical and reverseLayout true, so element 0 sits at the bottom and
        // later elements stack above it.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1, true));
        // The callback is given the same adapter that the list shows, and the touch helper is
        // built around that callback.
        final ReorderCallback callback = new ReorderCallback(this.adapter);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        // attach the drag helper to the list, detaching it from a previously attached list first
        final RecyclerView recyclerView = this.recyclerView;
        final RecyclerView attached = touchHelper.r;
        // When the helper already points at this list nothing is re-registered, so the block can
        // run again without adding duplicates.
        if (attached != recyclerView) {
            final w_2 touchListener = touchHelper.A;
            // Undoes on the old list what the attach branch below registers: the decoration, the
            // touch listener (also cleared if it is the one currently held in C), and the helper's
            // entry in N_3.
            if (attached != null) {
                attached.removeItemDecoration(touchHelper);
                final RecyclerView previous = touchHelper.r;
                previous.B.remove(touchListener);
                if (previous.C == touchListener) {
                    previous.C = null;
                }
                final ArrayList listeners = touchHelper.r.N_3;
                if (listeners != null) {
                    listeners.remove(touchHelper);
                }
                for (int i = touchHelper.p.size() - 1; i >= 0; --i) {
                    touchHelper.m.a(((x_2) touchHelper.p.get(0)).e);
                }
                touchHelper.p.clear();
                touchHelper.w = null;
                touchHelper.x = -1;
                // The VelocityTracker is recycled back to the platform pool and the reference
                // dropped so it is not used again.
                final VelocityTracker velocityTracker = touchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.t = null;
                }
                final z_2 gestureListener = touchHelper.z;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    touchHelper.z = null;
                }
                if (touchHelper.y != null) {
                    touchHelper.y = null;
                }
            }
            // Registers on the new list what the branch above removes: dimensions and scaled touch
            // slop, then decoration, touch listener and the N_3 entry, followed by a new z_2 and
            // GestureHelper on the list's context.
            touchHelper.r = recyclerView;
            if (recyclerView != null) {
                final Resources resources = recyclerView.getResources();
                touchHelper.f = resources.getDimension(2131166086);
                touchHelper.g = resources.getDimension(2131166085);
                // Scaled touch slop is the platform distance a finger must travel before a move
                // counts as a drag, adjusted for screen density.
                touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                touchHelper.r.addItemDecoration(touchHelper);
                touchHelper.r.B.add(touchListener);
                final RecyclerView target = touchHelper.r;
                // N_3 starts out null on a list, so it is created on first use before the helper
                // is added.
                if (target.N_3 == null) {
                    target.N_3 = new ArrayList<>();
                }
                target.N_3.add(touchHelper);
                touchHelper.z = new z_2(touchHelper);
                touchHelper.y = new GestureHelper(touchHelper.r.getContext(), touchHelper.z);
            }
        }
        final TextListAdapter adapter = this.adapter;
        // data must be set before createView; the adapter counts and binds rows from its elements.
        final Template data = this.data;
        adapter.items = data;
        adapter.notifyDataSetChanged();
        // Zero elements shows the placeholder image and hides the list, otherwise the reverse;
        // HolderClickListener repeats this check after each delete.
        if (data.elements.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
        else {
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
        return inflate;
    }
}
