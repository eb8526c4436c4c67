/*
 * Shows a live preview of a text-animation project, lets the user pick an effect and a colour, and
 * exports the project through TextExportProjectHelper. The helper's Listener callbacks
 * (exportStarted, exportProgress, exportFinished, exportError) drive the progress overlay through
 * setExportUiVisible. The flags mShareAfterExport and mSnackbarPending decide in exportFinished
 * whether the file is shared or announced in a snackbar; finish, error and back-cancel all clear
 * both flags. Default SharedPreferences hold toggles and counters that pick which ad loader runs,
 * plus an "isBackVal" marker that onCreate reads and writes. When bridge data is installed,
 * onSXDataInstalled starts a Python call whose id onDestroy cancels.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import sharing.ShareUtils;

import messagebar.MessageBar;

import app.ads2.AdManager;
import app.media2.EffectSelectionListener;
import app.ui.callbacks.BaseDirectorActivity;
import app.ui.callbacks.OpenMediaClickListener;
import app.ui.callbacks.PythonResultListener;
import app.ui.callbacks.ScanCompletedListener;
import app.ui.callbacks.ShareClickListener2;
import app.ui.compat.PreDrawListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.helpers.TextExportProjectHelper;
import brivador.textonvideo.animated.animatedtext.ui.layouts.CircularProgressLayout;
import brivador.textonvideo.animated.animatedtext.ui.layouts.ShareControlsLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.meltatia.androidbridge.SXAndroidBridge;
import com.meltatia.androidbridge.models.SXLegendProject;
import com.meltatia.androidbridge.python.SXPythonInterpreter;
import com.meltatia.androidbridge.widgets.SXPreview;

import adapters.EffectAdapter;
import adapters.ExportListener;
import adapters.LegendColorAdapter;
import adapters.ShareActionListener;

import listeners.ShareOptionsListener;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@SuppressLint("NewApi")
public class TextVideoMessengerShareActivity extends BaseDirectorActivity implements
        SXAndroidBridge.InstallationCallback, TextExportProjectHelper.Listener, ShareActionListener,
        ExportListener, ShareOptionsListener, EffectSelectionListener {


    /**
     * Id returned by SXPythonInterpreter.executeFunction in onSXDataInstalled. It is null until
     * that callback runs, and it is the value passed to cancelCall in onDestroy.
     */
    public String scriptCallId;
    public TextExportProjectHelper mExportHelper;
    public SXPreview mPreviewView;
    public CircularProgressLayout mProgressLayout;
    public ShareControlsLayout mShareControls;
    /**
     * Checked in exportFinished only when mShareAfterExport is false. It shows a "saved" snackbar
     * whose action opens the exported file.
     */
    public boolean mSnackbarPending;
    /**
     * When true, exportFinished shares the exported gif or mp4 and shows no snackbar. This flag is
     * checked before mSnackbarPending.
     */
    public boolean mShareAfterExport;
    public MessageBar mSnackbar;
    public ProgressBar progressBar;

    public EffectAdapter mEffectAdapter;
    public LegendColorAdapter mLegendColorAdapter;
    public AdManager adManager;
    /**
     * Default preferences shared with the other screens. prefsEditor is created once from it and
     * reused by every write in this class.
     */
    public SharedPreferences prefs2;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy
     * when it still refers to the instance being destroyed.
     */
    public static TextVideoMessengerShareActivity instance;

    public LinearLayout previewContainer;
    public RecyclerView effectsRecyclerView;
    public RecyclerView colorsRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible, so the screen does not time out
        // during preview or export.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mExportHelper = new TextExportProjectHelper();
        // The listener is registered before bind() is called further down, so helper callbacks
        // have a target from the start.
        mExportHelper.registerListener(this);
        setContentView(R.layout.activity_text_video_share);
        prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs2.edit();
        Context context = getApplicationContext();
        adManager = new AdManager(context);
        instance = this;
        final RelativeLayout adHolder = (RelativeLayout) findViewById(R.id.adLayout);

        // Suppose a previous visit left "isBackVal" as "start", meaning neither exportFinished nor
        // the plain back path rewrote it to "back". Then isError and isOneTime are both set to
        // true. Otherwise isError is false unless isOneTime is already true. So once isOneTime is
        // set, isError is true on every later entry.
        if (prefs2.getString("isBackVal","none").equals("start"))
        {
            prefsEditor.putBoolean("isError",true);
            prefsEditor.putBoolean("isOneTime",true);
        }
        else {
            prefsEditor.putBoolean("isError",false);
            if (prefs2.getBoolean("isOneTime",false))
                prefsEditor.putBoolean("isError",true);
        }
        // The marker is always reset to "start" on entry. Only exportFinished and a back press
        // with no export running set it back to "back".
        prefsEditor.putString("isBackVal","start");
        prefsEditor.commit();
        prefsEditor.apply();

        // "EditNative" selects the banner loader, and any unrecognised value hides the ad holder.
        // "ad-adx" alternates between the two loaders using the "EditNativeAds" toggle. That
        // toggle defaults to true, so the first visit uses loadBanner, the next uses
        // loadAdxBanner, and so on.
        if (prefs2.getString("EditNative","blank").equals("admob")) {
            adManager.loadBanner(getApplicationContext(),adHolder,true);
        }
        else if (prefs2.getString("EditNative","blank").equals("adx")) {
            adManager.loadAdxBanner(getApplicationContext(),adHolder,true);
        }
        else if (prefs2.getString("EditNative","blank").equals("ad-adx")) {
            if (prefs2.getBoolean("EditNativeAds", true)) {
                adManager.loadBanner(getApplicationContext(),adHolder,true);
                prefsEditor.putBoolean("EditNativeAds",false);
            }
            else {
                adManager.loadAdxBanner(getApplicationContext(),adHolder,true);
                prefsEditor.putBoolean("EditNativeAds", true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        }
        else
            adHolder.setVisibility(View.GONE);


        mProgressLayout = (CircularProgressLayout) findViewById(R.id.progress_layout);
        mPreviewView = (SXPreview) findViewById(R.id.preview);
        previewContainer = (LinearLayout) findViewById(R.id.preview_container);
        mShareControls = (ShareControlsLayout) findViewById(R.id.share_controls);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        effectsRecyclerView = (RecyclerView) findViewById(R.id.effects_recycler_view);
        colorsRecyclerView = (RecyclerView) findViewById(R.id.colors_recycler_view);



        mPreviewView.setOnClickListener(new ShareClickListener2(this, 0));

        findViewById(R.id.back).setOnClickListener(new ShareClickListener2(this, 1));

        findViewById(R.id.share).setOnClickListener(new ShareClickListener2(this, 2));

        mExportHelper.bind();
        // A random colour is applied only on a fresh start; a recreated activity keeps the
        // project's current colour. nextInt(7) yields 0–6, so only the first seven COLORS entries
        // can be picked, and COLORS must hold at least seven.
        if (savedInstanceState == null) {
            // directorInput comes from BaseDirectorActivity. Its project must be an
            // SXLegendProject, or this cast throws ClassCastException.
            SXLegendProject project = (SXLegendProject) directorInput.project;
            Random rand = new Random();
            int randIndex = rand.nextInt(7);
            project.color = SXLegendProject.COLORS[randIndex].name;
        }

        // Setup effect choose list
        EffectAdapter effectAdapter = new EffectAdapter();
        effectAdapter.selectedPosition = 0;
        effectAdapter.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mEffectAdapter = effectAdapter;

        // Replaces the initial 0 with the effect stored in the project, so the list highlights the
        // project's current effect.
        mEffectAdapter.selectedPosition = ((SXLegendProject) directorInput.project).effect;
        mEffectAdapter.listener = this;
        effectsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        effectsRecyclerView.setHasFixedSize(true);
        // With no item animator, rebinding a row after a selection change does not play the
        // default change animation.
        effectsRecyclerView.setItemAnimator(null);

        // Setup color choose list
        List<SXLegendProject.LegendColor> legendColors = Arrays.asList(SXLegendProject.COLORS);
        LegendColorAdapter legendColorAdapter = new LegendColorAdapter();
        legendColorAdapter.selectedPosition = -1;
        if (legendColors == null) {
            throw new IllegalArgumentException("legendColors must not be null");
        }
        legendColorAdapter.colors = legendColors;
        mLegendColorAdapter = legendColorAdapter;
        String color = ((SXLegendProject) directorInput.project).color;
        // Matches by LegendColor equality against a probe built from the name, with 0 for the
        // other two arguments. selectedPosition stays -1 when no entry matches.
        legendColorAdapter.selectedPosition = legendColors.indexOf(new SXLegendProject.LegendColor(color, 0, 0));
        // Both adapters report selections back to this activity through EffectSelectionListener.
        mLegendColorAdapter.listener = this;
        colorsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorsRecyclerView.setHasFixedSize(true);
        colorsRecyclerView.setItemAnimator(null);





        previewContainer.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, 2));

        // Share controls start disabled; nothing in this class enables them.
        mShareControls.setEnabled(false);
        mShareControls.setOnShareActionListener(this);
        // isReply is inherited from the base activity. Reply mode re-adds the secondary button
        // first and the primary second, so the primary becomes the last child. The secondary stays
        // in the layout but is invisible and disabled.
        if (isReply) {
            // Reply mode: shrink the primary button and hide the secondary one
            mShareControls.isReply = true;
            mShareControls.primaryButton.setScaleX(0.8F);
            mShareControls.primaryButton.setScaleY(0.8F);
            mShareControls.secondaryButton.setVisibility(View.INVISIBLE);
            mShareControls.secondaryButton.setEnabled(false);
            mShareControls.removeAllViews();
            mShareControls.addView(mShareControls.secondaryButton);
            mShareControls.addView(mShareControls.primaryButton);
        }

        // Registers this activity for onSXDataInstalled, which starts the Python effect-names
        // call.
        SXAndroidBridge.notifyWhenInstalled(this);
        mPreviewView.setProgressAnimation(R.anim.speed_fade_in);
        // The preview loads the same directorInput whose project colour and effect were set above.
        mPreviewView.load(directorInput);
    }

    @Override
    public void exportStarted(String format, int frames) {
        // Resets the secondary bar so an earlier export does not show through. The label is
        // formatted with the export format and frame count.
        mProgressLayout.progressView.setSecondaryProgress(0);
        String label = getString(R.string.progress_label_recording, format, frames);
        mProgressLayout.progressLabel.setText(label);
        // Shows the overlay, which hides the share controls and pauses the preview until the
        // export ends.
        setExportUiVisible(true, true);

        String tt = directorInput.parameters.aspect_ratio;
    }

    @Override
    public void exportProgress(int progress) {
        mProgressLayout.setProgress(progress);
    }

    /**
     * Asks the system media scanner to index the file at the given path through a broadcast. Any
     * exception is caught and nothing is reported.
     */
    public static void scanMediaFile(TextVideoMessengerShareActivity activity, String path) {
        try {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(path);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            activity.sendBroadcast(mediaScanIntent);
        } catch (Exception e) {

        }

    }

    public void dismissSnackbar() {
        try {
            // Dismisses the current snackbar, if one exists, with event code 3. Exceptions are
            // caught and ignored.
            if (mSnackbar != null) mSnackbar.dismiss(3);
        } catch (Exception e) {

        }
    }

    @Override
    public void exportFinished(String path, String format, int frames) {
        // The export overlay is removed first, whatever the outcome of the steps below.
        setExportUiVisible(false, true);

        if (mShareAfterExport) {
            // Only "gif" and "mp4" are shared; any other format falls through and shares nothing.
            // getFileUri can return null, and that value is passed on as is.
            switch (format) {
                case "gif": {
                    final String authority = getPackageName();
                    final File file = new File(path);
                    final Uri fileUri = getFileUri(file, authority);

                    ShareUtils.shareFile(this, fileUri, "image/gif", getString(R.string.sharing));
                }
                break;

                case "mp4": {
                    final String authority = getPackageName();
                    final File file = new File(path);
                    final Uri fileUri = getFileUri(file, authority);

                    ShareUtils.shareFile(this, fileUri, "video/mp4", getString(R.string.sharing));
                }
                break;
            }
        }
        else if (mSnackbarPending) {
            String label = getString(R.string.snackbar_label_saved, format, frames);
            mSnackbar = MessageBar.make(previewContainer, label);
            // Assumes the snackbar's first child is a SnackbarContentLayout, so the action text
            // can be recoloured green.
            TextView actionView = ((SnackbarContentLayout)mSnackbar.view.getChildAt(0)).getActionView();
            int mLabelColor = getResources().getColor(R.color.rainbow_green);
            actionView.setTextColor(mLabelColor);

            mSnackbar.setAction(R.string.snackbar_view_action, new OpenMediaClickListener(this, format, path));

            mSnackbar.show();
        }

        // The file is always scanned, whether it was shared, announced or neither, so it appears
        // in media listings.
        MediaScannerConnection.scanFile(this,
                new String[]{path},
                null,
                new ScanCompletedListener(this, 1));


        // Counts exports only when "ExportLegendAds" is true. The interstitial branch runs when
        // TotalCount % ClickCount == 0, with ClickCount defaulting to 2. For example, with count 0
        // it runs and the count becomes 1; with count 1 it is skipped and the count becomes 2. A
        // stored ClickCount of 0 would throw ArithmeticException.
        if (prefs2.getBoolean("ExportLegendAds", false)) {
            if (prefs2.getInt("TotalCount", 0) % prefs2.getInt("ClickCount", 2) == 0) {
                if (prefs2.getString("AllFull", "blank").equals("admob"))
                   adManager.handleInterstitialCycle(this,this);
                else if (prefs2.getString("AllFull", "blank").equals("adx"))
                    adManager.scheduleAdxInterstitial(this,this);
                else if (prefs2.getString("AllFull", "blank").equals("ad-adx")) {
                    adManager.handleInterstitialCycle(this,this);
                    adManager.scheduleAdxInterstitial(this,this);
                }


                if (prefs2.getString("AllFull", "blank").equals("admob"))
                    adManager.postBannerTask();
                else if (prefs2.getString("AllFull", "blank").equals("adx"))
                    adManager.postSecondTask();
                else if (prefs2.getString("AllFull", "blank").equals("ad-adx")) {
                    // For "ad-adx", the "sharefullads" toggle alternates between postBannerTask
                    // and postSecondTask on each qualifying export, starting with postBannerTask.
                    if (prefs2.getBoolean("sharefullads", true)) {
                        adManager.postBannerTask();
                        prefsEditor.putBoolean("sharefullads",false);
                    }
                    else {
                        adManager.postSecondTask();
                        prefsEditor.putBoolean("sharefullads",true);
                    }
                    prefsEditor.commit();
                    prefsEditor.apply();
                }


            }
            prefsEditor.putInt("TotalCount", prefs2.getInt("TotalCount", 0) + 1);
            prefsEditor.commit();
            prefsEditor.apply();

        }

        // Both flags are cleared so the next export starts with no pending share or snackbar.
        mSnackbarPending = false;
        mShareAfterExport = false;

        // Writing "back" marks a completed export, so the next onCreate takes the branch where
        // isError depends only on isOneTime.
        prefsEditor.putString("isBackVal","back");
        prefsEditor.commit();
        prefsEditor.apply();

    }

    @Override
    public void exportError() {

        // Shows a long toast, hides the overlay and drops any pending share or snackbar.
        Toast.makeText(this, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
        setExportUiVisible(false, true);
        mSnackbarPending = false;
        mShareAfterExport = false;
    }

    public Uri getFileUri(final File file, final String authority) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, authority + ".provider", file) : Uri.fromFile(file);
        } catch (final NullPointerException e) {

        }
        return null;
    }

    /**
     * controlsShown tracks the real state, so setControlsVisible runs only on a change and the
     * animation does not replay. Showing the overlay seeks the preview to 4000 and pauses it;
     * hiding it restarts playback.
     */
    public void setExportUiVisible(boolean exportUiVisible, boolean animate) {
        mProgressLayout.setVisibility(exportUiVisible ? View.VISIBLE : View.INVISIBLE);
        mProgressLayout.progressButton.setEnabled(exportUiVisible);

        if (exportUiVisible) {
            if (mShareControls.controlsShown) {
                mShareControls.setControlsVisible(0, false, animate);
                mShareControls.controlsShown = false;
            }
            mPreviewView.seekTo(4000);
            mPreviewView.pause();
        } else {
            if (!mShareControls.controlsShown) {
                mShareControls.setControlsVisible(0, true, animate);
                mShareControls.controlsShown = true;
            }
            mPreviewView.start();
        }
    }

    @Override
    public void onBackPressed() {
        // While an export runs, back cancels it and stays on screen. A second back press then
        // leaves the activity.
        if (mExportHelper.isExportRunning()) {
            mExportHelper.cancelExport(this);
            setExportUiVisible(false, true);
            mSnackbarPending = false;
            mShareAfterExport = false;
        } else {

            prefsEditor.putString("isBackVal","back");
            prefsEditor.commit();
            prefsEditor.apply();
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPreviewView.start();
        // Rebuilds the overlay from the helper's actual state without animation, since an export
        // may have ended or still be running while the activity was paused.
        setExportUiVisible(mExportHelper.isExportRunning(), false);
    }

    @Override
    public void onPause() {
        mPreviewView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this object. A newer instance
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        try {
            // scriptCallId is null if onSXDataInstalled never ran. Any exception from cancelling,
            // unbinding or clearing is caught, so destruction continues.
            SXPythonInterpreter.cancelCall(scriptCallId);
            mExportHelper.unbind();
            if (mExportHelper != null) {
                mExportHelper.clearListener();
                mExportHelper = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onSXDataInstalled() {
        // Calls get_text_effect_names in module director.api.mobile, passing the project as its
        // single JSON argument. The result is delivered to PythonResultListener, and the returned
        // id is stored for cancellation.
        scriptCallId = SXPythonInterpreter.executeFunction(
                "get_text_effect_names",
                "director.api.mobile",
                new String[]{directorInput.toJson()},
                new PythonResultListener(this));
    }

}
