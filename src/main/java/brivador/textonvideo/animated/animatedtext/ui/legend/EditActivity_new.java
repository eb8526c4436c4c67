/*
 * Runs the editing screen: onCreate turns reward preferences into the watermark flag, builds the
 * surface, filter presets, dialogs and panels, then loads the design the intent names. startExport
 * checks the storage or media permission, shows the progress dialog with an optional native ad,
 * pauses the preview and submits an ExportTask to the view model's executor; without permission it
 * parks the export type so onRequestPermissionsResult can replay it. The isRendering flag stops
 * onResume from restarting preview drawing during an export. onBackPressed steps back through
 * panels and editor screens, and onDestroy detaches listeners, dialogs, bitmaps and document
 * elements.
 */
package brivador.textonvideo.animated.animatedtext.ui.legend;


import brivador.textonvideo.animated.animatedtext.R;
import app.ads2.AdManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.H_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.legend.AnimationSurface;
import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;
import brivador.textonvideo.animated.animatedtext.legend.helpers.PlusMinusEditview;
import brivador.textonvideo.animated.animatedtext.legend.helpers.SmoothLayoutManager;
import brivador.textonvideo.animated.animatedtext.legend.timeline.TimelineSeekBar;
import brivador.textonvideo.animated.animatedtext.legend.ui.editScreen.editor.EditorLayout;

import app.resource.BitmapCache;

import callbacks.WatermarkCallback;

import collections.ListUtils;

import com.google.android.material.button.MaterialButton;
import com.skydoves.progressview.ProgressView;

import compat.ColorResolver;

import constraint.ContainerLayoutParams;
import constraint.LayoutConstraints;

import curves.CurvePoint;

import data.DesignRepository;

import dialogs.AppDialog;
import dialogs.DialogBuilder;

import download.DownloadRequestFactory;

import editor.DesignLoadCallback;
import app.editor2.EditorViewModel;
import app.editor2.ElementsPanel;
import app.editor2.ExportTask;

import export.ExportProgressDialog;

import filters.BasicFilter;
import filters.BrightnessFilter;
import filters.ContrastFilter;
import filters.SaturationFilter;
import filters.ToneCurveFilter;
import filters.VignetteFilter;

import handlers.CallbackAdapter;

import legend.listeners.DialogDismissCallback;
import legend.listeners.EditToolbarClickListener;
import legend.listeners.EditorEventListener;
import legend.listeners.ExportCallbacks;
import legend.listeners.ExportMenuClickListener;
import legend.listeners.SaveCompleteCallback;

import network.ApiClient;

import app.colorpicker.BasePage;
import pages.PageTransaction;

import permissions.PermissionHelper;

import app.ui.legacy.Disposable;

import render.FilterSet;
import render.RenderConfig;
import render.RenderContext;

import requests.ElementClickCallback;
import requests.PermissionRequest;

import responses.ResponseHandler;

import scroll.SnapScrollListener;

import state.EditorState;

import support.CompatActivity;
import support.ContentRequest;
import support.ExecutorHolder;
import support.IndexedClickListener;

import app.template.TemplateElement;

import text.StringUtils;

import watermark.HorizontalPaddingDecoration;
import watermark.SizeAdapter;
import watermark.SnapPositionListener;
import watermark.WatermarkClickListener;
import watermark.WatermarkController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Views and helpers live in public fields that onCreate fills in and onDestroy partly sets back to
 * null, so they hold usable values only between those two calls.
 */
public class EditActivity_new extends CompatActivity {

    /**
     * Refers to the newest created editor; onDestroy clears it only when it still points at the
     * instance being destroyed, so a newer editor created before an older one is destroyed keeps
     * its reference.
     */
    public static EditActivity_new currentInstance;
    /**
     * Shared by every instance and replaced in each onCreate with the default shared preferences;
     * the ad methods and onBackPressed read it, so they must not run before onCreate.
     */
    public static SharedPreferences prefs;
    /**
     * Wording offered for removing the watermark; the static block sets the default and onCreate
     * swaps in the one-day wording when the "Reward" preference is "dailywatch".
     */
    public static String watermarkMessage;

    static {
        // A failure to load the native library is caught, Errors included, and only logged, so the
        // class still finishes initialising.
        try {
            System.loadLibrary("NativeImageProcessor");
        } catch (Error | Exception e) {
            Log.e("ndk", e.getMessage());
        }

        // Assigned after the try block, so the default message is set whether or not the library
        // loaded.
        watermarkMessage = "REMOVE WATERMARK TO WATCH VIDEO ADs";
    }

    /**
     * Chooses which tool controls updateToolButtons shows: 2 is the preview state at start and
     * after leaving the editor, 0 is set by showEditor, and 1 shows the reward layout.
     */
    public int panelMode = 2;
    /**
     * The ElementsPanel built in onCreate; onBackPressed checks its content layout first and hides
     * it when visible.
     */
    public ElementsPanel bottomPanel;
    public SharedPreferences.Editor prefsEditor;
    public AnimationSurface animationSurface;
    public EditorLayout editorLayout;
    /**
     * Built in onCreate around the watermark layout; onBackPressed calls applySize on it when that
     * layout is visible.
     */
    public WatermarkController watermarkController;
    public HorizontalScrollView toolbarScroll;
    public TimelineSeekBar timelineSeekBar;
    public CustomTextViewMainTitle mainTitle;
    public ImageView closeEditorButton;
    public ImageView editToolsCloseButton;
    public ImageView backButton;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView stopButton;
    public ImageView saveButton;
    public ImageView leftToolButton;
    public ImageView rightToolButton;
    public ImageView tabOne;
    public ImageView tabTwo;
    public ImageView tabThree;
    public ImageView tabFour;
    public ImageView tabFive;
    public ImageView tabSix;
    public ImageView tabSeven;
    public ImageView tabEight;
    public RelativeLayout editPanel;
    public RelativeLayout watermarkPanel;
    public RelativeLayout overlayLayout;
    public RelativeLayout rewardLayout;
    public RelativeLayout exitPanel;
    /**
     * Shown from onCreate as soon as it is built and released in onDestroy, like alertDialog
     * below, which carries ExportCallbacks.
     */
    public Disposable loadingDialog;
    /**
     * Assembled by hand in onCreate, shown by startExport with its progress reset to 0, and
     * dismissed in onDestroy.
     */
    public ExportProgressDialog exportDialog;
    public Disposable alertDialog;
    public EditorViewModel viewModel;
    public AdManager adManager;
    public CoordinatorLayout coordinatorLayout;
    public Group previewGroup;
    public ConstraintLayout rootConstraintLayout;
    public NestedScrollView scrollView;
    /**
     * Holds the request code, the activity and the export type waiting for a permission answer;
     * startExport writes pendingType before prompting.
     */
    public PermissionRequest permissionHelper;
    /**
     * This field and the next both refer to this activity once onCreate runs, and onDestroy sets
     * both to null.
     */
    public EditActivity_new hostActivity;
    public EditActivity_new activity;
    /**
     * Set to true by startExport when an export is submitted; while it is true, onResume leaves
     * the preview's draw thread stopped.
     */
    public boolean isRendering = false;
    /**
     * Views of the screen that the editor's listeners show and hide: the element tools, the bottom
     * bar, the export-complete mark, the preview's progress and empty views and its control views.
     */
    public View elementToolbar;
    public View bottomBar;
    public View completeView;
    public View glView;
    public View controlView;
    public View progressBarLayout;
    public View progressView;
    public View emptyView;

    /**
     * Opens the editor with open type 0, the branch of onCreate that fetches a saved design by id;
     * for example design id 42 leads to a request for "/designs/42.json".
     */
    public static void launchEditor(FragmentActivity hostActivity, long designId) {
        Intent intent = new Intent(hostActivity, EditActivity_new.class);
        intent.putExtra("key_design_id", designId);
        intent.putExtra("key_design_open_type", 0);
        hostActivity.startActivity(intent);
    }

    /**
     * Loads interstitials according to the "AllFull" preference: "admob" and "adx" each load their
     * own kind, "ad-adx" loads both, matching showFullAds, which alternates between them for that
     * value, and any other value, including the default "none", loads nothing.
     */
    public final void handleInterstitialAds() {
        if (prefs.getString("AllFull", "none").equals("admob")) {
            adManager.loadAdmobInterstitial(this, this);

        } else if (prefs.getString("AllFull", "none").equals("adx")) {
            adManager.loadAdxInterstitial(this, this);

        } else if (prefs.getString("AllFull", "none").equals("ad-adx")) {
            adManager.loadAdmobInterstitial(this, this);
            adManager.loadAdxInterstitial(this, this);
        }
    }

    /**
     * Maps panelMode to the tool controls: 1 shows the reward layout and hides both side buttons,
     * 0 hides all three, and any other value, such as the default 2, hides the reward layout and
     * shows both side buttons, returning early so the hiding lines after the branch are skipped.
     */
    public final void updateToolButtons() {
        if (panelMode == 1) {
            rewardLayout.setVisibility(View.VISIBLE);
        } else if (panelMode == 0) {
            rewardLayout.setVisibility(View.GONE);
        } else {
            rewardLayout.setVisibility(View.GONE);
            rightToolButton.setVisibility(View.VISIBLE);
            leftToolButton.setVisibility(View.VISIBLE);
            return;
        }
        rightToolButton.setVisibility(View.GONE);
        leftToolButton.setVisibility(View.GONE);
    }

    /**
     * Puts the screen back into preview layout; onBackPressed calls it when the editor has no
     * screen to go back to. A zero height with a 0.6 height percent lets the surface's height
     * follow the percentage instead of a fixed size.
     */
    public final void applyPreviewConstraints() {
        ContainerLayoutParams params = (ContainerLayoutParams) animationSurface.getLayoutParams();
        params.height = 0;
        params.heightPercent = 0.6f;
        animationSurface.setLayoutParams(params);
        // The view ids here are the ones onCreate uses to find the animation surface, the overlay
        // layout and the timeline seek bar: on a copy of the current constraints the surface loses
        // one link and the overlay is tied to the seek bar, and the copy is then applied back to
        // the root layout.
        final LayoutConstraints constraintSet = new LayoutConstraints();
        constraintSet.clone(rootConstraintLayout);
        // side 4 is bottom, side 3 is top
        constraintSet.clear(2131361910, 4);
        constraintSet.connect(2131362483, 3, 2131362724, 4);
        constraintSet.applyTo(rootConstraintLayout);
        rootConstraintLayout.setConstraintSet(null);
        // Layout is requested again after the constraints change so the new positions take effect,
        // and the timeline seek bar is shown for the preview.
        rootConstraintLayout.requestLayout();
        timelineSeekBar.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing while an export is already running. The permission checked depends on the
     * Android version: API 33 and up need READ_MEDIA_IMAGES, older versions
     * WRITE_EXTERNAL_STORAGE, and a result of 0 is PackageManager.PERMISSION_GRANTED.
     */
    public final void startExport(int type) {
        if (!isRendering) {
            boolean hasPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasPermission =
                        ColorResolver.checkSelfPermission((Activity) permissionHelper.activity,
                                "android.permission.READ_MEDIA_IMAGES")
                                == 0;
            } else {
                hasPermission =
                        ColorResolver.checkSelfPermission(
                                (Activity) permissionHelper.activity,
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                                == 0;
            }

            if (hasPermission) {
                // Set before the dialog and task so a second tap, or onResume, already sees the
                // export as running.
                this.isRendering = true;
                ((ProgressView) this.exportDialog.progressView).setProgress(0);
                // The dialog is shown only while both it and its activity are set; onDestroy sets
                // both to null.
                if ((Dialog) this.exportDialog.dialog != null
                        && (Activity) this.exportDialog.activity != null) {
                    ((Dialog) this.exportDialog.dialog).show();
                    // The "ExportAds" preference decides whether the dialog's ad container is
                    // filled; when it is false, or when "ExportNative" holds a value other than
                    // "admob", "adx" or "ad-adx", the container is hidden.
                    if (((SharedPreferences) this.exportDialog.prefs).getBoolean("ExportAds", false)) {
                        RelativeLayout adContainer =
                                (RelativeLayout)
                                        ((Dialog) this.exportDialog.dialog)
                                                .findViewById(R.id.ad_container);
                        if (((SharedPreferences) this.exportDialog.prefs)
                                .getString("ExportNative", "none")
                                .equals("admob")) {
                            ((AdManager) this.exportDialog.adManager)
                                    .showAdmobNative(
                                            (Activity) this.exportDialog.activity,
                                            (Activity) this.exportDialog.activity,
                                            adContainer,
                                            false);
                        } else if (((SharedPreferences) this.exportDialog.prefs)
                                .getString("ExportNative", "none")
                                .equals("adx")) {
                            ((AdManager) this.exportDialog.adManager)
                                    .showAdxNative(
                                            (Activity) this.exportDialog.activity,
                                            (Activity) this.exportDialog.activity,
                                            adContainer,
                                            false);
                        } else if (((SharedPreferences) this.exportDialog.prefs)
                                .getString("ExportNative", "none")
                                .equals("ad-adx")) {
                            // With "ad-adx" the kind of native ad alternates between exports
                            // through the "ExportNativeAds" flag. Example: the flag starts false,
                            // so the first export shows the adx ad and stores true; the next
                            // export shows the admob ad and stores false.
                            if (((SharedPreferences) this.exportDialog.prefs)
                                    .getBoolean("ExportNativeAds", false)) {
                                ((AdManager) this.exportDialog.adManager)
                                        .showAdmobNative(
                                                (Activity) this.exportDialog.activity,
                                                (Activity) this.exportDialog.activity,
                                                adContainer,
                                                false);
                                ((SharedPreferences.Editor) this.exportDialog.prefsEditor)
                                        .putBoolean("ExportNativeAds", false);
                            } else {
                                ((AdManager) this.exportDialog.adManager)
                                        .showAdxNative(
                                                (Activity) this.exportDialog.activity,
                                                (Activity) this.exportDialog.activity,
                                                adContainer,
                                                false);
                                ((SharedPreferences.Editor) this.exportDialog.prefsEditor)
                                        .putBoolean("ExportNativeAds", true);
                            }
                            ((SharedPreferences.Editor) this.exportDialog.prefsEditor).apply();
                            ((SharedPreferences.Editor) this.exportDialog.prefsEditor).commit();
                        } else {
                            adContainer.setVisibility(View.GONE);
                        }
                    } else {
                        ((RelativeLayout)
                                        ((Dialog) this.exportDialog.dialog).findViewById(R.id.ad_container))
                                .setVisibility(View.GONE);
                    }
                }
                // A failure starting the loader animation is swallowed so it cannot stop the
                // export.
                try {
                    ((ImageView) this.exportDialog.loaderImage)
                            .startAnimation((Animation) this.exportDialog.loaderAnimation);
                } catch (Exception ignored) {
                }
                // Preview drawing is paused and its thread stopped before the export task is
                // submitted, so the surface does not keep drawing while the export runs.
                animationSurface.paused = true;
                animationSurface.stopDrawThread();
                EditorViewModel model = this.viewModel;
                int currentFrame = animationSurface.frame;
                ExecutorHolder executors = model.executors;
                // The task runs on the executor held by the view model; type 0 uses the
                // two-argument ExportTask constructor and type 1 the one with an extra 0 argument.
                if (type == 0) {
                    ((Executor) executors.executor).execute(new ExportTask(model, this));
                } else if (type == 1) {
                    ((Executor) executors.executor).execute(new ExportTask(model, this, 0));
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The requested type is stored before asking so onRequestPermissionsResult can
                // restart the same export after a grant.
                permissionHelper.pendingType = type;
                // When no rationale is needed the system prompt appears at once; otherwise an
                // explanation dialog comes first, whose positive action is a ContentRequest built
                // from the PermissionRequest with index 24.
                if (!PermissionHelper.shouldShowRationale(
                        (Activity) permissionHelper.activity,
                        "android.permission.READ_MEDIA_IMAGES")) {
                    PermissionHelper.requestPermissions(
                            (Activity) permissionHelper.activity,
                            new String[] {"android.permission.READ_MEDIA_IMAGES"},
                            254);
                } else {
                    DialogBuilder builder =
                            new DialogBuilder((Activity) permissionHelper.activity);
                    builder.positiveColor =
                            ColorResolver.getColor(
                                    (Activity) permissionHelper.activity, 2131099778);
                    builder.title = ((Activity) permissionHelper.activity).getText(2131820561);
                    builder.content(2131820559);
                    builder.positiveText = ((Activity) permissionHelper.activity).getText(2131820558);
                    builder.negativeText = ((Activity) permissionHelper.activity).getText(2131820560);

                    builder.onPositive = new ContentRequest(permissionHelper, 24);
                    new AppDialog(builder).show();
                }

            } else {
                // Same flow as the branch above for versions below API 33, asking for
                // WRITE_EXTERNAL_STORAGE; the explanation dialog differs only in using a
                // CallbackAdapter with index 25 as its positive action.
                permissionHelper.pendingType = type;
                if (!PermissionHelper.shouldShowRationale(
                        (Activity) permissionHelper.activity,
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PermissionHelper.requestPermissions(
                            (Activity) permissionHelper.activity,
                            new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                            254);
                } else {
                    DialogBuilder builder =
                            new DialogBuilder((Activity) permissionHelper.activity);
                    builder.positiveColor =
                            ColorResolver.getColor(
                                    (Activity) permissionHelper.activity, 2131099778);
                    builder.title = ((Activity) permissionHelper.activity).getText(2131820561);
                    builder.content(2131820559);
                    builder.positiveText = ((Activity) permissionHelper.activity).getText(2131820558);
                    builder.negativeText = ((Activity) permissionHelper.activity).getText(2131820560);

                    builder.onPositive = new CallbackAdapter(permissionHelper, 25);
                    new AppDialog(builder).show();
                }
            }
        }
    }

    /**
     * Marks the view with the given id as selected and clears the selection of the other tabs. The
     * array lists the eight ids onCreate uses for tabOne to tabEight; an id not in the array
     * leaves all eight unselected.
     */
    public final void setTabSelected(int id) {
        final int[] tabs = {2131362239, 2131362231, 2131362252, 2131362226, 2131362246, 2131362254, 2131362232, 2131362202};

        for (int currentTab : tabs) {
            if (id == currentTab) {
                findViewById(id).setSelected(true);
            } else {
                findViewById(currentTab).setSelected(false);
            }
        }
    }

    /**
     * Switches from the tool rows to the editor: hides the toolbar scroll, watermark and edit
     * panels, shows the scroll view and sets panelMode to 0. The editor layout is opened only if
     * it is not already open, then asked to show a page with animation and a DialogDismissCallback
     * for this activity.
     */
    public final void showEditor() {
        toolbarScroll.setVisibility(View.GONE);
        watermarkPanel.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        editPanel.setVisibility(View.GONE);
        panelMode = 0;
        EditorLayout layout = editorLayout;
        DialogDismissCallback pageCallback = new DialogDismissCallback(this);
        if (!layout.isOpen()) {
            layout.open();
        }
        PageTransaction transaction = new PageTransaction();
        transaction.callback = pageCallback;
        transaction.animated = true;
        layout.show(transaction);
    }

    /**
     * Shows an interstitial according to "AllFull", matching the kinds handleInterstitialAds
     * loads. For "ad-adx" the "DispFullAds" flag, true by default, alternates the kind: the first
     * call shows the admob ad and stores false, the next shows the adx ad and stores true.
     */
    public final void showFullAds() {
        if (prefs.getString("AllFull", "none").equals("admob")) {
            adManager.showAdmobInterstitial();

        } else if (prefs.getString("AllFull", "none").equals("adx")) {

            adManager.showAdxInterstitial();

        } else if (prefs.getString("AllFull", "none").equals("ad-adx")) {
            if (prefs.getBoolean("DispFullAds", true)) {
                adManager.showAdmobInterstitial();
                prefsEditor.putBoolean("DispFullAds", false);
            } else {
                adManager.showAdxInterstitial();
                prefsEditor.putBoolean("DispFullAds", true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
    }

    /**
     * Passes activity results on to the editor screen that ListUtils.fromEnd returns for offset 1
     * from the screen list; the size check skips the call when no screen is open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (editorLayout.screens.size() != 0) {
            ((BasePage) ListUtils.fromEnd(editorLayout.screens, 1))
                    .onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Order matters here: the watermark flag is committed before the watermark controller reads
     * it, the view model exists before the surface, panels and controller that take it, and the
     * design load at the end starts only after every listener is in place.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to lock the screen to portrait is ignored so the editor still opens.
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignore) {

        }

        getWindow()
                .addFlags(
                        android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_edit_new);
        hostActivity = this;
        activity = this;
        currentInstance = this;
        // prefs is replaced here for all instances, and prefsEditor is the editor that the
        // watermark decision below and showFullAds write through.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        adManager = new AdManager(getApplicationContext());
        // Works out whether exports carry a watermark. Without "isARewardShow" the watermark is
        // on. With "Reward" set to "dailywatch" it is off only when the stored "dayofmonth" equals
        // today's day of month: a stored 14 on the 14th gives false, on the 15th true. Any other
        // reward mode keeps it on, and "watch" also resets the message to the default wording.
        if (prefs.getBoolean("isARewardShow", false)) {
            int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            int dayOfRewardAvail = prefs.getInt("dayofmonth", 0);
            if (prefs.getString("Reward", "nowatch").equals("dailywatch")) {
                watermarkMessage = "REMOVE WATERMARK FOR ONE DAY TO WATCH VIDEO ADs";
                if (dayOfRewardAvail == today) {
                    prefsEditor.putBoolean("is_watermark", false);
                } else {
                    prefsEditor.putBoolean("is_watermark", true);
                }
            } else {
                if (prefs.getString("Reward", "nowatch").equals("watch")) {
                    watermarkMessage = "REMOVE WATERMARK TO WATCH VIDEO ADs";
                }
                prefsEditor.putBoolean("is_watermark", true);
            }
        } else {
            prefsEditor.putBoolean("is_watermark", true);
        }
        // commit writes synchronously, so the "is_watermark" value read when the watermark toggle
        // is set up further down is the one just decided.
        prefsEditor.commit();
        toolbarScroll = findViewById(R.id.toolbar_scroll);
        elementToolbar = findViewById(brivador.textonvideo.animated.animatedtext.R.id.edit_element_toolbar);
        bottomBar = findViewById(brivador.textonvideo.animated.animatedtext.R.id.edit_bottom_bar);
        completeView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.edit_complete_view);
        glView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.edit_gl_view);
        controlView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.edit_control_view);
        progressBarLayout = findViewById(brivador.textonvideo.animated.animatedtext.R.id.edit_progress_bar_layout);
        progressView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.edit_progress_view);
        emptyView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.edit_empty_view);
        TimeUnit timeUnit = RenderConfig.timeUnit;
        Context appContext = hostActivity.getApplicationContext();
        com.bumptech.glide.e_2.f = com.bumptech.glide.d_2.h(20.0F, appContext);
        com.bumptech.glide.d_2.h(15.0F, appContext);
        com.bumptech.glide.e_2.e = com.bumptech.glide.d_2.h(15.0F, appContext);
        RenderContext.appContext = hostActivity.getApplicationContext();
        RenderContext.executors = new ExecutorHolder(18);
        DownloadRequestFactory.init(hostActivity.getApplicationContext());
        Context resourceContext = hostActivity.getApplicationContext();
        // The two default bitmaps are decoded into static EditorState fields; running out of
        // memory is logged instead of ending the activity, and onDestroy recycles whichever of
        // them is non-null.
        try {
            EditorState.primaryDefault = BitmapFactory.decodeResource(resourceContext.getResources(), 2131230967);
            EditorState.secondaryDefault = BitmapFactory.decodeResource(resourceContext.getResources(), 2131230966);
        } catch (OutOfMemoryError e) {
            Log.e("memory", "low memory while loading default images");
        }
        // The view model comes from an ExecutorHolder built around this activity as
        // ViewModelStoreOwner; the surface renderer, the elements panel, the watermark controller
        // and the design load below all use this instance.
        viewModel = (EditorViewModel) new ExecutorHolder((ViewModelStoreOwner) this).get(EditorViewModel.class);

        // Built-in filter presets
        Context filterContext = hostActivity.getApplicationContext();
        // Each preset is a FilterSet named from a string resource, with filters added in the order
        // shown. Every ToneCurveFilter takes four arrays of control points with values from 0 to
        // 255, null for an array left out; each array starts at (0, 0) and ends at (255, 255), so
        // the ends stay fixed and the points between bend the curve, e.g. (80, 43) maps input 80
        // to output 43 and darkens that range.
        ArrayList filterList = new ArrayList<>();
        FilterSet preset = new FilterSet();
        preset.name = filterContext.getString(2131820929);
        preset.addFilter(new ToneCurveFilter(
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(80.0F, 43.0F), new CurvePoint(149.0F, 102.0F),
                        new CurvePoint(201.0F, 173.0F), new CurvePoint(255.0F, 255.0F)},
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(125.0F, 147.0F), new CurvePoint(177.0F, 199.0F),
                        new CurvePoint(213.0F, 228.0F), new CurvePoint(255.0F, 255.0F)},
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(57.0F, 76.0F), new CurvePoint(103.0F, 130.0F),
                        new CurvePoint(167.0F, 192.0F), new CurvePoint(211.0F, 229.0F), new CurvePoint(255.0F, 255.0F)},
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(38.0F, 62.0F), new CurvePoint(75.0F, 112.0F),
                        new CurvePoint(116.0F, 158.0F), new CurvePoint(171.0F, 204.0F), new CurvePoint(212.0F, 233.0F),
                        new CurvePoint(255.0F, 255.0F)}));
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820629));
        preset.addFilter(new ContrastFilter(1.5F));
        preset.addFilter(new BrightnessFilter(-10));
        preset.addFilter(new ToneCurveFilter(
                null,
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(56.0F, 68.0F), new CurvePoint(196.0F, 206.0F),
                        new CurvePoint(255.0F, 255.0F)},
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(46.0F, 77.0F), new CurvePoint(160.0F, 200.0F),
                        new CurvePoint(255.0F, 255.0F)},
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(33.0F, 86.0F), new CurvePoint(126.0F, 220.0F),
                        new CurvePoint(255.0F, 255.0F)}));
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820857));
        preset.addFilter(new BrightnessFilter(30));
        preset.addFilter(new SaturationFilter(0.8F));
        preset.addFilter(new ContrastFilter(1.3F));
        preset.addFilter(new VignetteFilter(filterContext, 100));
        preset.addFilter(new BasicFilter());
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820764));
        preset.addFilter(new ContrastFilter(1.5F));
        preset.addFilter(new BrightnessFilter(10));
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820888));
        preset.addFilter(new ContrastFilter(1.9F));
        preset.addFilter(new BrightnessFilter(60));
        preset.addFilter(new VignetteFilter(filterContext, 200));
        preset.addFilter(new ToneCurveFilter(
                null,
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(45.0F, 64.0F), new CurvePoint(170.0F, 190.0F),
                        new CurvePoint(255.0F, 255.0F)},
                null,
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(39.0F, 70.0F), new CurvePoint(150.0F, 200.0F),
                        new CurvePoint(255.0F, 255.0F)}));
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820607));
        preset.addFilter(new ContrastFilter(1.5F));
        preset.addFilter(new BrightnessFilter(5));
        preset.addFilter(new VignetteFilter(filterContext, 150));
        preset.addFilter(new ToneCurveFilter(
                null,
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(45.0F, 64.0F), new CurvePoint(170.0F, 190.0F),
                        new CurvePoint(255.0F, 255.0F)},
                null,
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(39.0F, 70.0F), new CurvePoint(150.0F, 200.0F),
                        new CurvePoint(255.0F, 255.0F)}));
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820599));
        preset.addFilter(new ContrastFilter(1.2F));
        preset.addFilter(new ToneCurveFilter(
                null,
                null,
                null,
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(11.0F, 40.0F), new CurvePoint(36.0F, 99.0F),
                        new CurvePoint(86.0F, 151.0F), new CurvePoint(167.0F, 209.0F), new CurvePoint(255.0F, 255.0F)}));
        filterList.add(preset);

        preset = new FilterSet();
        preset.name = filterContext.getString(2131820923);
        preset.addFilter(new ToneCurveFilter(
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(34.0F, 6.0F), new CurvePoint(69.0F, 23.0F),
                        new CurvePoint(100.0F, 58.0F), new CurvePoint(150.0F, 154.0F), new CurvePoint(176.0F, 196.0F),
                        new CurvePoint(207.0F, 233.0F), new CurvePoint(255.0F, 255.0F)},
                null,
                null,
                null));
        filterList.add(preset);

        preset = new FilterSet();
        preset.name = filterContext.getString(2131820956);
        preset.addFilter(new ContrastFilter(1.5F));
        preset.addFilter(new ToneCurveFilter(
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(174.0F, 109.0F), new CurvePoint(255.0F, 255.0F)},
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(70.0F, 114.0F), new CurvePoint(157.0F, 145.0F),
                        new CurvePoint(255.0F, 255.0F)},
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(109.0F, 138.0F), new CurvePoint(255.0F, 255.0F)},
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(113.0F, 152.0F), new CurvePoint(255.0F, 255.0F)}));
        filterList.add(preset);

        preset = new FilterSet();
        preset.name = filterContext.getString(2131820754);
        preset.addFilter(new ToneCurveFilter(
                null,
                null,
                null,
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(165.0F, 114.0F), new CurvePoint(255.0F, 255.0F)}));
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820709));
        preset.addFilter(new ContrastFilter(1.3F));
        preset.addFilter(new BrightnessFilter(60));
        preset.addFilter(new VignetteFilter(filterContext, 200));
        preset.addFilter(new ToneCurveFilter(
                null,
                null,
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(113.0F, 142.0F), new CurvePoint(255.0F, 255.0F)},
                null));
        filterList.add(preset);

        preset = new FilterSet();
        preset.name = filterContext.getString(2131820616);
        preset.addFilter(new ToneCurveFilter(
                null,
                new CurvePoint[] {new CurvePoint(0.0F, 0.0F), new CurvePoint(86.0F, 34.0F), new CurvePoint(117.0F, 41.0F),
                        new CurvePoint(146.0F, 80.0F), new CurvePoint(170.0F, 151.0F), new CurvePoint(200.0F, 214.0F),
                        new CurvePoint(225.0F, 242.0F), new CurvePoint(255.0F, 255.0F)},
                null,
                null));
        preset.addFilter(new BrightnessFilter(30));
        preset.addFilter(new ContrastFilter(1.0F));
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820595));
        preset.addFilter(new SaturationFilter(-100.0F));
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820666));
        preset.addFilter(new SaturationFilter(-100.0F));
        preset.addFilter(new ContrastFilter(1.3F));
        preset.addFilter(new BrightnessFilter(20));
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820789));
        preset.addFilter(new SaturationFilter(-1.0F));
        preset.addFilter(new ContrastFilter(1.7F));
        preset.addFilter(new BrightnessFilter(70));
        filterList.add(preset);

        preset = new FilterSet(filterContext.getString(2131820608));
        // lastCurve is passed as the second of the four curve arrays, with the other three left
        // null.
        CurvePoint[] lastCurve = {new CurvePoint(0.0F, 0.0F), new CurvePoint(124.0F, 138.0F), new CurvePoint(255.0F, 255.0F)};
        preset.addFilter(new SaturationFilter(-100.0F));
        preset.addFilter(new ContrastFilter(1.3F));
        preset.addFilter(new BrightnessFilter(20));
        preset.addFilter(new ToneCurveFilter(null, lastCurve, null, null));
        filterList.add(preset);
        // The finished list goes into a static field that onDestroy sets back to null.
        com.bumptech.glide.d_2.c = filterList;

        scrollView = findViewById(R.id.scroll_view);

        exitPanel = findViewById(R.id.exit_panel);
        rewardLayout = findViewById(R.id.reward_layout);

        backButton = findViewById(R.id.back_button_0199);
        leftToolButton = findViewById(R.id.left_tool_button);
        rightToolButton = findViewById(R.id.right_tool_button);
        playButton = findViewById(R.id.play_button);
        pauseButton = findViewById(R.id.pause_button);
        stopButton = findViewById(R.id.stop_button);
        saveButton = findViewById(R.id.save_button);

        // Each button gets EditToolbarClickListener with its own index: 3 for back, 11 to 16 for
        // the side tools, playback and save buttons, and 17 and 18 for the title and close buttons
        // below; the tabs use 0 to 2 and 4 to 8, 9 goes to the edit tools close button and 10 to
        // the watermark panel, so every index is distinct.
        backButton.setOnClickListener(new EditToolbarClickListener(this, 3));
        leftToolButton.setOnClickListener(new EditToolbarClickListener(this, 11));
        rightToolButton.setOnClickListener(new EditToolbarClickListener(this, 12));
        playButton.setOnClickListener(new EditToolbarClickListener(this, 13));
        pauseButton.setOnClickListener(new EditToolbarClickListener(this, 14));
        stopButton.setOnClickListener(new EditToolbarClickListener(this, 15));
        saveButton.setOnClickListener(new EditToolbarClickListener(this, 16));
        findViewById(brivador.textonvideo.animated.animatedtext.R.id.edit_export_button)
                .setOnClickListener(new ExportMenuClickListener(this));

        mainTitle = findViewById(R.id.main_title);
        closeEditorButton = findViewById(R.id.close_editor_button);
        mainTitle.setOnClickListener(new EditToolbarClickListener(this, 17));
        closeEditorButton.setOnClickListener(new EditToolbarClickListener(this, 18));

        coordinatorLayout = findViewById(R.id.coordinator_layout);
        previewGroup = findViewById(R.id.preview_group);
        rootConstraintLayout = findViewById(R.id.root_constraint_layout);

        // The export progress dialog gets its own preferences, editor and AdManager built from
        // this activity, separate from the activity's AdManager, a title-less non-cancelable
        // window, and SaveCompleteCallback index 0 as its callback.
        String savingMessage = getString(2131820708);
        SaveCompleteCallback saveCallback = new SaveCompleteCallback(this, 0);
        ExportProgressDialog progressDialog = new ExportProgressDialog();
        progressDialog.callback = saveCallback;
        progressDialog.activity = this;
        SharedPreferences dialogPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        progressDialog.prefs = dialogPrefs;
        progressDialog.prefsEditor = dialogPrefs.edit();
        progressDialog.adManager = new AdManager((Activity) progressDialog.activity);
        Dialog dialog = new Dialog((Activity) progressDialog.activity);
        progressDialog.dialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((Dialog) progressDialog.dialog).setCancelable(false);
        ((Dialog) progressDialog.dialog).setContentView(2131558502);
        // Window params are copied from the dialog's window and changed to width -1 (MATCH_PARENT)
        // and height -2 (WRAP_CONTENT), so the dialog spans the window width; a ColorDrawable of 0
        // makes its background transparent.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(((Dialog) progressDialog.dialog).getWindow().getAttributes());
        params.width = -1;
        params.height = -2;
        ((Dialog) progressDialog.dialog).getWindow().setAttributes(params);
        ((Dialog) progressDialog.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.loaderImage = (ImageView) ((Dialog) progressDialog.dialog).findViewById(2131362136);
        // setFillAfter keeps the animation's end state after it finishes; the loader is started
        // here and started again each time startExport shows the dialog.
        Animation loaderAnimation = AnimationUtils.loadAnimation((Activity) progressDialog.activity, brivador.textonvideo.animated.animatedtext.R.anim.loader_rotation);
        progressDialog.loaderAnimation = loaderAnimation;
        loaderAnimation.setFillAfter(true);
        ((ImageView) progressDialog.loaderImage).startAnimation((Animation) progressDialog.loaderAnimation);
        TextView messageView = (TextView) ((Dialog) progressDialog.dialog).findViewById(2131362725);
        progressDialog.messageView = messageView;
        messageView.setText(savingMessage);
        progressDialog.progressView = (ProgressView) ((Dialog) progressDialog.dialog).findViewById(R.id.progress_bar);
        // The cancel button's clicks go to an IndexedClickListener over the progress dialog with
        // index 4.
        View cancelButton = (MaterialButton) ((Dialog) progressDialog.dialog).findViewById(2131361971);
        progressDialog.cancelButton = cancelButton;
        cancelButton.setOnClickListener(new IndexedClickListener(progressDialog, 4));
        exportDialog = progressDialog;

        // The loading dialog is shown right away and can be cancelled by the user; the null checks
        // and the swallowed exception keep a failure to show it from aborting onCreate.
        loadingDialog =
                new Disposable(hostActivity, getString(2131820755));
        loadingDialog.callback = new DialogDismissCallback(this);
        loadingDialog.tag = "loading";

        try {
            if (((Dialog) loadingDialog.dialog) != null && (Context) loadingDialog.context != null) {
                (((Dialog) loadingDialog.dialog)).setCancelable(true);
                ((Dialog) loadingDialog.dialog).show();
            }
        } catch (Exception ignored) {
        }
        alertDialog = new Disposable(hostActivity, new ExportCallbacks(this));
        // The seek bar, surface and editor layout each get their own listener instance; the
        // surface draws with the view model's renderer, which onDestroy detaches again.
        this.timelineSeekBar = findViewById(2131362724);
        this.timelineSeekBar.setCallback(new EditorEventListener(this));
        animationSurface = findViewById(2131361910);
        animationSurface.setCallback(new DialogDismissCallback(this));
        animationSurface.setOnSelectedListener(new ExportCallbacks(this));
        animationSurface.setRenderer(viewModel.renderer);

        overlayLayout = findViewById(2131362483);
        editorLayout = findViewById(R.id.editor_layout);
        // The editor layout receives this activity as its fragment manager; onDestroy sets that
        // field back to null and also clears each screen's activity.
        editorLayout.fragmentManager = this;
        editorLayout.setCallback(new EditorEventListener(this));
        // The tab fields use the same ids setTabSelected lists, though tabThree and tabSix take
        // them in a different order from that array, which does not affect selection.
        tabOne = findViewById(2131362239);
        tabTwo = findViewById(2131362231);
        tabThree = findViewById(2131362202);
        tabFour = findViewById(2131362226);
        tabFive = findViewById(2131362246);
        tabSix = findViewById(2131362252);
        tabSeven = findViewById(2131362232);
        tabEight = findViewById(2131362254);

        tabOne.setOnClickListener(new EditToolbarClickListener(this, 0));
        tabTwo.setOnClickListener(new EditToolbarClickListener(this, 1));
        tabThree.setOnClickListener(new EditToolbarClickListener(this, 2));
        tabFour.setOnClickListener(new EditToolbarClickListener(this, 4));
        tabFive.setOnClickListener(new EditToolbarClickListener(this, 5));
        tabSix.setOnClickListener(new EditToolbarClickListener(this, 6));
        tabSeven.setOnClickListener(new EditToolbarClickListener(this, 7));
        tabEight.setOnClickListener(new EditToolbarClickListener(this, 8));
        editPanel = findViewById(R.id.edit_panel);
        editToolsCloseButton = editPanel.findViewById(R.id.edit_tools_close_button);

        // Builds the elements panel inside the edit panel: a horizontal RecyclerView with a
        // MediaAdapter whose clicks go to ElementClickCallback index 29, a close button with
        // IndexedClickListener index 5, and the panel's progress bar.
        Context panelContext = hostActivity.getApplicationContext();
        EditorViewModel panelModel = this.viewModel;
        RelativeLayout panelLayout = this.editPanel;
        EditorEventListener panelListener = new EditorEventListener(this);
        ElementsPanel panel = new ElementsPanel();
        panel.viewModel = panelModel;
        panelContext.getResources().getStringArray(2130903047);
        panel.contentLayout = panelLayout;
        panel.editorCallback = panelListener;
        RecyclerView elementsList = (RecyclerView) panelLayout.findViewById(R.id.elements_list);
        panel.recyclerView = elementsList;
        elementsList.setLayoutManager(new LinearLayoutManager(panelContext, LinearLayoutManager.HORIZONTAL, false));
        ElementClickCallback clickCallback = new ElementClickCallback(panel, 29);
        elementsList.setAdapter(panel.adapter = new app.ui.adapters.MediaAdapter(panelContext, clickCallback));
        ((ImageView) panelLayout.findViewById(R.id.edit_tools_close_button)).setOnClickListener(new IndexedClickListener(panel, 5));
        panel.progressBar = (ProgressBar) panelLayout.findViewById(R.id.progress_bar_02af);
        bottomPanel = panel;
        // A view keeps a single click listener, so this replaces the one the elements panel put on
        // the same close button; presses now reach EditToolbarClickListener with index 9.
        editToolsCloseButton.setOnClickListener(new EditToolbarClickListener(this, 9));

        // Builds the watermark controller inside the watermark layout; it reads the same default
        // preferences that received the committed "is_watermark" value above.
        RelativeLayout watermarkLayout = findViewById(R.id.watermark_layout);
        watermarkPanel = watermarkLayout;
        EditActivity_new controllerActivity = this.activity;
        EditorViewModel controllerModel = this.viewModel;
        WatermarkController controller = new WatermarkController();
        controller.sizeHelper = controllerModel;
        controller.watermarkLayout = watermarkLayout;
        controller.activity = controllerActivity;
        SharedPreferences watermarkPrefs = PreferenceManager.getDefaultSharedPreferences(controllerActivity);
        controller.prefs = watermarkPrefs;
        watermarkPrefs.edit();
        controller.adManager = new AdManager(controller.activity);
        controller.recyclerView = (RecyclerView) watermarkLayout.findViewById(R.id.recycler_view_033b);
        SizeAdapter sizeAdapter = new SizeAdapter(controller.activity);
        controller.adapter = sizeAdapter;
        sizeAdapter.listener = new WatermarkCallback(controller, 1);
        controller.recyclerView.setAdapter(sizeAdapter);
        SmoothLayoutManager manager = new SmoothLayoutManager(controller.activity, 0, false);
        // scrollSpeed is static, so setting it to 200 here applies to every SmoothLayoutManager,
        // not only the one created on the line above.
        SmoothLayoutManager.scrollSpeed = 200;
        controller.recyclerView.setLayoutManager(manager);
        HorizontalPaddingDecoration decoration = new HorizontalPaddingDecoration();
        decoration.context = controller.activity;
        controller.recyclerView.addItemDecoration(decoration);
        (controller.layoutManager = new H_2(0)).a(controller.recyclerView);
        // The scroll listener reports to one SnapPositionListener, and a second, separate one is
        // stored as snapListener further down.
        controller.recyclerView.addOnScrollListener(
                new SnapScrollListener(controller.layoutManager, new SnapPositionListener(controller)));
        (controller.sizeEditView = (PlusMinusEditview) watermarkLayout.findViewById(R.id.size_editor))
                .setPlus((ImageView) watermarkLayout.findViewById(2131362472));
        controller.sizeEditView.setMinus((ImageView) watermarkLayout.findViewById(2131362386));
        PlusMinusEditview sizeEditor = controller.sizeEditView;
        // The size editor accepts values from 1 up to RenderConfig.maxValue.
        int maxSize = RenderConfig.maxValue;
        sizeEditor.minValue = 1;
        sizeEditor.maxValue = maxSize;
        ImageView watermarkToggle = (ImageView) watermarkLayout.findViewById(R.id.watermark_toggle);
        controller.watermarkImage = watermarkToggle;
        CustomTextViewMainTitle topLeftOption = (CustomTextViewMainTitle) watermarkLayout.findViewById(R.id.top_left_option);
        CustomTextViewMainTitle topRightOption = (CustomTextViewMainTitle) watermarkLayout.findViewById(R.id.top_right_option);
        CustomTextViewMainTitle bottomLeftOption = (CustomTextViewMainTitle) watermarkLayout.findViewById(R.id.bottom_left_option);
        CustomTextViewMainTitle bottomRightOption = (CustomTextViewMainTitle) watermarkLayout.findViewById(R.id.bottom_right_option);
        // The toggle starts selected when exports carry a watermark, using the value committed
        // earlier in onCreate.
        if (watermarkPrefs.getBoolean("is_watermark", true)) {
            watermarkToggle.setSelected(true);
        } else {
            watermarkToggle.setSelected(false);
        }
        // The stored corner code, "br" by default, picks which of the four position options is
        // highlighted; a code other than tl, tr, bl or br highlights none.
        String watermarkPosition = watermarkPrefs.getString("watermark_pos", "br");
        if (watermarkPosition.equals("tl")) {
            WatermarkController.highlightPosition(watermarkLayout, R.id.top_left_option);
        } else if (watermarkPosition.equals("tr")) {
            WatermarkController.highlightPosition(watermarkLayout, R.id.top_right_option);
        } else if (watermarkPosition.equals("bl")) {
            WatermarkController.highlightPosition(watermarkLayout, R.id.bottom_left_option);
        } else if (watermarkPosition.equals("br")) {
            WatermarkController.highlightPosition(watermarkLayout, R.id.bottom_right_option);
        }
        controller.snapListener = new SnapPositionListener(controller);
        // The toggle and the four corner options share WatermarkClickListener with indices 0 to 4.
        watermarkToggle.setOnClickListener(new WatermarkClickListener(controller, 0));
        topLeftOption.setOnClickListener(new WatermarkClickListener(controller, 1));
        topRightOption.setOnClickListener(new WatermarkClickListener(controller, 2));
        bottomLeftOption.setOnClickListener(new WatermarkClickListener(controller, 3));
        bottomRightOption.setOnClickListener(new WatermarkClickListener(controller, 4));
        watermarkController = controller;
        watermarkController.callback = new DialogDismissCallback(this);
        // The watermark panel itself gets EditToolbarClickListener index 10, and the view model
        // reports through ExportCallbacks for this activity.
        watermarkPanel.setOnClickListener(new EditToolbarClickListener(this, 10));
        viewModel.listener = new ExportCallbacks(this);

        // 254 is the request code used for the storage permission
        PermissionRequest requester = new PermissionRequest();
        // The requester keeps this activity and a SaveCompleteCallback with index 1; onDestroy
        // clears its activity.
        requester.requestCode = 254;
        requester.activity = activity;
        requester.callback = new SaveCompleteCallback(this, 1);
        permissionHelper = requester;
        // Open type 0 fetches "/designs/<id>.json", 1 fetches "/share/designs/" plus the share
        // url, and 2 fetches "/designs/templateslug/" plus the slug; each passes 10000 and true to
        // the client and hands the reply to a DesignLoadCallback with a different index. An open
        // type without its matching extra, or an unknown type, loads nothing, while an intent with
        // no open type loads the default document.
        if (getIntent().hasExtra("key_design_open_type")) {
            int openType = getIntent().getIntExtra("key_design_open_type", 0);
            if (openType == 0) {
                if (getIntent().hasExtra("key_design_id")) {
                    EditorViewModel model = viewModel;
                    long designId = getIntent().getLongExtra("key_design_id", 0L);
                    DesignLoadCallback loadCallback = new DesignLoadCallback(model, 2);
                    ((ApiClient) model.repository.client)
                            .get("/designs/" + designId + ".json", 10000, true, new ResponseHandler(loadCallback, 1));
                }
            } else if (openType == 1) {
                if (getIntent().hasExtra("key_design_share_url")) {
                    EditorViewModel model = viewModel;
                    String shareUrl = getIntent().getStringExtra("key_design_share_url");
                    DesignLoadCallback loadCallback = new DesignLoadCallback(model, 0);
                    ((ApiClient) model.repository.client)
                            .get(StringUtils.concat("/share/designs/", shareUrl), 10000, true,
                                    new ResponseHandler(loadCallback, 0));
                }
            } else if (openType == 2) {
                if (getIntent().hasExtra("key_design_template_slug")) {
                    EditorViewModel model = viewModel;
                    String templateSlug = getIntent().getStringExtra("key_design_template_slug");
                    DesignLoadCallback loadCallback = new DesignLoadCallback(model, 1);
                    // The template branch wraps its callback in a DesignRepository with index 14
                    // rather than a ResponseHandler.
                    DesignRepository repository = model.repository;
                    ((ApiClient) repository.client)
                            .get(StringUtils.concat("/designs/templateslug/", templateSlug), 10000, true,
                                    new DesignRepository(repository, loadCallback, 14));
                }
            }
        } else {
            viewModel.loadDefaultDocument();
        }
    }

    /**
     * The view model is marked destroyed before the framework's onDestroy runs; the rest of this
     * method cuts references from static fields, views, dialogs and the document back to this
     * activity.
     */
    @Override
    public final void onDestroy() {
        viewModel.destroyed = true;
        super.onDestroy();
        // The default bitmaps live in static fields shared by all instances; each non-null one is
        // recycled here.
        if (EditorState.primaryDefault != null) {
            EditorState.primaryDefault.recycle();
        }
        if (EditorState.secondaryDefault != null) {
            EditorState.secondaryDefault.recycle();
        }
        BitmapCache.getInstance(this).lruCache.evictAll();
        com.bumptech.glide.d_2.c = null;
        if (currentInstance == this) {
            currentInstance = null;
        }
        // The surface's callbacks and renderer are dropped and its draw thread is interrupted, not
        // joined, before the field is cleared.
        if (animationSurface != null) {
            animationSurface.callback = null;
            Thread drawThread = animationSurface.drawThread;
            if (drawThread != null) {
                drawThread.interrupt();
            }
            animationSurface.selectionListener = null;
            animationSurface.renderer = null;
        }
        animationSurface = null;

        if (editorLayout != null) {
            for (int i = 0; i < editorLayout.screens.size(); i++) {
                if (editorLayout.screens.get(i) != null) {
                    ((BasePage) editorLayout.screens.get(i)).activity = null;
                }
            }
            editorLayout.fragmentManager = null;
        }

        editorLayout = null;
        timelineSeekBar = null;
        bottomPanel = null;
        // The watermark controller keeps no activity or size editor after this.
        if (watermarkController != null) {
            watermarkController.sizeEditView = null;
            watermarkController.activity = null;
        }
        watermarkController = null;
        editPanel = null;
        scrollView = null;
        watermarkPanel = null;
        tabOne = null;
        tabTwo = null;
        activity = null;
        hostActivity = null;
        rootConstraintLayout = null;
        closeEditorButton = null;
        previewGroup = null;
        mainTitle = null;
        overlayLayout = null;

        if (permissionHelper != null) {
            permissionHelper.activity = null;
        }
        permissionHelper = null;

        // Dialog helpers are released or dismissed before their fields are cleared; the export
        // dialog is dismissed only if it still exists, then its progress view, activity and dialog
        // are dropped.
        if (loadingDialog != null) {
            loadingDialog.release();
        }
        loadingDialog = null;

        if (exportDialog != null) {
            if ((Dialog) exportDialog.dialog != null) {
                ((Dialog) exportDialog.dialog).dismiss();
            }
            if ((ProgressView) exportDialog.progressView != null) {
                exportDialog.progressView = null;
            }
            exportDialog.activity = null;
            exportDialog.dialog = null;
        }
        exportDialog = null;

        if (alertDialog != null) {
            alertDialog.release();
        }
        alertDialog = null;
        // Removing the coordinator layout's children detaches the whole view tree below it.
        if (coordinatorLayout != null) {
            coordinatorLayout.removeAllViews();
        }
        coordinatorLayout = null;
        // The loaded document is marked cancelled, and for each element the drawable's pending
        // tasks are cleared, its animator cancelled and its composition cleared before element and
        // composition are set to null; then the element list, assets and canvas are cleared and
        // the document dropped.
        if (viewModel != null) {
            if (viewModel.document != null) {
                viewModel.document.cancelled = true;
                if (viewModel.document.elements != null) {
                    for (int x = 0; x < viewModel.document.elements.size(); x++) {
                        TemplateElement el = (TemplateElement) viewModel.document.elements.get(x);

                        if (el.element != null) {
                            if (el.element.drawable != null) {
                                el.element.drawable.pendingTasks.clear();
                                el.element.drawable.animator.cancel();
                                el.element.drawable.clearComposition();
                            }
                        }
                        el.element = null;
                        el.composition = null;
                    }
                    viewModel.document.elements.clear();
                }
                viewModel.document.elements = null;
                viewModel.document.assets.clear();
                viewModel.document.canvas = null;
                viewModel.document = null;
            }
        }

        Log.v("Memory", "closing edit activity");
        TimeUnit timeUnit = RenderConfig.timeUnit;
        // System.gc only asks for a collection; the log lines bracket the request.
        System.gc();
        Log.v("Memory", "cg done");
    }

    @Override
    public final void onPause() {
        // Preview drawing stops before the framework pauses the activity, the counterpart of the
        // restart in onResume.
        if (animationSurface != null) {
            animationSurface.paused = true;
            animationSurface.stopDrawThread();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("render", "onResume isRendering:" + this.isRendering);
        // Restarts preview drawing only when no export has started; during an export the draw
        // thread stays stopped as startExport left it.
        if (!this.isRendering) {
            animationSurface.paused = false;
            animationSurface.startDrawThread();
        }
    }

    @Override
    public final void onBackPressed() {
        // The tool row is shown again on every back press, then the first visible layer is closed:
        // the elements panel, then the watermark panel, which applies its size, then the editor
        // screens.
        if (this.toolbarScroll.getVisibility() == View.GONE) {
            this.toolbarScroll.setVisibility(View.VISIBLE);
        }
        if (this.bottomPanel.contentLayout.getVisibility() == View.VISIBLE) {
            // When the elements panel is open it is hidden, and the scroll view is restored if it
            // was left INVISIBLE.
            if (this.scrollView.getVisibility() == View.INVISIBLE) {
                this.scrollView.setVisibility(View.VISIBLE);
            }
            this.bottomPanel.contentLayout.setVisibility(View.GONE);
        } else if (this.watermarkController.watermarkLayout.getVisibility() == View.VISIBLE) {
            this.watermarkController.applySize();
        } else {
            // With one editor screen left and nothing to go back to, the screen returns to
            // preview: constraints restored, the surface's transform reset, the preview group
            // shown, the editor hidden and panelMode set to 2 so both side tool buttons reappear.
            if (this.editorLayout.screens.size() == 1) {
                if (!this.editorLayout.goBack()) {
                    this.applyPreviewConstraints();
                    this.animationSurface.resetTransform();
                    this.previewGroup.setVisibility(View.VISIBLE);
                    this.editorLayout.setVisibility(View.GONE);
                    this.panelMode = 2;
                    this.updateToolButtons();
                }
            } else if (!this.editorLayout.goBack()) {
                if (this.viewModel.visible) {
                    this.setResult(-1);
                    super.onBackPressed();
                    if (prefs.getBoolean("mainBackFull", false)) {
                        this.handleInterstitialAds();
                        this.showFullAds();
                    }
                } else {
                    DialogBuilder builder =
                            new DialogBuilder(this.hostActivity);
                    builder.title = this.hostActivity.getText(2131820900);
                    builder.content(2131820899);
                    builder.positiveColor =
                            ColorResolver.getColor(
                                    this.hostActivity.getApplicationContext(),
                                    2131100059);
                    builder.cancelable = true;
                    builder.canceledOnTouchOutside = true;
                    builder.positiveText = this.hostActivity.getText(2131820898);
                    builder.neutralText = this.hostActivity.getText(2131820624);
                    builder.onNeutral = new DialogDismissCallback(this);
                    builder.negativeText = this.hostActivity.getText(2131820832);
                    builder.onPositive = new EditorEventListener(this);
                    builder.onNegative = new ExportCallbacks(this);
                    new AppDialog(builder).show();
                }
            }
        }
    }

    @Override
    public final void onLowMemory() {
        // Only logs before passing the event on.
        Log.v("Memory", "low memory in edit activity");
        super.onLowMemory();
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Replays the parked export only for request code 254 when the first grant result is 0
        // (granted); a denial or an empty result array starts nothing.
        if (requestCode == 254 && permissionHelper != null
                && grantResults.length > 0 && grantResults[0] == 0) {
            startExport((int) permissionHelper.pendingType);
        }
    }
}
