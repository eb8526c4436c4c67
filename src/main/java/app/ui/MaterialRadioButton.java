/*
 * A radio button that can tint itself from theme colours across the four combinations of enabled
 * and checked. The constructor reads an optional explicit tint (attribute 0) and the theme-colour
 * flag (attribute 1). When the flag is set, `onAttachedToWindow` applies the theme tint only if no
 * tint is already present. The theme tint list is built once and cached.
 */
package app.ui;

import styling.StyledAttributes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bumptech.glide.c_2;

import colorutil.AppUtils;

import res.Styleables;

import theme.ThemeOverlay;

import widget.CompoundButtons;

public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Row order matters: a `ColorStateList` uses the first matching row, a negated attribute means
     * that state is absent, and each row lines up with the colour at the same index in
     * `getMaterialThemeColorsTintList`.
     */
    public static final int[][] ENABLED_CHECKED_STATES =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(ThemeOverlay.wrap(context, attrs, 2130969360, 2131886775), attrs, 0);
        // Styled attributes are read from the context actually passed to `super`, which
        // `ThemeOverlay.wrap` produced, not from the raw argument.
        Context context2 = getContext();
        TypedArray obtainStyledAttributes = StyledAttributes.obtain(context2, attrs, Styleables.radioButton, 2130969360, 2131886775);
        // Sets a tint only when the attribute is present, so an absent attribute does not clear an
        // existing tint.
        if (obtainStyledAttributes.hasValue(0)) {
            CompoundButtons.setTint(this, c_2.l(context2, obtainStyledAttributes, 0));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        // The array must not be used after recycling, so both values are read before this call.
        obtainStyledAttributes.recycle();
    }

    /**
     * Enabled and checked uses the first resolved colour at full weight; the other three states
     * use the second colour at 0.54, or 0.38 when disabled. The cache means later theme changes
     * are not reflected once the list exists.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] iArr = new int[4];
            int h = AppUtils.resolveColor(this, 2130968773);
            int h2 = AppUtils.resolveColor(this, 2130968782);
            int h3 = AppUtils.resolveColor(this, 2130968790);
            iArr[0] = AppUtils.layerColors(1.0f, h3, h);
            iArr[1] = AppUtils.layerColors(0.54f, h3, h2);
            iArr[2] = AppUtils.layerColors(0.38f, h3, h2);
            iArr[3] = AppUtils.layerColors(0.38f, h3, h2);
            this.tintList = new ColorStateList(ENABLED_CHECKED_STATES, iArr);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint, from XML or code, takes priority: the theme tint is applied only when
        // none is set.
        if (this.useMaterialThemeColors) {
            if (CompoundButtons.getTint(this) == null) {
                this.setUseMaterialThemeColors(true);
            }
        }
    }

    /**
     * Passing false removes any tint, including one set from XML, because null is applied.
     */
    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        ColorStateList colorStateList;
        if (z) {
            colorStateList = this.getMaterialThemeColorsTintList();
        } else {
            colorStateList = null;
        }
        CompoundButtons.setTint(this, colorStateList);
    }


}
