/*
 * Drives the legend editor's media toolbelt. The media button toggles the belt; every other button
 * first closes the belt and then hands its action to the ToolbeltActionListener. The open flag
 * mirrors the belt's visibility and is what isOpen reports. Image search is the one action started
 * here instead of by the listener: it launches for a result on the hosting context, which must be
 * an Activity or the cast throws.
 */
package brivador.textonvideo.animated.animatedtext.ui.layouts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerSearchActivity;

import share.ShareUtils;

/**
 * Media toolbelt of the legend editor: the media button opens the belt of pick, capture, search and
 * clear; the share button asks for the share screen.
 */
public class ToolbeltLayout extends LinearLayout implements View.OnClickListener {
    private ToolbeltActionListener listener;
    private View belt;
    private boolean open;

    public ToolbeltLayout(Context context) {
        super(context);
    }

    public ToolbeltLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        belt = findViewById(R.id.toolbelt_belt);
        findViewById(R.id.toolbelt_media).setOnClickListener(this);
        findViewById(R.id.toolbelt_pick).setOnClickListener(this);
        findViewById(R.id.toolbelt_capture).setOnClickListener(this);
        findViewById(R.id.toolbelt_search).setOnClickListener(this);
        findViewById(R.id.toolbelt_clear).setOnClickListener(this);
        findViewById(R.id.toolbelt_share).setOnClickListener(this);
        // The belt starts hidden, matching open being false.
        belt.setVisibility(GONE);
    }

    public void setOnToolbeltActionListener(ToolbeltActionListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        open = true;
        belt.setVisibility(VISIBLE);
    }

    /**
     * Clears the flag and hides the belt in one step, so isOpen is false right after.
     */
    public void close(boolean animate) {
        open = false;
        belt.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbelt_media) {
            // The media button only toggles; returning here keeps it out of the action dispatch
            // below.
            if (open) {
                close(true);
            } else {
                open();
            }
            return;
        }
        // Closing comes before the listener check, so even with no listener set any other button
        // shuts the belt.
        close(true);
        if (listener == null) {
            return;
        }
        if (id == R.id.toolbelt_pick) {
            listener.onPickMediaRequested();
        } else if (id == R.id.toolbelt_capture) {
            listener.onCaptureRequested();
        } else if (id == R.id.toolbelt_search) {
            // The image search returns its image for request 348, which the holder crops as a picked one;
            // with the save folder given, the screen names the image by the time.
            ((Activity) getContext()).startActivityForResult(new Intent(getContext(), TextVideoMessengerSearchActivity.class)
                    .putExtra(".extras.IMAGE_SAVE_DIR_PATH", ShareUtils.getSaveDirPath(getContext())), 348);
        } else if (id == R.id.toolbelt_clear) {
            listener.onClearMediaRequested();
        } else if (id == R.id.toolbelt_share) {
            listener.onShareRequested();
        }
    }
}
