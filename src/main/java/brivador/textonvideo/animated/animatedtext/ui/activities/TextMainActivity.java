package brivador.textonvideo.animated.animatedtext.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.callbacks.TextMainClickListener;
import app.ui.compat.PreDrawListener;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.ads.AdManager;
import brivador.textonvideo.animated.animatedtext.utils.DisplayUtils;
import brivador.textonvideo.animated.animatedtext.utils.FileUtils;
import brivador.textonvideo.animated.animatedtext.utils.GalleryUtils;
import brivador.textonvideo.animated.animatedtext.ui.layouts.SquaredFrameLayout;
import brivador.textonvideo.animated.animatedtext.ui.layouts.ToolbeltActionListener;
import brivador.textonvideo.animated.animatedtext.ui.layouts.ToolbeltLayout;

import com.b.b.ak;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/*
  Main application activity where the legend text and its background media are edited
 */
@SuppressLint("NewApi")
public class TextMainActivity extends BaseActivity implements ToolbeltActionListener {
    /**
     * Bound in onCreate; every handler below assumes these are set.
     */
    public RelativeLayout root;
    public SquaredFrameLayout legendSquare;
    ImageView legendMedia;
    public EditText legendText;
    public Button feedbackButton, stepBackButton;
    public ToolbeltLayout mediaToolbelt;
    public TextView statusText;
    // Store the last captured camera image uri here (needed later on for cropping)
    private Uri cameraUri;

    /**
     * Activate pick mode if this is being called from media picker intents
     *
     * @param intent the useds intent
     */
    private void handlePickIntent(final Intent intent) {
        String action = intent.getAction();
        // Only ACTION_PICK turns pick mode on; any other action leaves pickMode unchanged.
        if (Intent.ACTION_PICK.equals(action)) {
            pickMode = true;
            // Show the back button in the pick mode, to enable back navigation to the caller app
            stepBackButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Launches the activity to crop the passed image uri
     *
     * @param uri the image uri
     */
    private void startCrop(final Uri uri) {
        Uri destinationUri = FileUtils.createCropDestinationUri(this);
        // Use a wide crop ratio for the large video size
        float[] cropRatios = settings.getAspectRatio().equals("large")
                ? new float[]{16, 9}
                // Otherwise use a square ratio
                : new float[]{1, 1};
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        // Set some fancy colors
        options.setStatusBarColor(ContextCompat.getColor(TextMainActivity.this, R.color.style_color_primary_dark));
        options.setToolbarWidgetColor(ContextCompat.getColor(TextMainActivity.this, R.color.style_color_accent));
        options.setToolbarColor(ContextCompat.getColor(TextMainActivity.this, R.color.style_color_primary));
        // Init crop activity now and go ahead!
        UCrop.of(uri, destinationUri).withAspectRatio(cropRatios[0], cropRatios[1]).withOptions(options).start(this);
    }

    /**
     * Slide a view in and out
     *
     * @param view the view to slide
     * @param slideIn true to slide in, false to slide out
     */
    private void slideView(final View view, final boolean slideIn) {
        // Negative offset is one button height above the resting position. Sliding in animates
        // from there to 0, sliding out goes the other way, after 300 ms.
        int translation = -getResources().getDimensionPixelOffset(R.dimen.button_height_normal);
        view.setTranslationY(slideIn ? translation : 0);
        view.animate().translationY(slideIn ? 0 : translation).setInterpolator(interpolator).setDuration(400).setStartDelay(300);
    }

    /**
     * Takes the string and compares this string with the legend text strings in string resources.
     *
     * @param text the text to test
     * @return true if this is a text from string resources, else false
     */
    private boolean isQuote(final String text) {
        // Exact, case-sensitive match against the quotes array. This lets a default quote be told
        // apart from text the user typed.
        return Arrays.asList(getResources().getStringArray(R.array.quotes)).contains(text);
    }

    /**
     * Gets the resulting cropped image, updates the project and visual layers
     *
     * @param result the result intent after cropping
     */
    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // Clear any previous existing media
            deleteMediaFile();
            ak.a(TextMainActivity.this).a(resultUri).a().c().a(legendMedia);
            appState.project.setupLegendForImage(resultUri.getPath());
        } else {
            Toast.makeText(TextMainActivity.this, R.string.error_background_pick, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes the resulting image crop error intent
     * @param result the result intent after a failed crop
     */
    private void handleCropError(Intent result) {
        // The error is read but not shown; the user only sees the generic toast.
        Throwable cropError = UCrop.getError(result);
        // Fallback in case of error
        Toast.makeText(TextMainActivity.this, R.string.error_background_pick, Toast.LENGTH_SHORT).show();
    }

    private void initSdks() {
        AdManager.initAds(this);
        AdManager.loadAds(this);
    }

    /**
     * Creates a typeface and applies it to the legend
     */
    private void applyLegendFont() {
        final Typeface globalTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Gibson-SemiBold.ttf");
        legendText.setTypeface(globalTypeface);
    }

    /**
     * Resets legend text to a randomly chosen default message
     */
    private void resetLegendText() {
        legendText.setText(randomQuote());
        saveLegendText();
    }

    /**
     * Saves typed legend text if not empty
     */
    private void saveLegendText() {
        final String text = legendText.getText().toString();
        // Whitespace-only input is never saved: the field reverts to the last saved project text
        // and loses focus, e.g. "   " brings the previous text back.
        if (text.trim().isEmpty()) {
            legendText.setText(appState.project.getLegendText());
            legendText.clearFocus();
        } else {
            appState.project.setLegendText(text);
        }
    }

    /**
     * Gets a random quote as a default text
     *
     * @return a random string from array resources
     */
    private String randomQuote() {
        final String[] quotes = getResources().getStringArray(R.array.quotes);
        // The quotes array must not be empty, since nextInt(0) throws IllegalArgumentException.
        return quotes[new Random().nextInt(quotes.length)];
    }

    /**
     * Pre-draw callback useful for animations after view layout has completed
     */
    private void installPreDrawListener() {
        root.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, 1));
    }

    /**
     * The scary initial animation of everything flying in from everywhere
     */
    final void animateEntrance() {
        slideView(stepBackButton, true);
        // Toolbelt starts two FAB heights below its place. The status text and buttons move at 300
        // ms, the toolbelt, square and text at 700 ms.
        mediaToolbelt.setTranslationY(2 * getResources().getDimensionPixelOffset(R.dimen.btn_fab_size));
        mediaToolbelt.animate().translationY(0).setInterpolator(toolbeltInterpolator).setStartDelay(700).setDuration(400).start();
        statusText.setTranslationY(DisplayUtils.dpToPx(30));
        statusText.animate().translationY(0).setDuration(400).setStartDelay(300);
        feedbackButton.setTranslationY(DisplayUtils.dpToPx(30));
        feedbackButton.animate().translationY(0).setDuration(400).setStartDelay(300);
        // Screen-height offset starts the square and text fully below the visible area.
        legendSquare.setTranslationY(DisplayUtils.getScreenHeight(this));
        legendSquare.animate().translationY(0).setInterpolator(interpolator).setDuration(500).setStartDelay(700);
        legendText.setTranslationY(DisplayUtils.getScreenHeight(this));
        legendText.animate().translationY(0).setInterpolator(interpolator).setDuration(500).setStartDelay(700);
    }

    /**
     * Update the aspect ration depending on the settings
     */
    private void updateAspectRatio() {
        // Keep in sync with the crop ratio in startCrop: "large" gives 16:9, anything else 1:1.
        float[] aspectRatio = settings.getAspectRatio().equals("large")
                ? new float[]{16, 9}
                : new float[]{1, 1};
        legendSquare.setAspectRatio(aspectRatio[0], aspectRatio[1]);
    }

    /**
     * Creates a file inside the public Pictures directory
     *
     * @return local file reference
     */
    private File createImageFile() {
        // Timestamp has one-second resolution, so two captures within the same second get the same
        // name. Only the reference is built; no file is created here.
        final String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        final File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(storageDir, imageFileName);
    }

    /**
     * Deletes the chosen media if something was chosen
     */
    private void deleteMediaFile() {
        final String mediaPath = appState.project.getMediaFilePath();
        // Null path means no media was chosen. The delete result is ignored.
        if (mediaPath != null) {
            new File(mediaPath).delete();
        }
    }

    /**
     * Saves the legend text and opens the share screen
     */
    public void shareVideo() {
        // Saved first so the share screen reads the latest typed text.
        saveLegendText();
        openActivity(this, TextVideoMessengerShareActivity.class);
    }

    /*******************************************************
     Listeners
     *******************************************************/
    @Override
    public void onPickMediaRequested() {
        Intent chooseImageIntent = new Intent();
        chooseImageIntent.setType("image/*");
        chooseImageIntent.setAction(Intent.ACTION_GET_CONTENT);
        chooseImageIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // 2454 is matched in onActivityResult and goes to cropping.
        startActivityForResult(Intent.createChooser(chooseImageIntent, getString(R.string.hint_pick_media_from_disk)), 2454);
    }

    @Override
    public void onCaptureRequested() {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the file reference the camera writes into
        cameraUri = Uri.fromFile(createImageFile());
        // Pass that file uri to the take picture intent
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Try launching the camera
        try {
            // Without a camera app a message is shown, though cameraUri is already replaced.
            startActivityForResult(takePictureIntent, 2453);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(TextMainActivity.this, R.string.error_background_pick, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClearMediaRequested() {
        // deleteMediaFile reads the path from the project, so it runs before the project is reset
        // to text.
        deleteMediaFile();
        legendMedia.setImageDrawable(null);
        appState.project.setupLegendForText();
        // Reset legend text input and clear focus from it etc
        resetLegendText();
        legendText.clearFocus();
    }

    @Override
    public void onShareRequested() {
        shareVideo();
    }
    /******************************************************/

    /**
     * Handles the results of the media picker, the camera and the crop activity
     *
     * @param requestCode the code to determine the task
     * @param resultCode OK = something resulted - !OK -- user canceled
     * @param result includes the resulting image uri
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Let lib super to handle first
        super.onActivityResult(requestCode, resultCode, result);
        // Check if everything is okay to let us continue
        if (resultCode == Activity.RESULT_OK) {
            // 2454 and 348 both deliver the picked image as the result's data uri.
            if ((requestCode == 2454) || (requestCode == 348)) {
                final Uri sourceUri = result.getData();
                if (sourceUri != null) {
                    startCrop(sourceUri);
                } else {
                    Toast.makeText(TextMainActivity.this, R.string.error_background_pick, Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == 2453) {
                // After we have done camera shoot, add image to the gallery
                GalleryUtils.addToGallery(TextMainActivity.this, cameraUri);
                // The camera result is taken from cameraUri, which onCaptureRequested stored.
                startCrop(cameraUri);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Handle crop result
                handleCropResult(result);
            }
        }
        // Checked for every request code, outside the RESULT_OK branch, since a failed crop
        // returns UCrop.RESULT_ERROR.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(result);
        }
    }

    @Override
    public void onBackPressed() {
        // Check close toolbelt is open
        if (mediaToolbelt.isOpen()) {
            mediaToolbelt.close(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        setContentView(R.layout.activity_main);
        feedbackButton = (Button) findViewById(R.id.btnFeedback);
        stepBackButton = (Button) findViewById(R.id.btnStepBack);
        legendText = (EditText) findViewById(R.id.etLegendText);
        legendMedia = (ImageView) findViewById(R.id.ivLegendMedia);
        legendSquare = (SquaredFrameLayout) findViewById(R.id.lLegendSquare);
        root = (RelativeLayout) findViewById(R.id.lRoot);
        mediaToolbelt = (ToolbeltLayout) findViewById(R.id.lMediaToolbelt);
        statusText = (TextView) findViewById(R.id.tvStatusText);
        // Handle clicks on the feedback button etc
        feedbackButton.setOnClickListener(new TextMainClickListener(this, 0));
        stepBackButton.setOnClickListener(new StepBackClickListener(this));
        legendText.addTextChangedListener(new LegendTextWatcher(this));
        root.setOnClickListener(new RootClickListener(this));
        // Handle media picker
        handlePickIntent(getIntent());
        // Set custom globalTypeface
        applyLegendFont();
        // Start with a random default text if no saved state exists
        if (savedInstanceState == null) {
            // Only on a fresh launch. On recreation, onRestoreInstanceState sets the text.
            resetLegendText();
        }
        // Setup media toolbelt
        mediaToolbelt.setOnToolbeltActionListener(this);
        // Listen for the root layout being drawn
        installPreDrawListener();
        // Setup ad units
        initSdks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause so typed text survives leaving the screen.
        saveLegendText();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final String legendText = appState.project.getLegendText();
        // Restores only real user text. Empty text or a default quote is replaced by a fresh
        // random quote.
        if (legendText != null && !legendText.isEmpty() && !isQuote(legendText)) {
            this.legendText.setText(legendText);
            this.legendText.clearFocus();
        } else {
            resetLegendText();
            this.legendText.clearFocus();
        }
        final String mediaPath = appState.project.getMediaFilePath();
        if (mediaPath != null) {
            // new File(path).toString() is the plain path, so the parsed uri has no scheme.
            legendMedia.setImageURI(Uri.parse(String.valueOf(new File(mediaPath))));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Always update ratio according to new settings
        updateAspectRatio();
    }
}
