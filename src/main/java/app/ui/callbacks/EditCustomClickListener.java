/*
 * Dispatches clicks in the custom editor screen to EditCustomActivity, with the action code fixed
 * at construction choosing the behavior. Codes 0 to 12 cover back navigation, the export
 * resolution dialog, watermark removal, toggling the tool panels, the online background and GIF
 * pickers, the background color picker, the image picker, and the text and shape color pickers.
 * Codes 13 to 19, and any other value, switch editor tabs: each selects one tab and makes exactly
 * one of seven views visible while hiding the other six. Dialog buttons are wired to
 * ResolutionDialogListener instances. The color picker result returns through ColorPickedListener,
 * which reads this listener's activity field.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;
import brivador.textonvideo.animated.animatedtext.ui.activities.Online_Gifs_Activity;

import app.imagepicker.ImagePickerBuilder;
import app.media2.UiHelper;
import app.model.ImagePickerConfig;
import app.util.ColorResolver;

import me.jfenn.colorpickerdialog.dialogs.ColorPickerDialog;
import app.ads2.ConnectivityChecker;

public final class EditCustomClickListener implements View.OnClickListener {
    /**
     * Valid codes run from 0 to 19. Any other value, including a negative one, falls to the
     * background tab.
     */
    public final int action;
    public final EditCustomActivity activity;

    public EditCustomClickListener(EditCustomActivity editCustomActivity, int i) {
        this.action = i;
        this.activity = editCustomActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EditCustomActivity editCustomActivity = this.activity;
        switch (i) {
            case 0:
                editCustomActivity.onBackPressed();
                return;
            case 1:
                // Export resolution choice
                UiHelper uiHelper2 = new UiHelper(editCustomActivity, 9);
                uiHelper2.setLayoutId(3);
                uiHelper2.setTitle(editCustomActivity.getResources().getString(2131820562));
                uiHelper2.setMessage(editCustomActivity.getResources().getString(2131820563));
                // Each button maps to a ResolutionDialogListener code: 2 exports at 540, 1 at 720
                // and 0 at 1080. The label is display text only, so the code must match it.
                uiHelper2.addButton("540", editCustomActivity.getResources().getColor(2131099877), new ResolutionDialogListener(editCustomActivity, 2));
                uiHelper2.addButton("720", editCustomActivity.getResources().getColor(2131099877), new ResolutionDialogListener(editCustomActivity, 1));
                uiHelper2.addButton("1080", editCustomActivity.getResources().getColor(2131099877), new ResolutionDialogListener(editCustomActivity, 0));
                // Closing the dialog without choosing a button triggers no action.
                uiHelper2.setOnDismissListener(new NoOpDismissListener());
                uiHelper2.show2();
                return;
            case 2:
                // Watermark removal needs a network connection. Without one, only a toast is
                // shown.
                if (ConnectivityChecker.INSTANCE.isNetworkAvailable(editCustomActivity.getApplicationContext())) {
                    if (editCustomActivity.isRewardEnabled()) {
                        UiHelper uiHelper = new UiHelper(editCustomActivity, 9);
                        uiHelper.setLayoutId(3);
                        uiHelper.setTitle(editCustomActivity.getResources().getString(2131820883));
                        uiHelper.setMessage(editCustomActivity.getResources().getString(2131820884));
                        DialogInterface.OnClickListener resolutionDialogListener = new ResolutionDialogListener(editCustomActivity, 5);
                        // The confirm button (code 5) leads on to the rewarded ad or to direct
                        // removal. CANCEL (code 4) also resets the stored "dayofmonth" value to 0.
                        uiHelper.addButton(editCustomActivity.reward_text, -1, resolutionDialogListener);
                        DialogInterface.OnClickListener resolutionDialogListener2 = new ResolutionDialogListener(editCustomActivity, 4);
                        // As ARGB ints, -65536 is 0xFFFF0000, opaque red, and -1 is 0xFFFFFFFF,
                        // opaque white.
                        uiHelper.addButton("CANCEL", -65536, resolutionDialogListener2);
                        uiHelper.setOnDismissListener(new NoOpDismissListener());
                        uiHelper.show2();
                    } else {
                        // With rewards disabled, the watermark is removed at once by hiding the
                        // reward layout and setting the flag. The export presumably reads that
                        // flag.
                        editCustomActivity.rewardLayout.setVisibility(8);
                        editCustomActivity.is_watermark_removed = true;
                    }
                } else {
                    Toast.makeText(editCustomActivity.getApplicationContext(), "Please Connect To Internet! To Remove Watermark", 1).show();
                }
                return;
            case 3:
                // 0 is View.VISIBLE and 8 is View.GONE. The watermark button swaps between two
                // drawables so its look shows whether the panels are open.
                if (editCustomActivity.toolLayout.getVisibility() == 0) {
                    editCustomActivity.watermarkButton.setBackgroundResource(2131231352);
                    editCustomActivity.toolLayout.setVisibility(8);
                    editCustomActivity.styleLayout.setVisibility(8);
                    return;
                }
                editCustomActivity.watermarkButton.setBackgroundResource(2131231353);
                editCustomActivity.toolLayout.setVisibility(0);
                editCustomActivity.styleLayout.setVisibility(0);
                return;
            case 4:
                // Request codes 101 and 102 tell the online background result apart from the GIF
                // result in the activity's result callback.
                editCustomActivity.startActivityForResult(new Intent(editCustomActivity, Online_BGs_Activity.class), 101);
                return;
            case 5:
                editCustomActivity.startActivityForResult(new Intent(editCustomActivity, Online_Gifs_Activity.class), 102);
                return;
            case 6:
                // -16776961 is 0xFF0000FF, opaque blue, the initial selection. Alpha editing is
                // off, so every picked color is opaque, and the presets are read from color
                // resources.
                ColorPickerDialog withColor = new ColorPickerDialog().withColor(-16776961);
                withColor.withAlphaEnabled(false);
                withColor.withPresets(new int[]{ColorResolver.getColor(editCustomActivity, 2131099718), ColorResolver.getColor(editCustomActivity, 2131099729), ColorResolver.getColor(editCustomActivity, 2131099740), ColorResolver.getColor(editCustomActivity, 2131099751), ColorResolver.getColor(editCustomActivity, 2131099762), ColorResolver.getColor(editCustomActivity, 2131099764), ColorResolver.getColor(editCustomActivity, 2131099765), ColorResolver.getColor(editCustomActivity, 2131099766), ColorResolver.getColor(editCustomActivity, 2131099767), ColorResolver.getColor(editCustomActivity, 2131099719), ColorResolver.getColor(editCustomActivity, 2131099720), ColorResolver.getColor(editCustomActivity, 2131099721), ColorResolver.getColor(editCustomActivity, 2131099722), ColorResolver.getColor(editCustomActivity, 2131099723), ColorResolver.getColor(editCustomActivity, 2131099724), ColorResolver.getColor(editCustomActivity, 2131099725), ColorResolver.getColor(editCustomActivity, 2131099726), ColorResolver.getColor(editCustomActivity, 2131099727), ColorResolver.getColor(editCustomActivity, 2131099728), ColorResolver.getColor(editCustomActivity, 2131099730), ColorResolver.getColor(editCustomActivity, 2131099731), ColorResolver.getColor(editCustomActivity, 2131099732), ColorResolver.getColor(editCustomActivity, 2131099733), ColorResolver.getColor(editCustomActivity, 2131099734), ColorResolver.getColor(editCustomActivity, 2131099735), ColorResolver.getColor(editCustomActivity, 2131099736), ColorResolver.getColor(editCustomActivity, 2131099737), ColorResolver.getColor(editCustomActivity, 2131099738), ColorResolver.getColor(editCustomActivity, 2131099739), ColorResolver.getColor(editCustomActivity, 2131099741), ColorResolver.getColor(editCustomActivity, 2131099742), ColorResolver.getColor(editCustomActivity, 2131099743), ColorResolver.getColor(editCustomActivity, 2131099744), ColorResolver.getColor(editCustomActivity, 2131099745), ColorResolver.getColor(editCustomActivity, 2131099746), ColorResolver.getColor(editCustomActivity, 2131099747), ColorResolver.getColor(editCustomActivity, 2131099748), ColorResolver.getColor(editCustomActivity, 2131099749), ColorResolver.getColor(editCustomActivity, 2131099750), ColorResolver.getColor(editCustomActivity, 2131099752), ColorResolver.getColor(editCustomActivity, 2131099753), ColorResolver.getColor(editCustomActivity, 2131099754), ColorResolver.getColor(editCustomActivity, 2131099755), ColorResolver.getColor(editCustomActivity, 2131099756), ColorResolver.getColor(editCustomActivity, 2131099757), ColorResolver.getColor(editCustomActivity, 2131099758), ColorResolver.getColor(editCustomActivity, 2131099759), ColorResolver.getColor(editCustomActivity, 2131099760), ColorResolver.getColor(editCustomActivity, 2131099761), ColorResolver.getColor(editCustomActivity, 2131099763)});
                // Passing this lets ColorPickedListener reach the activity through its
                // clickListener field.
                ColorPickedListener colorPickedListener = new ColorPickedListener(this);
                withColor.withListener(colorPickedListener);
                withColor.show(editCustomActivity.getSupportFragmentManager(), "Select Background Color");
                return;
            case 7:
                ImagePickerBuilder builder = new ImagePickerBuilder(editCustomActivity);
                builder.activity = editCustomActivity;
                Object config = builder.config;
                // config is typed as Object and cast back here. The settings below set up a picker
                // for one image, browsed by folder, with a camera button and request code 100.
                ImagePickerConfig imagePickerConfig = (ImagePickerConfig) config;
                imagePickerConfig.folderMode = true;
                imagePickerConfig.cameraOnly = false;
                imagePickerConfig.folderTitle = "Album";
                imagePickerConfig.multipleMode = false;
                ((ImagePickerConfig) config).maxSize = 10;
                ((ImagePickerConfig) config).showCamera = true;
                ((ImagePickerConfig) config).toolbarColor = "#060420";
                ((ImagePickerConfig) config).alwaysShowDoneButton = true;
                ((ImagePickerConfig) config).requestCode = 100;
                ((ImagePickerConfig) config).keepScreenOn = true;
                // debugMode is static, so this line affects every ImagePickerConfig, not only this
                // builder's.
                ImagePickerConfig.debugMode = false;
                builder.start();
                return;
            case 8:
                // An empty color string means none is stored, and the picker starts from -1
                // (opaque white). A non-empty value must be in a format Color.parseColor accepts,
                // such as "#RRGGBB", or it throws IllegalArgumentException.
                if (editCustomActivity.color1.length() > 0) {
                    editCustomActivity.pickColor(Color.parseColor(editCustomActivity.color1), editCustomActivity.textValue1, editCustomActivity.text1Color, "Edit");
                    return;
                } else {
                    editCustomActivity.pickColor(-1, editCustomActivity.textValue1, editCustomActivity.text1Color, "Edit");
                    return;
                }
            case 9:
                // Codes 9 to 11 repeat this for text layers 2 to 4, each with its own color
                // string, layer key and swatch view.
                if (editCustomActivity.color2.length() > 0) {
                    editCustomActivity.pickColor(Color.parseColor(editCustomActivity.color2), editCustomActivity.textValue2, editCustomActivity.text2Color, "Edit");
                    return;
                } else {
                    editCustomActivity.pickColor(-1, editCustomActivity.textValue2, editCustomActivity.text2Color, "Edit");
                    return;
                }
            case 10:
                if (editCustomActivity.color3.length() > 0) {
                    editCustomActivity.pickColor(Color.parseColor(editCustomActivity.color3), editCustomActivity.textValue3, editCustomActivity.text3Color, "Edit");
                    return;
                } else {
                    editCustomActivity.pickColor(-1, editCustomActivity.textValue3, editCustomActivity.text3Color, "Edit");
                    return;
                }
            case 11:
                if (editCustomActivity.color4.length() > 0) {
                    editCustomActivity.pickColor(Color.parseColor(editCustomActivity.color4), editCustomActivity.textValue4, editCustomActivity.text4Color, "Edit");
                    return;
                } else {
                    editCustomActivity.pickColor(-1, editCustomActivity.textValue4, editCustomActivity.text4Color, "Edit");
                    return;
                }
            case 12:
                if (editCustomActivity.shapeColor.length() > 0) {
                    // The shape has no text layer, so an empty key is passed and the mode is
                    // "Shape" in place of "Edit".
                    editCustomActivity.pickColor(Color.parseColor(editCustomActivity.shapeColor), "", editCustomActivity.shapeColorView, "Shape");
                    return;
                } else {
                    editCustomActivity.pickColor(-1, "", editCustomActivity.shapeColorView, "Shape");
                    return;
                }
            case 13:
                // Codes 13 and 14 share itemsRecyclerView and differ only in the adapter they
                // attach and the tab they select.
                editCustomActivity.itemsRecyclerView.setAdapter(editCustomActivity.effectAdapter);
                editCustomActivity.selectTab(R.id.pattern_id);
                editCustomActivity.itemsRecyclerView.setVisibility(0);
                editCustomActivity.textPanel.setVisibility(8);
                editCustomActivity.lottiePanel.setVisibility(8);
                editCustomActivity.iconsPanel.setVisibility(8);
                editCustomActivity.backgroundPanel.setVisibility(8);
                editCustomActivity.shapePanel.setVisibility(8);
                editCustomActivity.imagePanel.setVisibility(8);
                return;
            case 14:
                editCustomActivity.itemsRecyclerView.setAdapter(editCustomActivity.extraEffectAdapter);
                editCustomActivity.selectTab(R.id.frame_id);
                editCustomActivity.itemsRecyclerView.setVisibility(0);
                editCustomActivity.textPanel.setVisibility(8);
                editCustomActivity.lottiePanel.setVisibility(8);
                editCustomActivity.iconsPanel.setVisibility(8);
                editCustomActivity.backgroundPanel.setVisibility(8);
                editCustomActivity.shapePanel.setVisibility(8);
                editCustomActivity.imagePanel.setVisibility(8);
                return;
            case 15:
                // Each tab case lists all seven views, so adding a panel means updating every
                // case, or a stale panel can stay visible.
                editCustomActivity.selectTab(R.id.icons_id);
                editCustomActivity.iconsPanel.setVisibility(0);
                editCustomActivity.backgroundPanel.setVisibility(8);
                editCustomActivity.itemsRecyclerView.setVisibility(8);
                editCustomActivity.textPanel.setVisibility(8);
                editCustomActivity.lottiePanel.setVisibility(8);
                editCustomActivity.shapePanel.setVisibility(8);
                editCustomActivity.imagePanel.setVisibility(8);
                return;
            case 16:
                editCustomActivity.selectTab(R.id.text_id);
                editCustomActivity.textPanel.setVisibility(0);
                editCustomActivity.itemsRecyclerView.setVisibility(8);
                editCustomActivity.lottiePanel.setVisibility(8);
                editCustomActivity.iconsPanel.setVisibility(8);
                editCustomActivity.backgroundPanel.setVisibility(8);
                editCustomActivity.shapePanel.setVisibility(8);
                editCustomActivity.imagePanel.setVisibility(8);
                return;
            case 17:
                editCustomActivity.selectTab(R.id.shape_id);
                editCustomActivity.shapePanel.setVisibility(0);
                editCustomActivity.lottiePanel.setVisibility(8);
                editCustomActivity.textPanel.setVisibility(8);
                editCustomActivity.itemsRecyclerView.setVisibility(8);
                editCustomActivity.iconsPanel.setVisibility(8);
                editCustomActivity.backgroundPanel.setVisibility(8);
                editCustomActivity.imagePanel.setVisibility(8);
                return;
            case 18:
                editCustomActivity.selectTab(R.id.image_id);
                editCustomActivity.imagePanel.setVisibility(0);
                editCustomActivity.shapePanel.setVisibility(8);
                editCustomActivity.lottiePanel.setVisibility(8);
                editCustomActivity.textPanel.setVisibility(8);
                editCustomActivity.itemsRecyclerView.setVisibility(8);
                editCustomActivity.iconsPanel.setVisibility(8);
                editCustomActivity.backgroundPanel.setVisibility(8);
                return;
            case 19:
                editCustomActivity.selectTab(R.id.lottie_id);
                editCustomActivity.lottiePanel.setVisibility(0);
                editCustomActivity.textPanel.setVisibility(8);
                editCustomActivity.itemsRecyclerView.setVisibility(8);
                editCustomActivity.iconsPanel.setVisibility(8);
                editCustomActivity.backgroundPanel.setVisibility(8);
                editCustomActivity.shapePanel.setVisibility(8);
                editCustomActivity.imagePanel.setVisibility(8);
                return;
            default:
                // Reached by any code not listed above.
                editCustomActivity.selectTab(R.id.background_id);
                editCustomActivity.backgroundPanel.setVisibility(0);
                editCustomActivity.iconsPanel.setVisibility(8);
                editCustomActivity.textPanel.setVisibility(8);
                editCustomActivity.itemsRecyclerView.setVisibility(8);
                editCustomActivity.lottiePanel.setVisibility(8);
                editCustomActivity.shapePanel.setVisibility(8);
                editCustomActivity.imagePanel.setVisibility(8);
                return;
        }
    }
}
