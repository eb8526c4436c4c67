/*
 * Holds the share screen's two export buttons and drives their enabled state and fade in or out. A
 * click on either button goes through ShareControlsClickListener to share, which opens a GIF/MP4
 * popup; the chosen item calls startExport, which sets the share screen's flags and starts the
 * export there. The listener must be set to a TextVideoMessengerShareActivity before an item is
 * chosen, or nothing starts. A show asked for before the first layout is deferred to a pre-draw
 * listener and flagged by showOnLayout.
 */
package brivador.textonvideo.animated.animatedtext.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import app.media2.ShareControlsClickListener;
import app.ui.compat.PreDrawListener;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerShareActivity;

import adapters.ShareActionListener;

/**
 * The share screen's two export buttons: the primary one exports and shares, the secondary one
 * exports and announces the saved file. Each offers GIF or MP4 from its menu.
 */
public class ShareControlsLayout extends LinearLayout {
    public View primaryButton;
    public View secondaryButton;
    public boolean showOnLayout;
    public boolean isReply;
    public boolean controlsShown;
    private ShareActionListener listener;

    public ShareControlsLayout(Context context) {
        super(context);
    }

    public ShareControlsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        primaryButton = findViewById(R.id.share_primary);
        secondaryButton = findViewById(R.id.share_secondary);
        // Kinds 0 and 1 tell ShareControlsClickListener which button was pressed.
        primaryButton.setOnClickListener(new ShareControlsClickListener(this, 0));
        secondaryButton.setOnClickListener(new ShareControlsClickListener(this, 1));
    }

    public void setOnShareActionListener(ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        primaryButton.setEnabled(enabled);
        // In reply mode the secondary button stays disabled whatever the value, while the primary
        // one follows it.
        secondaryButton.setEnabled(enabled && !isReply);
    }

    /**
     * Shows or hides the controls; before the first layout a show waits for the first draw.
     */
    public void setControlsVisible(int delay, boolean visible, boolean animate) {
        // A width of 0 means the view has not been laid out yet, so only a show is deferred; a
        // hide always goes straight through.
        if (visible && getWidth() == 0) {
            showOnLayout = true;
            getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, 3));
            return;
        }
        // A direct call clears any pending deferred show.
        showOnLayout = false;
        animateVisibility(delay, visible, animate);
    }

    public void animateVisibility(int delay, final boolean visible, boolean animate) {
        // Enabled state changes before any fade, so hidden controls stop taking clicks at once and
        // shown ones take them during the fade in.
        setEnabled(visible);
        if (!animate) {
            setAlpha(visible ? 1 : 0);
            setVisibility(visible ? VISIBLE : INVISIBLE);
            return;
        }
        // The view is made visible first so a fade in can be seen; after the 300 ms fade the end
        // action sets the final visibility, and INVISIBLE for a hide keeps its space in the
        // layout.
        setVisibility(VISIBLE);
        animate().alpha(visible ? 1 : 0).setStartDelay(delay).setDuration(300).withEndAction(new Runnable() {
            public void run() {
                setVisibility(visible ? VISIBLE : INVISIBLE);
            }
        });
    }

    /**
     * Opens the GIF/MP4 menu of a button; the chosen item starts that export on the listening
     * share screen, to be shared (primary menu) or announced as saved (secondary menu).
     */
    public static void share(final ShareControlsLayout layout, View anchor, final int menuRes) {
        PopupMenu popup = new PopupMenu(layout.getContext(), anchor);
        popup.inflate(menuRes);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Only the menu menu_0001 means share after export; any other menu means save and
                // announce. Any item other than export_gif starts an MP4 export.
                layout.startExport(menuRes == R.menu.menu_0001, item.getItemId() == R.id.export_gif);
                return true;
            }
        });
        popup.show();
    }

    public void startExport(boolean shareAfterExport, boolean gif) {
        // The cast throws if the listener is some other ShareActionListener; a null listener just
        // returns.
        TextVideoMessengerShareActivity activity = (TextVideoMessengerShareActivity) listener;
        if (activity == null) {
            return;
        }
        // The two flags are always opposite: a share export has no snackbar pending, a save export
        // has one.
        activity.mShareAfterExport = shareAfterExport;
        activity.mSnackbarPending = !shareAfterExport;
        activity.dismissSnackbar();
        if (gif) {
            activity.mExportHelper.startGIFExport(activity, activity.directorInput);
        } else {
            // An MP4 export takes its quality from the screen's prefs; a GIF export takes none.
            activity.mExportHelper.startMP4Export(activity, activity.directorInput, activity.prefs.getQuality());
        }
    }
}
