/*
 * Holds the state of a watermark and video-size panel, which its listeners share through public
 * fields that are set from outside after the no-argument constructor. highlightPosition marks one
 * corner option. applySize copies the chosen frame size and duration into the editor's template
 * and hides the panel. When a dismiss callback is set, it also hides the editor's preview views
 * and resets the timeline length.
 */
package watermark;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.H_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdManager;
import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.legend.helpers.PlusMinusEditview;
import brivador.textonvideo.animated.animatedtext.legend.timeline.TimelineSeekBar;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;
import legend.listeners.DialogDismissCallback;
import app.editor2.EditorViewModel;
import app.template.Template;

/**
 * Watermark controller — manages watermark toggle and position.
 */
public final class WatermarkController {

    public RelativeLayout watermarkLayout;
    public ImageView watermarkImage;
    public SharedPreferences prefs;
    public AdManager adManager;
    public RewardListener rewardListener;
    public SnapPositionListener snapListener;

    // ── static helper ────────────────────────────────────────────────────
    // Marks the selected corner and resets the other corners.
    public static void highlightPosition(RelativeLayout layout, int selectedViewId) {
        // All four corners are visited, so the previous choice is reset to style12 without having
        // to track it. An id not in this list leaves all four reset.
        int[] ids = {R.id.top_left_option, R.id.top_right_option, R.id.bottom_left_option, R.id.bottom_right_option};
        for (int id : ids) {
            if (selectedViewId == id) {
                layout.findViewById(id).setBackgroundResource(R.drawable.style11);
            } else {
                layout.findViewById(id).setBackgroundResource(R.drawable.style12);
            }
        }
    }

    public WatermarkController()
    {
    }

    public Activity activity;
    public SizeAdapter adapter;
    public RecyclerView recyclerView;
    public H_2 layoutManager;

    public DialogDismissCallback callback;

    public EditorViewModel sizeHelper;
    public PlusMinusEditview sizeEditView;

    public final void applySize()
    {
        // The adapter row index goes straight to setFrameSize. Only row 0 also copies the
        // adapter's own video dimensions.
        int i = adapter.selectedPosition;
        sizeHelper.setFrameSize(i);
        if (adapter.selectedPosition == 0) {
            EditorViewModel sh = sizeHelper;
            // The adapter's height goes to the document width and its width to the height
            int vH = adapter.videoHeight;
            int vW = adapter.videoWidth;
            Template document = sh.document;
            // A null document skips both the copy and the visible reset.
            if (document != null) {
                document.sizePreset = 0;
                document.width = vH;
                document.height = vW;
                sh.visible = false;
            }
        }
        // The duration is applied whichever row is selected.
        int newDur = sizeEditView.getValue();
        Template document = sizeHelper.document;
        if (document != null) {
            document.durationSec = newDur;
            // For example, 10 seconds at 30 fps gives 300 frames.
            document.frameCount = newDur * document.fps;
            sizeHelper.visible = false;
        }

        watermarkLayout.setVisibility(View.GONE);

        // With no callback, only the panel is hidden.
        if (callback != null)
        {
            DialogDismissCallback cb = callback;
            EditActivity_new activity = cb.activity;
            // 8 is View.GONE, the same value used for the panel above.
            activity.glView.setVisibility(8);
            activity.controlView.setVisibility(8);
            activity.progressBarLayout.setVisibility(8);
            activity.bottomPanel.collapse();
            TimelineSeekBar seekBar = activity.timelineSeekBar;
            Template editorDocument = activity.viewModel.document;
            // The maximum is the length in milliseconds, taken from the activity's view-model
            // document rather than sizeHelper's. The float multiply keeps the fraction until the
            // final cast, so 301 frames at 30 fps gives 10033.
            seekBar.setMaxValue((int) (editorDocument.frameCount * 1000.0F / editorDocument.fps));
        }
    }
}
