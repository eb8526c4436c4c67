/*
 * Renders a preview of an animated text template from settings stored as string preferences by
 * earlier screens. onCreate reads those settings and shows a banner ad. It then loads the
 * background either by path through the image loader or from a template folder under "bg_path".
 * Next it loads the animation JSON from that folder or from app assets, and starts the animation.
 * After that, each non-empty text slot gets its optional color and size through keypath callbacks,
 * and a shape color, if set, is applied to all layers. Parsing is strict: a bad number or color
 * string throws from onCreate.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import images.ImageOptions;

import app.ads2.AdManager;

import app.async.PathUtils;

import app.template.FontProvider;

import app.ui.callbacks.CompositionReadyListener;

import app.ui.callbacks.ConstantReturner;

import app.ui.callbacks.PreviewClickListener;

import app.ui.callbacks.PrefsHelper;

import app.ui.callbacks.ValueTask;

import image.loader.ImageRequest;

import utils.AppUtils;

import base.BaseActivity;

import base.ColorCallback;

import keys.KeyList;

import lottie.LottieProperties;

import lottie.TextDelegate;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.views.ShimmerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;

import java.io.File;

public class PreviewActivity extends BaseActivity {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public ImageView bgImage, backButton;
    public ShimmerLayout shimmerLayout;

    public LottieAnimationView animationView;

    /**
     * Each text value is both the text that is shown and the layer name used as a keypath by
     * applyTextColor and applyTextSize.
     */
    public String subName, effectName, text1, text2, text3, text4;
    public String bgUrl, animDir;
    public String isDownload, isNew, isAvailable;
    public String color1, color2, color3, color4;
    public String size1, size2, size3, size4;
    public String fontFile, colorShape;
    public String xPosition, yPosition;
    public String scale, opacity;
    public String thumbImg, animWidth, animHeight;
    public String isPosChanged;
    /**
     * Parsed from anim_width and anim_height; an empty or non-numeric value throws
     * NumberFormatException in onCreate.
     */
    public float animWidthValue, animHeightValue;

    public Float startSize, endSize;
    /**
     * Read from the intent extra "isOnline"; the intent must carry extras or onCreate throws.
     */
    public boolean _isSub = false;
    public AdManager admobads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_preview);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        admobads = new AdManager(getApplicationContext());

        bgImage = (ImageView) findViewById(R.id.bgImage);

        backButton = (ImageView) findViewById(R.id.backButton);
        shimmerLayout = (ShimmerLayout) findViewById(R.id.shimmerLayout);

        animationView = (LottieAnimationView) findViewById(R.id.animation_view);

        subName = PrefsHelper.readPref(this, "subname");
        effectName = PrefsHelper.readPref(this, "Effect_name");
        text1 = PrefsHelper.readPref(this, "edittext1");
        text2 = PrefsHelper.readPref(this, "edittext2");
        text3 = PrefsHelper.readPref(this, "edittext3");
        text4 = PrefsHelper.readPref(this, "edittext4");

        bgUrl = PrefsHelper.readPref(PreviewActivity.this, "bg_url");
        color1 = PrefsHelper.readPref(PreviewActivity.this, "color1");
        color2 = PrefsHelper.readPref(PreviewActivity.this, "color2");
        color3 = PrefsHelper.readPref(PreviewActivity.this, "color3");
        color4 = PrefsHelper.readPref(PreviewActivity.this, "color4");
        size1 = PrefsHelper.readPref(PreviewActivity.this, "size1");
        size2 = PrefsHelper.readPref(PreviewActivity.this, "size2");
        size3 = PrefsHelper.readPref(PreviewActivity.this, "size3");
        size4 = PrefsHelper.readPref(PreviewActivity.this, "size4");
        isPosChanged = PrefsHelper.readPref(PreviewActivity.this, "is_pos_chnage");

        colorShape = PrefsHelper.readPref(PreviewActivity.this, "color_shape");
        thumbImg = PrefsHelper.readPref(PreviewActivity.this, "thumb_img");
        animWidth = PrefsHelper.readPref(PreviewActivity.this, "anim_width");
        animHeight = PrefsHelper.readPref(PreviewActivity.this, "anim_height");

        scale = PrefsHelper.readPref(PreviewActivity.this, "Scale");
        xPosition = PrefsHelper.readPref(PreviewActivity.this, "X_position");
        yPosition = PrefsHelper.readPref(PreviewActivity.this, "Y_position");
        fontFile = PrefsHelper.readPref(PreviewActivity.this, "font_file");
        opacity = PrefsHelper.readPref(PreviewActivity.this, "Opacity");

        isNew = PrefsHelper.readPref(PreviewActivity.this, "isnew");
        isDownload = PrefsHelper.readPref(PreviewActivity.this, "isdownload");
        isAvailable = PrefsHelper.readPref(PreviewActivity.this, "isavailable");

        _isSub = getIntent().getExtras().getBoolean("isOnline");

        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_view_container);

        // Same ad choice as other screens, keyed by "PreviewAds": "ad-adx" alternates between the
        // two networks using the "PreviewAds1" flag, and any other unknown value hides the
        // container.
        if (prefs.getString("PreviewAds", "blank").equals("admob")) {
            admobads.showAdmobAd(this, this, adLayout, false);
        } else if (prefs.getString("PreviewAds", "blank").equals("adx")) {
            admobads.showAdxAd(this, this, adLayout, false);
        } else if (prefs.getString("PreviewAds", "blank").equals("ad-adx")) {

            if (prefs.getBoolean("PreviewAds1", true)) {
                admobads.showAdmobAd(this, this, adLayout, false);
                prefsEditor.putBoolean("PreviewAds1", false);
            } else {
                admobads.showAdxAd(this, this, adLayout, false);
                prefsEditor.putBoolean("PreviewAds1", true);
            }
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            adLayout.setVisibility(View.GONE);
        }

        // A bgUrl containing "Image1.jpg" is loaded as "<bg_path>/<bgUrl>" and leaves animDir
        // null; that null makes the asset branch below supply the animation JSON.
        if (bgUrl.contains("Image1.jpg")) {
            l_2 requestManager = b_2.c(this).d(this);
            StringBuilder builder = new StringBuilder();
            PrefsHelper.appendPref(prefs, "bg_path", "", builder, "/");
            requestManager.load(builder.append(bgUrl).toString()).apply(ImageOptions.DEFAULT)
                    .p()
                    .into(bgImage);
        } else {
            // template folder: <bg_path>/<category>/<subName>/
            StringBuilder builder = new StringBuilder();
            PrefsHelper.appendPref(prefs, "bg_path", "", builder, "/");
            // Example: subName "Love_3" gives category "Love" and animDir
            // "<bg_path>/Love/Love_3/". A subName without '_' makes lastIndexOf return -1, and
            // substring throws.
            animDir = PathUtils.concat(builder.append(subName.substring(0, subName.lastIndexOf('_'))).append("/"), subName, "/");
            ImageRequest request = ImageRequest.of(bgImage);
            // The background file sits inside the template folder under the name held in bgUrl.
            request.setSourceFile(new File(animDir + bgUrl));
            request.submit();
        }

        animWidthValue = (float) Float.parseFloat(animWidth);
        animHeightValue = (float) Float.parseFloat(animHeight);

        TextDelegate textDelegate = new TextDelegate(animationView);
        animationView.setTextDelegate(textDelegate);

        // A downloaded template reads "<animDir><effectName>" from storage; otherwise the asset
        // path "<subName>/<effectName>" is used. A failure is ignored and leaves no composition
        // set.
        try {

            if (animDir != null) {
                animationView.j(AppUtils.loadJsonFile(animDir + effectName));
            } else {
                String assetString = subName + "/" + effectName;
                animationView.j(AppUtils.loadJsonAsset(getApplicationContext(), assetString));
            }
        } catch (Exception e) {

        }

        animationView.i();
        animationView.f(true);
        animationView.h();

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + fontFile);
        animationView.setFontAssetDelegate(new FontProvider(this, 1));
        animationView.c(new CompositionReadyListener(this, 4));

        // Each of the four slots is styled only when its text is non-empty, and color or size only
        // when their strings are non-empty. Color.parseColor accepts forms such as "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException otherwise.
        if (text1.length() > 0) {

            if (color1.length() > 0) {
                applyTextColor(Color.parseColor(color1), text1);
            }

            if (size1.length() > 0) {
                applyTextSize(text1, Float.parseFloat(size1));
            }

        }

        if (text2.length() > 0) {

            if (color2.length() > 0) {
                applyTextColor(Color.parseColor(color2), text2);
            }

            if (size2.length() > 0) {
                applyTextSize(text2, Float.parseFloat(size2));
            }
        }


        if (text3.length() > 0) {

            if (color3.length() > 0) {
                applyTextColor(Color.parseColor(color3), text3);
            }

            if (size3.length() > 0) {
                applyTextSize(text3, Float.parseFloat(size3));
            }

        }


        if (text4.length() > 0) {

            if (color4.length() > 0) {
                applyTextColor(Color.parseColor(color4), text4);
            }

            if (size4.length() > 0) {
                applyTextSize(text4, Float.parseFloat(size4));
            }

        }


        // "**" matches every keypath, so this color filter reaches all layers, not just one text
        // slot.
        if (colorShape.length() > 0) {
            int color = Color.parseColor(colorShape);
            animationView.d(new KeyList("**"), LottieProperties.COLOR_FILTER,
                    new ColorCallback(color, 5, this));
        }

        animWidthValue = (float) Float.parseFloat(animWidth);
        animHeightValue = (float) Float.parseFloat(animHeight);

        // Shimmer starts once everything above has been applied; tapping the layout and the back
        // button are handled by PreviewClickListener with different integer arguments.
        shimmerLayout.startShimmer();

        shimmerLayout.setOnClickListener(new PreviewClickListener(this, 0));


        backButton.setOnClickListener(new PreviewClickListener(this, 1));


    }

    /**
     * KeyList("**", text) targets a layer named by the text at any depth; ConstantReturner
     * supplies the same color for every frame.
     */
    public void applyTextColor(int color, String appliedString) {
        // property 1 is the text color
        animationView.d(new KeyList("**", appliedString), 1, new ConstantReturner(color));
    }

    /**
     * Same keypath targeting as applyTextColor, with the size value passed to ValueTask.
     */
    public void applyTextSize(String appliedString, Float newSize) {
        animationView.d(new KeyList("**", appliedString), LottieProperties.TEXT_SIZE, new ValueTask(1, this, newSize));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
