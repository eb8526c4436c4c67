/*
 * Handles clicks for every list of the color picker; the mode passed at construction picks the
 * behavior. onItemClick updates the shared ColorPagerAdapter state and then applies the chosen
 * color to the page's ColorElement, to its colorCallback and to the adapters' highlights.
 * onItemSelected opens an AppDialog of options for a palette entry, and a DialogCallback carries
 * the entry to the handler. onSuccess reloads the recent colors whenever the result arrives.
 */
package app.colorpicker;

import android.app.Activity;
import android.view.View;

import java.util.List;

import me.jfenn.colorpickerdialog.dialogs.ColorPickerDialog;

import brivador.textonvideo.animated.animatedtext.R;

import app.data.ResultListener;
import app.fragment.FragmentDispatcher;
import app.template.Palette;
import colors.DownloadRequestFactory;
import compat.ColorResolver;
import dialog.AppDialog;
import dialog.DialogBuilder;
import elements.ColorElement;
import fill.ColorFill;
import selection.ShadeIndex;

// Click handling for the color pages:
// mode 0: base color grid, mode 1 and others: shade grid,
// mode 2 and 3: list items that open a chooser dialog
public final class ColorSelectListener2 implements ColorSelectListener, ResultListener {
    public final ColorPagerAdapter owner;
    public final int mode;

    public ColorSelectListener2(ColorPagerAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object o) {
        this.owner.loadRecentColors();
    }

    @Override
    public final void onFailure(String message) {
    }

    @Override
    public final void onItemClick(int position) {
        switch(this.mode) {
            case 0:
                int n;
                ColorPagerAdapter adapter = this.owner;
                // The first grid cell is not a color: it opens a ColorPickerDialog seeded with
                // black, whose result goes to CallbackAdapter mode 0.
                if(position == 0) {
                    FragmentDispatcher dispatcher = adapter.dialogHost;
                    ColorPickerDialog dialog = new ColorPickerDialog();
                    BasePage page = (ColorPickerPage) dispatcher.host;
                    dialog.withColor(page.activity.getResources().getColor(R.color.black)).withTheme(R.style.AlertDialogTheme).withListener(new CallbackAdapter(dispatcher, 0)).show(page.activity.getSupportFragmentManager(), "colorPicker");
                    break;
                } else {
                    ShadeIndex selected = adapter.selectedIndex;
                    // Cells after the first map to group position - 1; for example, position 3
                    // selects group 2, loads shades[2] and picks baseColors.get(2).
                    n = selected.group = position - 1;
                    List palette = DownloadRequestFactory.shades[n];
                    ColorAdapter shadeAdapter = adapter.shadeAdapter;
                    shadeAdapter.setItems(palette);
                    int newColor = (Integer) DownloadRequestFactory.baseColors.get(this.owner.selectedIndex.group);
                    FragmentDispatcher dispatcher = this.owner.dialogHost;
                    ColorPickerPage page = (ColorPickerPage) dispatcher.host;
                    ColorElement element = page.selection;
                    // A null selection is skipped and only the callback and adapters receive the
                    // color.
                    if(element != null) {
                        element.color = newColor;
                        element.fill = new ColorFill(newColor);
                    }
                    CallbackAdapter callback = page.colorCallback;
                    if(callback != null) {
                        callback.setTintColor(newColor);
                    }
                    // Jumps to the shade page; dispatcher.listeners holds the root view that
                    // contains the tabs.
                    page.viewPager.setCurrentItem(1);
                    ColorPickerPage.highlightTab((View) dispatcher.listeners,1);
                    page.pagerAdapter.selectColor(newColor);
                    ColorAdapter adapterInstance = this.owner.shadeAdapter;
                    int lsize = 0;
                    if (adapterInstance.showHeader) {
                        lsize = 1;
                    }
                    // Marks the first shade of the new group, at position 1 when a header row is
                    // shown and 0 otherwise.
                    adapterInstance.selectedPosition = lsize;
                    adapterInstance.notifyDataSetChanged();
                    break;
                }
            // Case 0 always breaks, so this branch serves every mode except 0.
            default:
                // Negative positions, such as the -1 a holder reports once it is detached, are
                // ignored.
                if(position >= 0) {
                    FragmentDispatcher dispatcher = this.owner.dialogHost;
                    n = this.owner.selectedIndex.group;
                    List colorShade = DownloadRequestFactory.shades[n];
                    // The color comes from the group stored by the last base color pick, or from
                    // group 0 if none was picked.
                    int newColor = (Integer) colorShade.get(position);
                    ColorPickerPage page = (ColorPickerPage) dispatcher.host;
                    ColorElement element = page.selection;
                    if(element != null) {
                        element.color = newColor;
                        element.fill = new ColorFill(newColor);
                    }

                    CallbackAdapter callback = page.colorCallback;
                    if(callback != null) {
                        callback.setTintColor(newColor);
                    }

                    page.pagerAdapter.selectColor(newColor);
                    ColorAdapter shadeAdapter = this.owner.shadeAdapter;
                    int lsize = 0;
                    if(shadeAdapter.showHeader) {
                        lsize = 1;
                    }

                    // With a header row the highlight moves down one; for example, position 2
                    // marks position 3.
                    shadeAdapter.selectedPosition = position + lsize;
                    shadeAdapter.notifyDataSetChanged();
                }
        }

    }

    /**
     * With no activity no dialog is shown. Mode 2 uses one item list and handler kind 0; every
     * other mode uses another list and kind 1.
     */
    public final void onItemSelected(Palette item) {
        int mode = this.mode;
        ColorPagerAdapter pagerAdapter = this.owner;
        switch(mode) {
            case 2:
                Activity activity= pagerAdapter.activity;
                if(activity != null) {
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.accentColor = ColorResolver.getColor(activity, R.color.colorAccent);
                    builder.dividerColor = activity.getResources().getColor(R.color.divider);
                    builder.dividerColorSet = true;
                    builder.items(2130903049);
                    builder.itemsCallback = new DialogCallback(pagerAdapter, item, 0);
                    new AppDialog(builder).show();
                }
                break;
                default:
                    activity= pagerAdapter.activity;
                    if(activity != null) {
                        DialogBuilder builder = new DialogBuilder(activity);
                        builder.accentColor = ColorResolver.getColor(activity, R.color.colorAccent);
                        builder.dividerColor = activity.getResources().getColor(R.color.divider);
                        builder.dividerColorSet = true;
                        builder.items(2130903048);
                        builder.itemsCallback = new DialogCallback(pagerAdapter, item, 1);
                        new AppDialog(builder).show();
                    }
        }
    }
}
