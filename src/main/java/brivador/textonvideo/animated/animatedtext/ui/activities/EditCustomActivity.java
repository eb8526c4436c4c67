/*
 * Runs the editing screen for one animated-text template. onCreate reads the launch extras, loads
 * the background image and the Lottie composition, and wires tabs, colour swatches, text watchers
 * and seek bars to listener objects that call back into this activity by index. Up to four text
 * slots and a shape colour are held as strings; refreshTextViews pushes them into the EditTexts
 * and the animation view, and applyConfig swaps in a whole EditorConfig and reloads the
 * composition. The background choice is kept in lastBgPath, as either a file path or the marker
 * "color". startExport shows a blocking progress dialog, builds a MovieRenderer around the
 * background and animation views, and writes a timestamped MP4 into the save_path folder. Shared
 * preferences choose which native ad loader runs on the edit and export screens, and whether the
 * reward layout is offered.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import brivador.textonvideo.animated.animatedtext.R;
import androidx.core.content.ContextCompat;

import I2.p_2;

import app.ui.adapters.MediaGridAdapter;
import app.ui.adapters.AnimationAdapter;
import adapters.PresetAdapter;

import app.ads2.AdManager;

import app.ui.handlers.ActivityCallbackHandler;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.imagecrop.CropActivity;
import brivador.textonvideo.animated.animatedtext.views.SnowfallView;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import app.ui.callbacks.EditCustomClickListener;
import app.ui.callbacks.EditCustomTextWatcher;
import app.ui.callbacks.EditCustomSeekBarListener;
import app.ui.callbacks.NoOpDismissListener;
import app.ui.callbacks.ResolutionDialogListener;
import editor.FontAssetLoader;
import app.ui.callbacks.CompositionReadyListener;
import app.ui.callbacks.ValueTask;
import app.ui.callbacks.BackgroundColorTask;
import app.ui.callbacks.DialogActionListener;
import app.ui.callbacks.LoadDataTask;
import app.ui.callbacks.PrefsHelper;

import picker.ColorListener;

import utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;
import g.m_2;

import app.media2.UiHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import render.RenderTask;

import me.jfenn.colorpickerdialog.dialogs.ColorPickerDialog;

import o2.B_2;
import o2.g_2;
import o2.v_2;

import app.movie.BaseRenderer;
import app.movie.MovieRenderer;

import app.ads.AppConfig;

import app.media.MediaAdapter;

import app.async.PathUtils;

import model.EditorConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import image.loader.ImageRequest;

/**
 * Editor screen for one animated-text template. It loads a Lottie composition and background,
 * mirrors up to four text slots into EditTexts, and exports the result through MovieRenderer. The
 * latest instance is also published in the static instance.
 */
public class EditCustomActivity extends AppCompatActivity {

    /**
     * Assigned near the start of onCreate, before any view is looked up, so code that reads this
     * static gets the newest activity even while its setup is still running.
     */
    public static EditCustomActivity instance;
    public AnimationAdapter effectAdapter;
    public AnimationAdapter extraEffectAdapter;
    public MediaGridAdapter bgAdapter;
    public MediaGridAdapter animatedAdapter;
    public EditText text1;
    public EditText text2;
    public EditText text3;
    public EditText text4;
    public RelativeLayout text1Layout;
    public RelativeLayout text2Layout;
    public RelativeLayout text3Layout;
    public RelativeLayout text4Layout;
    public AppCompatSeekBar opacitySeek;
    public AppCompatSeekBar widthSeek;
    public AppCompatSeekBar heightSeek;
    public AppCompatSeekBar spacingSeek;
    public AppCompatSeekBar strokeSeek;
    public AppCompatSeekBar shadowSeek;
    public AppCompatSeekBar blurSeek;
    public AppCompatSeekBar glowSeek;
    public ArrayList list1 = new ArrayList<>();
    public ArrayList list2 = new ArrayList<>();
    public ArrayList list3 = new ArrayList<>();
    public ArrayList list4 = new ArrayList<>();
    /**
     * subName comes from the subname extra. If it contains an underscore, onCreate builds a
     * file-based backgroundPath from it. Otherwise the composition is read as the asset
     * subName/effect_name.
     */
    public String subName, bgUrl;
    /**
     * Slot texts. An empty string hides that slot's EditText, colour swatch and row in
     * refreshTextViews. Each one must be non-null, because its length is read there.
     */
    public String textValue1, textValue2, textValue3, textValue4;
    /**
     * Each value is passed to Color.parseColor, so a non-empty one must be in a form that method
     * accepts, such as "#RRGGBB". An empty string skips the colour step for that slot.
     */
    public String color1, color2, color3, color4, shapeColor;
    /**
     * Set only from the launch extras. applyConfig does not replace them, so the sizes given at
     * launch stay in force after another animation is picked.
     */
    public String size1, size2, size3, size4;
    /**
     * Parsed again from animWidthText and animHeightText on every refreshTextViews call. They also
     * supply the missing coordinate in setXPosition and setYPosition.
     */
    public float animWidth;
    public float animHeight;
    public String fontFile;
    public ImageView backButton, closeButton, watermarkButton;
    public String backgroundPath;
    public String effect_name;
    public ImageView color1View;
    public ImageView text1Color, text2Color, text3Color, text4Color;
    public ImageView shapeColorView;
    public RelativeLayout colorLayout;
    public LinearLayoutManager styleManager, colorManager, presetManager, fontManager, positionManager, sizeManager;
    public RecyclerView styleRecycler;
    public RecyclerView colorRecycler;
    public RecyclerView sizeRecycler;
    public RecyclerView fontRecycler;
    public RecyclerView presetRecycler;
    public RecyclerView positionRecycler;
    /**
     * Both are null until setXPosition or setYPosition first runs. While one of them is still
     * null, the other setter falls back to animWidth or animHeight for it.
     */
    public Float xPos, yPos;
    /**
     * Text forms of size and position, taken from the extras or from an EditorConfig.
     * animWidthText and animHeightText must parse as floats, or Float.parseFloat throws.
     */
    public String animWidthText, animHeightText, xPosText, yPosText, animationPath;
    public RelativeLayout styleLayout, toolLayout, rewardLayout;
    public RelativeLayout sizeLayout;
    public RelativeLayout positionLayout;
    public SnowfallView snowfallView;
    public ImageView fontTab, colorTab, sizeTab, positionTab, opacityTab, shapeTab, animTab, bgTab;
    public ImageView effectImage;
    public ImageView lottieEffect;
    public ImageView layerImage;
    public ImageView styleImage;
    /**
     * Compared against the literal "false". Only that value makes refreshTextViews reset the
     * opacity, width and height bars. Any other value, including "true", leaves the bars alone.
     */
    public String positionChanged;
    /**
     * Decides how loadAnimationWithFont reads animationPath: true reads it as an asset name, false
     * as a file path. applyConfig sets it to true. The fresh-launch branch of onCreate leaves it
     * false.
     */
    public boolean fromStorage = false;
    public boolean is_watermark_removed = false;
    /**
     * Rewritten by isRewardEnabled to match the current reward mode before the reward layout is
     * shown.
     */
    public String reward_text = "REMOVE WATERMARK TO WATCH VIDEO ADs";
    /**
     * One editor is opened in onCreate and reused by both the edit-screen and export-screen ad
     * alternation blocks.
     */
    public SharedPreferences.Editor editorr;
    public LottieAnimationView animationView;
    public View contentView;
    public ImageView backgroundView;
    public AdManager adManager;
    public g_2 positionAnimatableValue;
    public B_2 textDelegate;
    /**
     * Holds either the path of the shown background image or the marker "color" written by
     * applyBackgroundColor. onCreate's relaunch branch reads the same marker back from the
     * lastBgPath extra.
     */
    public String lastBgPath;
    /**
     * Valid only while lastBgPath is "color". It is the colour that a relaunch passes back as the
     * lastcolor extra.
     */
    public int colorBg;
    public SharedPreferences prefs;
    public FrameLayout exportFrame;
    public ImageButton exportClose;
    public ImageView exportOverlay;
    public AlertDialog exportDialog;
    public TextRoundCornerProgressBar progressBar;
    public ActivityCallbackHandler callbackHandler;
    public app.animation.Composition composition;
    public ArrayList effectList, extraEffectList, fontList, snowList;
    public RecyclerView itemsRecyclerView, effectListView, bgListView, fontListView, animatedListView, snowListView;
    public View textPanel, lottiePanel, iconsPanel, backgroundPanel, shapePanel, imagePanel;
    public View progressLayout, doneLayout;

    /**
     * Opens a colour picker that starts at initialColor, with alpha turned off and a fixed palette
     * of 50 preset colour resources, each resolved through ContextCompat.getColor. The choice is
     * reported to a ColorListener, which gets colorType, the layer text and the swatch to update.
     */
    public final void pickColor(int initialColor, final String text, final ImageView imageView, final String colorType) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        colorPickerDialog.withColor(initialColor);
        colorPickerDialog.withAlphaEnabled(false);
        colorPickerDialog.withPresets(
                ContextCompat.getColor(this, 2131099718),
                ContextCompat.getColor(this, 2131099729),
                ContextCompat.getColor(this, 2131099740),
                ContextCompat.getColor(this, 2131099751),
                ContextCompat.getColor(this, 2131099762),
                ContextCompat.getColor(this, 2131099764),
                ContextCompat.getColor(this, 2131099765),
                ContextCompat.getColor(this, 2131099766),
                ContextCompat.getColor(this, 2131099767),
                ContextCompat.getColor(this, 2131099719),
                ContextCompat.getColor(this, 2131099720),
                ContextCompat.getColor(this, 2131099721),
                ContextCompat.getColor(this, 2131099722),
                ContextCompat.getColor(this, 2131099723),
                ContextCompat.getColor(this, 2131099724),
                ContextCompat.getColor(this, 2131099725),
                ContextCompat.getColor(this, 2131099726),
                ContextCompat.getColor(this, 2131099727),
                ContextCompat.getColor(this, 2131099728),
                ContextCompat.getColor(this, 2131099730),
                ContextCompat.getColor(this, 2131099731),
                ContextCompat.getColor(this, 2131099732),
                ContextCompat.getColor(this, 2131099733),
                ContextCompat.getColor(this, 2131099734),
                ContextCompat.getColor(this, 2131099735),
                ContextCompat.getColor(this, 2131099736),
                ContextCompat.getColor(this, 2131099737),
                ContextCompat.getColor(this, 2131099738),
                ContextCompat.getColor(this, 2131099739),
                ContextCompat.getColor(this, 2131099741),
                ContextCompat.getColor(this, 2131099742),
                ContextCompat.getColor(this, 2131099743),
                ContextCompat.getColor(this, 2131099744),
                ContextCompat.getColor(this, 2131099745),
                ContextCompat.getColor(this, 2131099746),
                ContextCompat.getColor(this, 2131099747),
                ContextCompat.getColor(this, 2131099748),
                ContextCompat.getColor(this, 2131099749),
                ContextCompat.getColor(this, 2131099750),
                ContextCompat.getColor(this, 2131099752),
                ContextCompat.getColor(this, 2131099753),
                ContextCompat.getColor(this, 2131099754),
                ContextCompat.getColor(this, 2131099755),
                ContextCompat.getColor(this, 2131099756),
                ContextCompat.getColor(this, 2131099757),
                ContextCompat.getColor(this, 2131099758),
                ContextCompat.getColor(this, 2131099759),
                ContextCompat.getColor(this, 2131099760),
                ContextCompat.getColor(this, 2131099761),
                ContextCompat.getColor(this, 2131099763));
        // The trailing 0 is the ColorListener mode index. colorType tells the listener which slot
        // or shape the chosen colour belongs to.
        colorPickerDialog.withListener(new ColorListener(this, colorType, text, imageView, 0));
        // colorType is also the fragment tag, so two pickers opened for the same slot share one
        // tag in the fragment manager.
        colorPickerDialog.show(getSupportFragmentManager(), colorType);
    }

    /**
     * Shows a two-button dialog built by UiHelper. SET passes the given layer text to a
     * DialogActionListener. CANCEL goes to a ResolutionDialogListener, and dismissing the dialog
     * runs a listener that does nothing.
     */
    public final void showTextDialog(final String text) {
        UiHelper showAlert = new UiHelper(this, 9);
        showAlert.setLayoutId(3);
        showAlert.setTitle(getResources().getString(2131820886));
        showAlert.setMessage(getResources().getString(2131820887));
        showAlert.addButton("SET", -1, new DialogActionListener(0, this, text));
        showAlert.addButton("CANCEL", -65536, new ResolutionDialogListener(this, 3));
        showAlert.setOnDismissListener(new NoOpDismissListener());
        showAlert.show2();
    }


    /**
     * Renders the current preview to an MP4. The resolution must be 540, 720 or 1080; any other
     * value leaves the renderer's resolution as constructed. Steps: show the overlay, build and
     * show a non-cancelable full-screen progress dialog with an optional native ad, make sure the
     * save folder exists, configure a MovieRenderer, then call renderTo and post a RenderTask that
     * gets the output file.
     */
    public final void startExport(int resolution) {
        exportOverlay.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(2131558563, null);
        RelativeLayout adContainer = dialogView.findViewById(R.id.ad_container);
        // The ExportNative preference picks the ad loader. A missing preference reads as "blank",
        // which reaches the last branch and hides the ad container.
        if (prefs.getString("ExportNative", "blank").equals("admob")) {
            adManager.loadNativeAd(getApplicationContext(), this, adContainer, true);
        } else if (prefs.getString("ExportNative", "blank").equals("adx")) {
            adManager.loadAdxNativeAd(getApplicationContext(), this, adContainer, true);
        } else if (prefs.getString("ExportNative", "blank").equals("ad-adx")) {
            // Alternation mode. ExportNativeAds2 defaults to true, so the first export calls
            // loadNativeAd and stores false, the second calls loadAdxNativeAd and stores true, and
            // so on. The flag is written before the dialog is built, so the alternation advances
            // even when rendering later fails.
            if (prefs.getBoolean("ExportNativeAds2", true)) {
                adManager.loadNativeAd(getApplicationContext(), this, adContainer, true);
                editorr.putBoolean("ExportNativeAds2", false);
            } else {
                adManager.loadAdxNativeAd(getApplicationContext(), this, adContainer, true);
                editorr.putBoolean("ExportNativeAds2", true);
            }
            editorr.commit();
            editorr.apply();
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // progressBar, progressLayout and doneLayout are kept as fields so that code outside this
        // method can update the dialog while rendering runs.
        progressBar = dialogView.findViewById(R.id.progress_bar);
        progressLayout = dialogView.findViewById(brivador.textonvideo.animated.animatedtext.R.id.progressLayout);
        doneLayout = dialogView.findViewById(brivador.textonvideo.animated.animatedtext.R.id.doneLayout);
        builder2.setView(dialogView);
        exportDialog = builder2.create();
        exportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // -1 for both sizes means the dialog window matches its parent in width and height.
        exportDialog.getWindow().setLayout(-1, -1);
        exportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        exportDialog.getWindow().getAttributes().windowAnimations = 2131886338;
        Window window = exportDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // clear FLAG_BLUR_BEHIND
        params.flags &= -5;
        window.setAttributes(params);
        exportDialog.getWindow().setLayout(-1, -1);
        exportDialog.setCancelable(false);
        exportDialog.show();
        // Hides the export close button while the dialog is up.
        exportClose.setVisibility(View.GONE);

        // An empty save_path gives a File for the empty path. mkdirs is tried only when the folder
        // is missing, and its result is not checked.
        String outputPath = prefs.getString("save_path", "");
        File folder = new File(outputPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        MovieRenderer movieRenderer = new MovieRenderer();
        movieRenderer.context = getApplicationContext();
        movieRenderer.container = exportFrame;
        movieRenderer.imageView = backgroundView;
        movieRenderer.animationView = animationView;
        // Only these three exact values change the renderer's resolution. For example, 600 keeps
        // the value MovieRenderer was built with.
        if (resolution == 540) movieRenderer.resolution = MovieRenderer.RESOLUTION_540P;
        else if (resolution == 720) movieRenderer.resolution = MovieRenderer.RESOLUTION_720P;
        else if (resolution == 1080) movieRenderer.resolution = MovieRenderer.RESOLUTION_1080P;

        File file = new File(outputPath);
        Log.i("Renderer", "Generating movie...");
        // size[0] is the width and size[1] the height. The static fields on BaseRenderer are
        // shared by every renderer, so the latest export's size replaces any earlier one.
        int[] size = movieRenderer.resolution;
        BaseRenderer.outputWidth = size[0];
        BaseRenderer.outputHeight = size[1];

        // The file name is INTROTEXT_ followed by two digits each for year, month, day, hour,
        // minute and second, then .mp4. Two exports in the same second get the same name.
        String outputFileName = new SimpleDateFormat("'INTROTEXT_'yyMMddHHmmss'.mp4'").format(new Date());
        try {
            File outputFile = new File(file, outputFileName);
            movieRenderer.setContainerWidth(size[1]);

            // An IOException from renderTo closes the export dialog and reports the error here;
            // other exceptions thrown inside the outer try do the same below.
            try {
                movieRenderer.renderTo(outputFile);
                // new Handler() binds to the looper of the calling thread, so the RenderTask runs
                // on that thread once this method returns.
                Handler handler = new Handler();
                handler.post(new RenderTask(movieRenderer, handler, outputFile));
            } catch (IOException e) {
                e.printStackTrace();
                exportDialog.dismiss();
                // The error dialog needs the activity's window, not the application context.
                movieRenderer.context = this;
                movieRenderer.showRenderError();
            }

            // Logged whenever renderTo returns or its IOException was handled. It marks the end of
            // this call, not the end of the posted RenderTask.
            Log.i("Renderer", "Movie generation complete");
        } catch (Exception e) {
            exportDialog.dismiss();
            movieRenderer.context = this;
            movieRenderer.showRenderError();
            Log.e("Renderer", "Movie generation FAILED", e);
        }

        // Sits outside both try blocks, so the adapter is set on the success and failure paths
        // alike. It is set after the RenderTask has been posted.
        movieRenderer.adapter = new MediaAdapter(this, 4);
    }

    /**
     * Returns whether the reward layout should be shown, and sets reward_text to match.
     * "dailywatch" is true unless the stored dayofmonth equals today's day of the month: a stored
     * 14 with today 15 gives true, and with today 14 gives false. "watch" is always true. Any
     * other value, including the default "nowatch", gives false.
     */
    public final boolean isRewardEnabled() {
        // Only the day of the month is compared, so a value stored on the 14th of one month also
        // matches the 14th of any later month.
        int dd = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int first = prefs.getInt("dayofmonth", 0);
        if (prefs.getString("Reward", "nowatch").equals("dailywatch")) {
            reward_text = "REMOVE WATERMARK FOR ONE DAY TO WATCH VIDEO ADs";
            return first != dd;
        } else if (prefs.getString("Reward", "nowatch").equals("watch")) {
            reward_text = "REMOVE WATERMARK TO WATCH VIDEO ADs";
            return true;
        } else return false;
    }

    /**
     * Paints all five swatches (four text slots plus the shape) with one colour resource. Each
     * swatch background must be a GradientDrawable, or the cast throws ClassCastException.
     */
    public final void resetPanelColors() {
        ((GradientDrawable) text1Color.getBackground()).setColor(getResources().getColor(2131100059));
        ((GradientDrawable) text2Color.getBackground()).setColor(getResources().getColor(2131100059));
        ((GradientDrawable) text3Color.getBackground()).setColor(getResources().getColor(2131100059));
        ((GradientDrawable) text4Color.getBackground()).setColor(getResources().getColor(2131100059));
        ((GradientDrawable) shapeColorView.getBackground()).setColor(getResources().getColor(2131100059));
    }

    /**
     * Passes the "**" pattern, the layer name and a BackgroundColorTask for the swatch and colour
     * to the animation view. refreshTextViews uses the slot's text as the layer name, so the
     * colour targets a layer named after that text.
     */
    public final void applyColorFilter(String layerName, final ImageView imageView, final int color) {
        this.animationView.d(new t2.e_2("**", layerName), 1, new BackgroundColorTask(imageView, color));
    }

    /**
     * Loads an EditorConfig as the current template: copies its texts, colours, sizes-as-text and
     * position flag into the fields, publishes it in AppConfig.editorConfig, refreshes the slots,
     * then loads config.animation as an asset. A CompositionReadyListener with index 3 takes over
     * once the composition is ready.
     */
    public final void applyConfig(EditorConfig config, boolean useLastPosition) {
        String layerName = config.animation;
        textValue1 = config.text1;
        textValue2 = config.text2;
        textValue3 = config.text3;
        textValue4 = config.text4;
        color1 = config.color1;
        color2 = config.color2;
        color3 = config.color3;
        color4 = config.color4;
        shapeColor = config.shapeColor;
        animWidthText = config.animWidth;
        animHeightText = config.animHeight;
        positionChanged = config.positionChanged;
        // When useLastPosition is false, xPosText and yPosText keep the values from the previous
        // template.
        if (useLastPosition) {
            xPosText = config.xPosition;
            yPosText = config.yPosition;
        }
        AppConfig.editorConfig = config;

        // Runs before the seek bars are set below, so these settings win over the halved values
        // that refreshTextViews writes when positionChanged is "false". For example, with an
        // animWidth of 400 the bar is first set to 200 and then to 400.
        refreshTextViews();

        this.animationPath = layerName;
        // Marks animationPath as an asset name, so a later loadAnimationWithFont reads it with
        // AppUtils.readAsset.
        this.fromStorage = true;
        resetPanelColors();
        // Opacity starts at 50 here, while refreshTextViews uses 100 for a new template.
        opacitySeek.setProgress(50);
        widthSeek.setProgress((int) animWidth);
        heightSeek.setProgress((int) animHeight);

        textDelegate = new B_2(animationView);
        animationView.setTextDelegate(textDelegate);
        // Lottie's setAnimation(String) reads the composition from the app assets under that name.
        animationView.setAnimation(layerName);
        animationView.i();
        animationView.f(true);
        animationView.h();
        animationView.c(new CompositionReadyListener(this, 3));
    }

    /** An animation picked in the effects lists (the list entries are EditorConfigs). */
    public final void applyAnimation(model.AnimationItem item, boolean useLastPosition) {
        // Every entry passed in must be an EditorConfig, or the cast throws ClassCastException.
        applyConfig((EditorConfig) item, useLastPosition);
    }

    /**
     * Rebuilds the composition from animationPath, read as an asset when fromStorage is set and
     * from a file path otherwise. Any failure, including a missing font asset, is logged and skips
     * the remaining steps, so no composition listener is attached.
     */
    public final void loadAnimationWithFont(String fontName) {
        try {
            B_2 delegate = new B_2(this.animationView);
            this.textDelegate = delegate;
            this.animationView.setTextDelegate(delegate);
            if (!this.fromStorage) {
                this.animationView.j(AppUtils.readFile(this.animationPath));
            } else {
                String animationPath = this.animationPath;
                this.animationView.j(AppUtils.readAsset(getApplicationContext(), animationPath));
            }
            this.animationView.i();
            this.animationView.f(true);
            this.animationView.h();
            // The returned Typeface is not kept. An empty fontName still builds the path "fonts/".
            Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/" + fontName);
            this.animationView.setFontAssetDelegate(new FontAssetLoader());
            this.animationView.c(new CompositionReadyListener(this, 1));
        } catch (Exception e) {
            Log.e("EditCustomActivity", "Could not load animation " + this.animationPath, e);
        }
    }

    /** Records the font picked in the fonts list; the caller has reloaded the animation with it. */
    public final void applyFont(String fontName) {
        this.fontFile = fontName;
    }

    /**
     * Moves the animation to (x, current Y). It uses the first entry of the list that r.g returns
     * for the "**" pattern, and falls back to animHeight while yPos is null. For example, x = 300
     * with yPos null and animHeight 540 gives the point (300, 540).
     */
    public final void setXPosition(float x) {
        List<t2.e_2> list = this.animationView.r.g(new t2.e_2("**"));
        this.xPos = Float.valueOf(x);
        Float yPos2 = this.yPos;
        if (yPos2 == null) {
            yPos2 = Float.valueOf(this.animHeight);
        }
        try {
            this.animationView.d(list.get(0), v_2.b, new g.e_2(new PointF(x, yPos2.floatValue())));
        } catch (IndexOutOfBoundsException ignored) {
            Toast.makeText(getApplicationContext(), "Something went wrong while setting Y axis", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors setXPosition for the other axis. For example, y = 200 with xPos null and animWidth
     * 960 gives the point (960, 200).
     */
    public final void setYPosition(float y) {
        List<t2.e_2> list = this.animationView.r.g(new t2.e_2("**"));
        this.yPos = Float.valueOf(y);
        Float xPos2 = this.xPos;
        if (xPos2 == null) {
            xPos2 = Float.valueOf(this.animWidth);
        }
        try {
            this.animationView.d(list.get(0), v_2.b, new g.e_2(new PointF(xPos2.floatValue(), y)));
        } catch (IndexOutOfBoundsException ignored) {
            Toast.makeText(getApplicationContext(), "Something went wrong while setting X axis", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. Code 100 is the image picker result. It must carry a non-empty
        // "ImagePickerImages" list, because get(0) on an empty list throws.
        if (requestCode == 100 && resultCode == -1 && intent != null) {
            // mkdir creates only the last folder of the path, so bg_path's parent folder must
            // already exist.
            if (!new File(prefs.getString("bg_path", "")).exists()) {
                new File(prefs.getString("bg_path", "")).mkdir();
            }
            app.model.HistoryEntry image = (app.model.HistoryEntry) intent.getParcelableArrayListExtra("ImagePickerImages").get(0);
            Intent cropIntent = new Intent(this, CropActivity.class);
            cropIntent.putExtra("from", "edit");
            cropIntent.putExtra("image_uri", image.value);
            // Cropping is started with startActivity rather than for a result, so no result comes
            // back to this method from CropActivity.
            startActivity(cropIntent);
        } else if (requestCode == 101 && resultCode == -1) {
            this.bgAdapter.notifyDataSetChanged();
        } else if (requestCode == 102 && resultCode == -1) {
            this.animatedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are added before setContentView so they are in place when the layout is
        // first shown.
        getWindow().addFlags(128);
        setContentView(R.layout.activity_edit_custom);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editorr = prefs.edit();
        adManager = new AdManager(getApplicationContext());
        // Published before the views exist, so a reader of instance during onCreate can find null
        // view fields.
        instance = this;
        this.fromStorage = false;
        this.is_watermark_removed = false;
        RelativeLayout nativeAdContainer = findViewById(R.id.ad_container);

        // Same three-mode ad choice as in startExport, keyed by EditNative. EditNativeAds1 is the
        // alternation flag: it defaults to true, so the first launch calls loadNativeAd.
        if (prefs.getString("EditNative", "blank").equals("admob")) {
            adManager.loadNativeAd(getApplicationContext(), this, nativeAdContainer, true);
        } else if (prefs.getString("EditNative", "blank").equals("adx")) {
            adManager.loadAdxNativeAd(getApplicationContext(), this, nativeAdContainer, true);
        } else if (prefs.getString("EditNative", "blank").equals("ad-adx")) {
            if (prefs.getBoolean("EditNativeAds1", true)) {
                adManager.loadNativeAd(getApplicationContext(), this, nativeAdContainer, true);
                editorr.putBoolean("EditNativeAds1", false);
            } else {
                adManager.loadAdxNativeAd(getApplicationContext(), this, nativeAdContainer, true);
                editorr.putBoolean("EditNativeAds1", true);
            }
            editorr.commit();
            editorr.apply();
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }


        callbackHandler = new ActivityCallbackHandler(this, 1);

        backgroundView = findViewById(R.id.background_view);
        closeButton = findViewById(R.id.close_button);
        backButton = findViewById(R.id.back_button_01c0);
        animationView = findViewById(R.id.animation_view);

        contentView = findViewById(R.id.content_view);
        watermarkButton = findViewById(R.id.watermark_button);
        snowfallView = findViewById(R.id.snowfall_view);
        opacitySeek = findViewById(R.id.opacity_seek);
        widthSeek = findViewById(R.id.width_seek);
        heightSeek = findViewById(R.id.height_seek);
        spacingSeek = findViewById(R.id.spacing_seek);
        strokeSeek = findViewById(R.id.stroke_seek);
        shadowSeek = findViewById(R.id.shadow_seek);
        blurSeek = findViewById(R.id.blur_seek);
        glowSeek = findViewById(R.id.glow_seek);
        LinearLayout text1Container = findViewById(R.id.text1_container);
        LinearLayout text2Container = findViewById(R.id.text2_container);
        LinearLayout text3Container = findViewById(R.id.text3_container);
        LinearLayout text4Container = findViewById(R.id.text4_container);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        shapeColorView = findViewById(R.id.shape_color_view);
        text1Color = findViewById(R.id.text1_color);
        text2Color = findViewById(R.id.text2_color);
        text3Color = findViewById(R.id.text3_color);
        text4Color = findViewById(R.id.text4_color);
        exportOverlay = findViewById(R.id.export_overlay);
        exportFrame = findViewById(R.id.export_frame);
        exportClose = findViewById(R.id.export_close);
        styleLayout = findViewById(R.id.style_layout);
        toolLayout = findViewById(R.id.tool_layout);
        rewardLayout = findViewById(R.id.reward_layout_02f0);
        fontTab = findViewById(2131362210);
        colorTab = findViewById(R.id.color_tab);
        sizeTab = findViewById(R.id.size_tab);
        positionTab = findViewById(R.id.position_tab);
        opacityTab = findViewById(R.id.opacity_tab);
        shapeTab = findViewById(R.id.shape_tab);
        animTab = findViewById(R.id.anim_tab);
        bgTab = findViewById(R.id.bg_tab);

        // 2131362210 is the same id that fontTab is looked up by, so the font tab starts selected.
        highlightTab(2131362210);
        // Each EditCustomClickListener gets this activity and an index. Indices 13 to 20 belong to
        // the eight tabs, 0 to 3 to the close, back, reward and watermark buttons, 4 to 7 to the
        // four image buttons, and 8 to 12 to the colour swatches.
        fontTab.setOnClickListener(new EditCustomClickListener(this, 13));
        colorTab.setOnClickListener(new EditCustomClickListener(this, 14));
        sizeTab.setOnClickListener(new EditCustomClickListener(this, 15));
        positionTab.setOnClickListener(new EditCustomClickListener(this, 16));
        opacityTab.setOnClickListener(new EditCustomClickListener(this, 17));
        shapeTab.setOnClickListener(new EditCustomClickListener(this, 18));
        animTab.setOnClickListener(new EditCustomClickListener(this, 19));
        bgTab.setOnClickListener(new EditCustomClickListener(this, 20));

        closeButton.setOnClickListener(new EditCustomClickListener(this, 0));
        backButton.setOnClickListener(new EditCustomClickListener(this, 1));
        rewardLayout.setOnClickListener(new EditCustomClickListener(this, 2));
        watermarkButton.setOnClickListener(new EditCustomClickListener(this, 3));
        // getExtras() must be non-null, and subname, anim_width and anim_height must be present,
        // because they are used below without null checks.
        subName = this.getIntent().getExtras().getString("subname");
        effect_name = this.getIntent().getExtras().getString("Effect_name");
        textValue1 = this.getIntent().getExtras().getString("edittext1");
        textValue2 = this.getIntent().getExtras().getString("edittext2");
        textValue3 = this.getIntent().getExtras().getString("edittext3");
        textValue4 = this.getIntent().getExtras().getString("edittext4");
        bgUrl = this.getIntent().getExtras().getString("bg_url");
        color1 = this.getIntent().getExtras().getString("color1");
        color2 = this.getIntent().getExtras().getString("color2");
        color3 = this.getIntent().getExtras().getString("color3");
        color4 = this.getIntent().getExtras().getString("color4");
        size1 = this.getIntent().getExtras().getString("size1");
        size2 = this.getIntent().getExtras().getString("size2");
        size3 = this.getIntent().getExtras().getString("size3");
        size4 = this.getIntent().getExtras().getString("size4");
        positionChanged = this.getIntent().getExtras().getString("is_pos_chnage");
        shapeColor = this.getIntent().getExtras().getString("color_shape");
        // This read and the later reads whose results are not assigned have no effect on the state
        // of this activity.
        this.getIntent().getExtras().getString("thumb_img");
        animWidthText = this.getIntent().getExtras().getString("anim_width");
        animHeightText = this.getIntent().getExtras().getString("anim_height");
        this.getIntent().getExtras().getString("Scale");
        xPosText = this.getIntent().getExtras().getString("X_position");
        yPosText = this.getIntent().getExtras().getString("Y_position");
        fontFile = this.getIntent().getExtras().getString("font_file");
        this.getIntent().getExtras().getString("Opacity");
        this.getIntent().getExtras().getString("isnew");
        this.getIntent().getExtras().getString("isdownload");
        this.getIntent().getExtras().getString("isavailable");

        this.getIntent().getExtras().getBoolean("isOnline");
        // For example, subName "winter_2" gives the part before its last underscore, "winter". The
        // builder holds the text from PrefsHelper.appendPref for bg_path, then "winter/", and is
        // then passed with subName and "/" to PathUtils.appendAndBuild. Without an underscore,
        // backgroundPath stays null and the asset branch below is used.
        if (subName.contains("_")) {
            StringBuilder append = new StringBuilder();
            PrefsHelper.appendPref(prefs, "bg_path", "", append, "/");
            append.append(subName.substring(0, subName.lastIndexOf(95)));
            append.append("/");
            this.backgroundPath = PathUtils.appendAndBuild(append, subName, "/");
        }

        // These parses throw if the width or height extra is missing or not numeric, which stops
        // onCreate.
        animWidth = Float.parseFloat(animWidthText);
        animHeight = Float.parseFloat(animHeightText);
        // Decided by the Reward preference through isRewardEnabled. The relaunch branch can hide
        // the layout again later.
        if (isRewardEnabled()) {
            rewardLayout.setVisibility(View.VISIBLE);
        } else {
            rewardLayout.setVisibility(View.GONE);
        }

        styleRecycler = findViewById(R.id.style_recycler);
        colorRecycler = findViewById(R.id.color_recycler);
        sizeRecycler = findViewById(R.id.size_recycler);
        fontRecycler = findViewById(R.id.font_recycler);
        presetRecycler = findViewById(R.id.preset_recycler);
        positionRecycler = findViewById(R.id.position_recycler);

        sizeLayout = findViewById(R.id.size_layout);
        effectImage = findViewById(R.id.effect_image);

        positionLayout = findViewById(R.id.position_layout);
        lottieEffect = findViewById(R.id.lottie_effect);

        colorLayout = findViewById(R.id.color_layout);
        text1Layout = findViewById(R.id.text1_layout);
        text2Layout = findViewById(R.id.text2_layout);
        text3Layout = findViewById(R.id.text3_layout);
        text4Layout = findViewById(R.id.text4_layout);

        layerImage = findViewById(R.id.layer_image);
        styleImage = findViewById(R.id.style_image);
        itemsRecyclerView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.itemsRecyclerView);
        effectListView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.effectListView);
        bgListView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.bgListView);
        fontListView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.fontListView);
        animatedListView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.animatedListView);
        snowListView = findViewById(brivador.textonvideo.animated.animatedtext.R.id.snowListView);
        textPanel = findViewById(brivador.textonvideo.animated.animatedtext.R.id.textPanel);
        lottiePanel = findViewById(brivador.textonvideo.animated.animatedtext.R.id.lottiePanel);
        iconsPanel = findViewById(brivador.textonvideo.animated.animatedtext.R.id.iconsPanel);
        backgroundPanel = findViewById(brivador.textonvideo.animated.animatedtext.R.id.backgroundPanel);
        shapePanel = findViewById(brivador.textonvideo.animated.animatedtext.R.id.shapePanel);
        imagePanel = findViewById(brivador.textonvideo.animated.animatedtext.R.id.imagePanel);
        // An empty fontpath extra marks a fresh launch from a template. A non-empty fontpath marks
        // a relaunch that restores the previous editing state from the extras and
        // AppConfig.editorConfig.
        if (this.getIntent().getExtras().getString("fontpath", "").length() == 0) {
            // Backgrounds named Image1.jpg are loaded with Glide from the path built by
            // PrefsHelper.appendPref from bg_path with bgUrl appended. Other names go through
            // ImageRequest from backgroundPath plus bgUrl.
            if (this.bgUrl.contains("Image1.jpg")) {
                RequestManager requestManager = Glide.c(this).d(this);
                StringBuilder imagePath = new StringBuilder();
                PrefsHelper.appendPref(prefs, "bg_path", "", imagePath, "/");
                requestManager.load(imagePath.append(this.bgUrl).toString()).apply(p_2.b).p().into(this.backgroundView);
                StringBuilder bgPathBuilder = new StringBuilder();
                PrefsHelper.appendPref(prefs, "bg_path", "", bgPathBuilder, "/");
                this.lastBgPath = bgPathBuilder + this.bgUrl;
            } else {
                ImageRequest instance = ImageRequest.of(backgroundView);
                File file = new File(backgroundPath + bgUrl);
                instance.setSourceFile(file);
                instance.submit();
                this.lastBgPath = backgroundPath + bgUrl;
            }

            B_2 delegate = new B_2(animationView);
            textDelegate = delegate;
            animationView.setTextDelegate(delegate);
            // A failed read leaves the view without a new composition. The error is swallowed, and
            // animationPath is set only when the read succeeds.
            try {
                // A non-null backgroundPath means the template lives in a downloaded folder.
                // Otherwise it is read from the assets under subName.
                if (this.backgroundPath != null) {
                    String animationPath = backgroundPath + effect_name;
                    this.animationView.j(AppUtils.readFile(animationPath));
                    this.animationPath = backgroundPath + effect_name;
                } else {
                    String animationPath = subName + "/" + effect_name;
                    this.animationView.j(AppUtils.readAsset(getApplicationContext(), animationPath));
                    this.animationPath = subName + "/" + effect_name;
                }
            } catch (Exception ignored) {
            }
            this.animationView.i();
            this.animationView.f(true);
            this.animationView.h();
            Typeface.createFromAsset(getAssets(), "fonts/" + fontFile);
            this.animationView.setFontAssetDelegate(new FontAssetLoader());
            // Index 0 selects the fresh-launch handling in CompositionReadyListener.
            // loadAnimationWithFont uses 1 and applyConfig uses 3.
            this.animationView.c(new CompositionReadyListener(this, 0));
        } else {
            // A relaunch can carry an earlier watermark removal. The reward layout is hidden then,
            // whatever isRewardEnabled decided above.
            this.is_watermark_removed = this.getIntent().getExtras().getBoolean("isWatermarkremove", false);
            if (this.is_watermark_removed) {
                rewardLayout.setVisibility(View.GONE);
            }
            // Defaults to true, so a relaunch without the extra treats animationPath as an asset
            // name.
            this.fromStorage = this.getIntent().getExtras().getBoolean("isfromAsset", true);
            this.animationPath = this.getIntent().getExtras().getString("lastAnimation", "");
            if (this.fromStorage) {
                // AppConfig.editorConfig must have been set earlier, for example by applyConfig.
                // If it is null, reading its fields throws NullPointerException.
                EditorConfig config = AppConfig.editorConfig;
                String fontPath = this.getIntent().getExtras().getString("fontpath", "");
                textValue1 = config.text1;
                textValue2 = config.text2;
                textValue3 = config.text3;
                textValue4 = config.text4;
                color1 = config.color1;
                color2 = config.color2;
                color3 = config.color3;
                color4 = config.color4;
                shapeColor = config.shapeColor;
                animWidthText = config.animWidth;
                animHeightText = config.animHeight;
                positionChanged = config.positionChanged;
                xPosText = config.xPosition;
                yPosText = config.yPosition;
                AppConfig.editorConfig = config;
                // The slots are refreshed before the animation is reloaded with the saved font
                // path.
                refreshTextViews();
                loadAnimationWithFont(fontPath);
            } else {
                loadAnimationWithFont(this.getIntent().getExtras().getString("fontpath", ""));
            }

            // "color" is the marker written by applyBackgroundColor, so a relaunch restores a
            // plain colour from the lastcolor extra instead of an image.
            if (this.getIntent().getExtras().getString("lastBgPath", "").equals("color")) {
                applyBackgroundColor(this.getIntent().getExtras().getInt("lastcolor"));
            }else {
                this.lastBgPath = this.getIntent().getExtras().getString("lastBgPath", "");
                ImageRequest instance = ImageRequest.of(backgroundView);
                File file = new File(this.lastBgPath);
                instance.setSourceFile(file);
                instance.submit();
            }
        }

        text1Color.setOnClickListener(new EditCustomClickListener(this, 8));
        text2Color.setOnClickListener(new EditCustomClickListener(this, 9));
        text3Color.setOnClickListener(new EditCustomClickListener(this, 10));
        text4Color.setOnClickListener(new EditCustomClickListener(this, 11));
        shapeColorView.setOnClickListener(new EditCustomClickListener(this, 12));

        // Runs on both branches. In the restore path, refreshTextViews has already run once, so it
        // runs a second time here.
        resetPanelColors();
        refreshTextViews();
        // Watchers are attached after the texts are filled in, so setText above does not fire
        // them. Indices 0 to 3 match the four slots.
        text1.addTextChangedListener(new EditCustomTextWatcher(this, 0));
        text2.addTextChangedListener(new EditCustomTextWatcher(this, 1));
        text3.addTextChangedListener(new EditCustomTextWatcher(this, 2));
        text4.addTextChangedListener(new EditCustomTextWatcher(this, 3));
        // Indices 4 to 7 are opacity, width, height and spacing. Stroke, shadow, blur and glow use
        // 0 to 3.
        opacitySeek.setOnSeekBarChangeListener(new EditCustomSeekBarListener(this, 4));
        widthSeek.setOnSeekBarChangeListener(new EditCustomSeekBarListener(this, 5));
        heightSeek.setOnSeekBarChangeListener(new EditCustomSeekBarListener(this, 6));
        spacingSeek.setOnSeekBarChangeListener(new EditCustomSeekBarListener(this, 7));
        strokeSeek.setOnSeekBarChangeListener(new EditCustomSeekBarListener(this, 0));
        shadowSeek.setOnSeekBarChangeListener(new EditCustomSeekBarListener(this, 1));
        blurSeek.setOnSeekBarChangeListener(new EditCustomSeekBarListener(this, 2));
        glowSeek.setOnSeekBarChangeListener(new EditCustomSeekBarListener(this, 3));
        effectImage.setOnClickListener(new EditCustomClickListener(this, 4));
        lottieEffect.setOnClickListener(new EditCustomClickListener(this, 5));
        layerImage.setOnClickListener(new EditCustomClickListener(this, 6));
        styleImage.setOnClickListener(new EditCustomClickListener(this, 7));

        // Each recycler gets its own horizontal manager, because a LinearLayoutManager can be
        // attached to only one RecyclerView.
        this.styleManager = new LinearLayoutManager(getApplicationContext());
        this.styleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.colorManager = new LinearLayoutManager(getApplicationContext());
        this.colorManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.presetManager = new LinearLayoutManager(getApplicationContext());
        this.presetManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.fontManager = new LinearLayoutManager(getApplicationContext());
        this.fontManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.positionManager = new LinearLayoutManager(getApplicationContext());
        this.positionManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.sizeManager = new LinearLayoutManager(getApplicationContext());
        this.sizeManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        styleRecycler.setLayoutManager(this.styleManager);
        colorRecycler.setLayoutManager(this.colorManager);
        sizeRecycler.setLayoutManager(this.sizeManager);
        fontRecycler.setLayoutManager(this.fontManager);
        positionRecycler.setLayoutManager(this.positionManager);
        presetRecycler.setLayoutManager(this.presetManager);
        // The preset list is the only recycler that gets its adapter here. The others are filled
        // by the LoadDataTasks below.
        presetRecycler.setAdapter(new PresetAdapter());

        // Six LoadDataTasks start in the order 1, 0, 3, 2, 4, 5. Plain AsyncTask.execute uses the
        // serial executor, so they run one at a time in that order.
        new LoadDataTask(this, 1).execute(new Void[0]);
        new LoadDataTask(this, 0).execute(new Void[0]);
        new LoadDataTask(this, 3).execute(new Void[0]);
        new LoadDataTask(this, 2).execute(new Void[0]);
        new LoadDataTask(this, 4).execute(new Void[0]);
        new LoadDataTask(this, 5).execute(new Void[0]);
    }

    /**
     * Selects the tab whose id equals selectId and deselects the other seven. An id not in the
     * list leaves every tab deselected.
     */
    public final void highlightTab(int selectId) {
        int[] tabIds = {2131362210, R.id.color_tab, R.id.size_tab, R.id.position_tab, R.id.opacity_tab, R.id.shape_tab, R.id.anim_tab, R.id.bg_tab};
        for (int tabId : tabIds) {
            if (selectId == tabId) {
                findViewById(tabId).setSelected(true);
            } else {
                findViewById(tabId).setSelected(false);
            }
        }
    }

    /**
     * Selects the tab view of a panel id (R.id.pattern_id ... R.id.background_id, in the order of
     * the tab ids in highlightTab).
     */
    public final void selectTab(int panelId) {
        // Panels and tabs pair by position. For example, R.id.icons_id is at index 2 and selects
        // R.id.size_tab. A panel id not in the list changes nothing, so the previous selection
        // stays.
        int[] panelIds = {brivador.textonvideo.animated.animatedtext.R.id.pattern_id, brivador.textonvideo.animated.animatedtext.R.id.frame_id,
                brivador.textonvideo.animated.animatedtext.R.id.icons_id, brivador.textonvideo.animated.animatedtext.R.id.text_id,
                brivador.textonvideo.animated.animatedtext.R.id.shape_id, brivador.textonvideo.animated.animatedtext.R.id.image_id,
                brivador.textonvideo.animated.animatedtext.R.id.lottie_id, brivador.textonvideo.animated.animatedtext.R.id.background_id};
        int[] tabIds = {2131362210, R.id.color_tab, R.id.size_tab, R.id.position_tab, R.id.opacity_tab, R.id.shape_tab, R.id.anim_tab, R.id.bg_tab};
        for (int i = 0; i < panelIds.length; i++) {
            if (panelIds[i] == panelId) {
                highlightTab(tabIds[i]);
            }
        }
    }

    /**
     * Passes the "**" pattern, the layer name and v_2.x to the animation view, with a ValueTask of
     * mode 0 that carries the size.
     */
    public final void applySize(String layerName, final Float sizeValue) {
        this.animationView.d(new t2.e_2("**", layerName), v_2.x, new ValueTask(0, this, sizeValue));
    }

    /**
     * Clearing the bitmap lets the background colour show through. lastBgPath becomes the "color"
     * marker that a relaunch checks for.
     */
    public final void applyBackgroundColor(final int color) {
        this.colorBg = color;
        this.lastBgPath = "color";
        this.backgroundView.setImageBitmap(null);
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * For each of the four slots, a non-empty text shows the slot and applies its colour and size
     * to the layer named by that text, and an empty text hides it. It then applies or clears the
     * shape colour, parses animWidth and animHeight, and resets the seek bars when positionChanged
     * is "false".
     */
    public final void refreshTextViews() {
        if (textValue1.length() > 0) {
            text1.setVisibility(View.VISIBLE);
            text1Color.setVisibility(View.VISIBLE);
            text1Layout.setVisibility(View.VISIBLE);
            text1.setText(textValue1);
            // The colour and size strings must be non-null even when they are empty. A non-empty
            // value that does not parse throws from Color.parseColor or Float.parseFloat.
            if (color1.length() > 0) {
                applyColorFilter(textValue1, text1Color, Color.parseColor(color1));
            }
            if (size1.length() > 0) {
                applySize(textValue1, Float.parseFloat(size1));
            }
        } else {
            text1.setVisibility(View.GONE);
            text1Color.setVisibility(View.GONE);
            text1Layout.setVisibility(View.GONE);
        }
        if (textValue2.length() > 0) {
            text2.setVisibility(View.VISIBLE);
            text2Color.setVisibility(View.VISIBLE);
            text2Layout.setVisibility(View.VISIBLE);
            text2.setText(textValue2);
            if (color2.length() > 0) {
                applyColorFilter(textValue2, text2Color, Color.parseColor(color2));
            }
            if (size2.length() > 0) {
                applySize(textValue2, Float.parseFloat(size2));
            }
        } else {
            text2.setVisibility(View.GONE);
            text2Color.setVisibility(View.GONE);
            text2Layout.setVisibility(View.GONE);
        }
        if (textValue3.length() > 0) {
            text3.setVisibility(View.VISIBLE);
            text3Color.setVisibility(View.VISIBLE);
            text3Layout.setVisibility(View.VISIBLE);
            text3.setText(textValue3);
            if (color3.length() > 0) {
                applyColorFilter(textValue3, text3Color, Color.parseColor(color3));
            }
            if (size3.length() > 0) {
                applySize(textValue3, Float.parseFloat(size3));
            }
        } else {
            text3.setVisibility(View.GONE);
            text3Color.setVisibility(View.GONE);
            text3Layout.setVisibility(View.GONE);
        }
        if (textValue4.length() > 0) {
            text4.setVisibility(View.VISIBLE);
            text4Color.setVisibility(View.VISIBLE);
            text4Layout.setVisibility(View.VISIBLE);
            text4.setText(textValue4);
            if (color4.length() > 0) {
                applyColorFilter(textValue4, text4Color, Color.parseColor(color4));
            }
            if (size4.length() > 0) {
                applySize(textValue4, Float.parseFloat(size4));
            }
        } else {
            text4.setVisibility(View.GONE);
            text4Color.setVisibility(View.GONE);
            text4Layout.setVisibility(View.GONE);
        }
        if (shapeColor.length() > 0) {
            int parseColor = Color.parseColor(shapeColor);
            // The shape colour goes to every layer matched by "**" through a ValueTask of mode 2,
            // which wraps the animation view and an m_2 with the parsed colour.
            this.animationView.r.a(new t2.e_2("**"), v_2.y, new ValueTask(2, this.animationView, new m_2(parseColor, 4, this)));
        } else {
            // With no shape colour, the swatch gets the same colour resource that resetPanelColors
            // uses.
            this.shapeColorView.setColorFilter(getResources().getColor(2131100059));
        }
        this.animWidth = Float.parseFloat(this.animWidthText);
        this.animHeight = Float.parseFloat(this.animHeightText);
        if (this.positionChanged.equals("false")) {
            this.opacitySeek.setProgress(100);
            // The cast binds before the division. For example, an animWidth of 541.7 becomes 541,
            // and 541 / 2 gives a progress of 270.
            this.widthSeek.setProgress((int) this.animWidth / 2);
            this.heightSeek.setProgress((int) this.animHeight / 2);
        }
    }

    @Override
    public final void onBackPressed() {
        // With no panel open, back leaves the screen, unless the colour tab is selected. In that
        // case it restores effectAdapter and falls through to reset the panels instead of leaving.
        if (styleLayout.getVisibility() != View.VISIBLE && colorRecycler.getVisibility() != View.VISIBLE && colorLayout.getVisibility() != View.VISIBLE && sizeLayout.getVisibility() != View.VISIBLE && positionLayout.getVisibility() != View.VISIBLE && toolLayout.getVisibility() != View.VISIBLE) {
            if (!colorTab.isSelected()) {
                super.onBackPressed();
                return;
            } else {
                styleRecycler.setAdapter(effectAdapter);
            }
        }
        // Reached when a panel is open, or when the colour tab is selected with no panel open.
        // Every panel is closed, the style list is shown again and the font tab is selected.
        styleLayout.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        sizeLayout.setVisibility(View.GONE);
        positionLayout.setVisibility(View.GONE);
        toolLayout.setVisibility(View.GONE);
        styleRecycler.setVisibility(View.VISIBLE);
        highlightTab(2131362210);
    }

}
