/*
 * Builds a keyboard settings sheet that edits a HighlightRegion and mirrors it in its controls.
 * Each control gets a ToolbarClickListener whose numeric code picks the action. updateViews copies
 * the region's flags, font name, count, caption type and color into the views, and it must run
 * after createView has looked them up. When pendingKeyboard is set, the text input page is pushed
 * once the sheet is built.
 */
package app.colorpicker;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;
import brivador.textonvideo.animated.animatedtext.legend.R;

import com.google.android.material.button.MaterialButton;

import app.editor.FontLoader2;
import app.model.HighlightRegion;
import app.util.ColorResolver;

public final class ColorSheetPage extends BasePage {
    public HighlightRegion state;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public CustomTextViewMainTitle nameText;
    public MaterialButton colorButton;
    public CustomTextViewMainTitle countText;
    public ImageView previewIcon;
    public CustomTextViewMainTitle typeText;
    /**
     * Caption type names, loaded from resources on the first call to updateViews.
     */
    public String[] labels;
    /**
     * Three icons, one per caption type; selection.e indexes both this array and labels, so it
     * must be a valid index in each.
     */
    public Drawable[] icons;
    /**
     * Checked once in createView, then cleared so the input page is pushed only once.
     */
    public boolean pendingKeyboard;

    public ColorSheetPage(HighlightRegion highlightRegion) {
        // Only this constructor creates icons and sets state, and createView depends on both.
        this.icons = new Drawable[3];
        this.state = highlightRegion;
        this.pendingKeyboard = false;
    }

    public ColorSheetPage() {
    }

    @Override
    public final View createView() {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.sheet_keyboard, null);
        this.icons[0] = ColorResolver.getDrawable(this.activity, R.drawable.ic_all_caps_01_transparent);
        this.icons[1] = ColorResolver.getDrawable(this.activity, R.drawable.ic_first_capital_01_transparent);
        this.icons[2] = ColorResolver.getDrawable(this.activity, R.drawable.ic_lowecase_transparent);
        ((RelativeLayout) inflate.findViewById(R.id.kb_layout_input_text)).setOnClickListener(new ToolbarClickListener(this,2));
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.kb_color_btn_boarder);
        // The border button is tinted from the outline color only here, and updateViews does not
        // refresh it.
        materialButton.setBackgroundTintList(ColorStateList.valueOf(this.state.outline.color));
        materialButton.setOnClickListener(new ToolbarClickListener(this,3));
        this.leftIcon = (ImageView) inflate.findViewById(R.id.kb_btn_italic);
        this.leftIcon.setOnClickListener(new ToolbarClickListener(this, 4));
        this.rightIcon = (ImageView) inflate.findViewById(R.id.kb_btn_underline);
        this.rightIcon.setOnClickListener(new ToolbarClickListener(this, 5));
        this.nameText = (CustomTextViewMainTitle) inflate.findViewById(R.id.kb_font_name);
        ((RelativeLayout) inflate.findViewById(R.id.kb_layout_font)).setOnClickListener(new ToolbarClickListener(this,6));
        this.countText = (CustomTextViewMainTitle) inflate.findViewById(R.id.kb_input_number);
        ((RelativeLayout) inflate.findViewById(R.id.kb_layout_input_text_number)).setOnClickListener(new ToolbarClickListener(this,7));
        this.typeText = (CustomTextViewMainTitle) inflate.findViewById(R.id.kb_caption_color);
        this.previewIcon = (ImageView) inflate.findViewById(R.id.kb_caption_color_preview_text);
        this.previewIcon.setOnClickListener(new ToolbarClickListener(this,8));
        this.typeText.setOnClickListener(new ToolbarClickListener(this,9));
        this.colorButton = (MaterialButton) inflate.findViewById(R.id.kb_caption_color_btn);
        this.colorButton.setBackgroundTintList(ColorStateList.valueOf(this.state.selection.a));
        this.colorButton.setOnClickListener(new ToolbarClickListener(this,10));
        ((ImageView) inflate.findViewById(R.id.btn_back)).setOnClickListener(new ToolbarClickListener(this,0));
        ((CustomTextViewMainTitle) inflate.findViewById(R.id.kb_btn_ok)).setOnClickListener(new ToolbarClickListener(this,1));
        // Runs after every view it touches has been looked up and stored in a field.
        updateViews();
        if (this.pendingKeyboard) {
            pushPage(new KeyboardInputPage(this.state));
            this.pendingKeyboard = false;
        }
        return inflate;
    }

    /**
     * Refreshes the views from the region, so it can only be called after createView.
     */
    public final void updateViews() {
        if (this.labels == null) {
            this.labels = this.activity.getResources().getStringArray(R.array.caption_color_types);
        }
        if (this.state.leftActive) {
            this.leftIcon.setBackgroundResource(R.drawable.background_center_corner_button_on);
        } else {
            this.leftIcon.setBackgroundResource(R.drawable.background_center_corner_button_off);
        }
        if (this.state.rightActive) {
            this.rightIcon.setBackgroundResource(R.drawable.background_right_corner_button_on);
        } else {
            this.rightIcon.setBackgroundResource(R.drawable.background_right_corner_button_off);
        }
        CustomTextViewMainTitle customTextViewMainTitle = this.nameText;
        StringBuilder sb = new StringBuilder();
        // Long names are shortened to five characters plus an ellipsis
        if (this.state.text.length() > 6) {
            sb.append(this.state.text.substring(0, 5));
            sb.append("...");
        } else {
            sb.append(this.state.text);
        }
        customTextViewMainTitle.setText(sb);
        // The font named by the region's text is loaded, and the result goes to a ResultCallback
        // of kind 1.
        FontLoader2.loadFont(this.activity, this.state.text, false, false, new ResultCallback(this,1));
        this.countText.setText("" + this.state.count);
        this.previewIcon.setImageDrawable(this.icons[this.state.selection.e]);
        this.typeText.setText(this.labels[this.state.selection.e]);
        // Type 0 hides the color button and tints it transparent; the other types show it tinted
        // with selection.a.
        if (this.state.selection.e == 0) {
            this.colorButton.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.getColor(this.activity, R.color.color_transparent)));
            this.colorButton.setVisibility(8);
            return;
        }
        this.colorButton.setBackgroundTintList(ColorStateList.valueOf(this.state.selection.a));
        this.colorButton.setVisibility(0);
    }
}
