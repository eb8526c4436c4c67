/*
 * Serves as one callback object for many listener interfaces, choosing its behavior from a kind
 * code and an untyped target given at construction. Each kind-switched method casts the target to
 * the type that kind expects: a broadcast receiver, an option page, a font/size panel, a tool or
 * toolbar listener. Item clicks on position 0 of the size list build and show a custom size
 * dialog, passing it a new kind 9 adapter that wraps this one. Slider values are written into the
 * editor state and then applied, and picked colors are pushed into the color picker page.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import brivador.textonvideo.animated.animatedtext.legend.R;

import com.google.android.material.textfield.TextInputLayout;
import com.onesignal.FCMBroadcastReceiver;

import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

import app.common.ProgressListener;
import app.common.TintListener;
import app.editor.Constants;
import app.editor.DialogHolder;
import app.fragment.FragmentDispatcher;
import fill.ColorFill;
import app.model.HighlightRegion;
import app.template.Template;
import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogBuilder;
import app.util.ColorResolver;
import watermark.ItemClickListener;
import watermark.SizeAdapter;

public final class CallbackAdapter implements OnColorPickedListener, ValueListener, ItemClickListener, ProgressListener, TintListener, com.onesignal.T_2, callbacks.KeyboardListener, callbacks.DoubleTapCallback {
    /**
     * The real type depends on kind and is recovered by a cast in each method, so a target that
     * does not match its kind throws ClassCastException when that branch runs.
     */
    public final Object target;
    /**
     * Picks the branch in the switched methods; setTintColor and onColorPicked ignore it.
     */
    public final int kind;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only kind 0 acts; other kinds return without doing anything.
     */
    @Override
    public void a(com.onesignal.U_2 result) {
        Object obj2;
        switch (this.kind) {
            case 0:
                obj2 = this.target;
                if (result != null) {
                    // With b or d set, an ordered broadcast is aborted and given result code -1,
                    // while an unordered one is left alone.
                    if (result.b || result.d) {
                        FCMBroadcastReceiver fCMBroadcastReceiver = (FCMBroadcastReceiver) obj2;
                        int i = FCMBroadcastReceiver.a;
                        if (fCMBroadcastReceiver.isOrderedBroadcast()) {
                            fCMBroadcastReceiver.abortBroadcast();
                            fCMBroadcastReceiver.setResultCode(-1);
                            return;
                        }
                        return;
                    }
                    FCMBroadcastReceiver fCMBroadcastReceiver2 = (FCMBroadcastReceiver) obj2;
                    int i2 = FCMBroadcastReceiver.a;
                    if (!fCMBroadcastReceiver2.isOrderedBroadcast()) {
                        return;
                    }
                } else {
                    FCMBroadcastReceiver fCMBroadcastReceiver3 = (FCMBroadcastReceiver) obj2;
                    int i3 = FCMBroadcastReceiver.a;
                    if (!fCMBroadcastReceiver3.isOrderedBroadcast()) {
                        return;
                    }
                }
                ((FCMBroadcastReceiver) obj2).setResultCode(-1);
                return;
        }
    }

    /**
     * Kind 2 handles a choice on an option page, and every other kind handles a tap in the
     * font/size panel list.
     */
    @Override
    public void onItemClick(int i) {
        switch (this.kind) {
            case 2:
                OptionPage page = (OptionPage) this.target;
                HighlightRegion item = page.item;
                OptionAdapter adapter = page.adapter;
                // The label at the tapped position becomes the region's text, and the selection
                // mark moves before the page closes.
                item.text = adapter.labels[i];
                adapter.selectedIndex = i;
                adapter.notifyDataSetChanged();
                OptionPage optionPage = page;
                optionPage.goBack();
                return;

            default:
                FontPanel panel = (FontPanel) this.target;
                panel.recyclerView.smoothScrollToPosition(i);
                SizeAdapter adapter2 = panel.adapter;
                adapter2.selectedPosition = i;
                adapter2.notifyDataSetChanged();
                // Positions other than 0 are reported at once as a preset, with the position
                // followed by two zeros.
                if (i != 0) {
                    panel.callbacks.onSizeSelected(i, 0, 0);
                    return;
                }
                // The first entry asks for a custom width and height
                CallbackAdapter callback = new CallbackAdapter(this, 9);
                Template template = panel.data;
                int n;
                // A sizePreset of 0 means the template's own width, and preset p reads entry p-1,
                // so preset 2 gives PRESET_WIDTHS[1].
                int v = template.sizePreset;
                if (v == 0) {
                    n = template.width;
                } else {
                    n = Constants.PRESET_WIDTHS[v - 1];
                }
                // Height follows the same rule, using template.height or PRESET_HEIGHTS.
                int value = template.sizePreset;
                int height;
                if (value == 0) {
                    height = template.height;
                } else {
                    height = Constants.PRESET_HEIGHTS[value - 1];
                }
                // The holder carries the dialog, both inputs and the kind 9 callback, which the OK
                // button reaches through FragmentDispatcher.
                DialogHolder holder = new DialogHolder(0);
                holder.callback = callback;
                FragmentActivity activity = panel.activity;
                if (activity == null) {
                    AppDialog appDialog = (AppDialog) holder.dialog;
                    appDialog.show();
                    return;
                }
                holder.activity = activity;
                View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_size, null);
                DialogBuilder dialogBuilder = new DialogBuilder(activity);
                dialogBuilder.accentColor = ColorResolver.getColor(activity, R.color.btn_selected);
                // The builder rejects a custom view when content or items are already set, so both
                // are checked before anything is configured.
                if (dialogBuilder.content == null) {
                    if (dialogBuilder.items == null) {
                        // A View can have only one parent, so any earlier parent is detached
                        // before the view goes into the dialog.
                        if (!(inflate.getParent() == null || !(inflate.getParent() instanceof ViewGroup))) {
                            ((ViewGroup) inflate.getParent()).removeView(inflate);
                        }
                        dialogBuilder.customView = inflate;
                        dialogBuilder.autoDismiss = true;
                        dialogBuilder.cancelable = true;
                        dialogBuilder.cancelOnTouchOutside = true;
                        dialogBuilder.positiveText = activity.getText(android.R.string.ok);
                        dialogBuilder.positiveCallback = new FragmentDispatcher(holder, callback);
                        holder.heightInput = (TextInputLayout) inflate.findViewById(R.id.dialog_custom_size_edit_text_height);
                        // Both inputs start with the current size, e.g. preset 0 on a template
                        // 1280 wide shows 1280 in the width field.
                        holder.heightInput.getEditText().setText("" + height);
                        holder.widthInput = (TextInputLayout) inflate.findViewById(R.id.dialog_custom_size_edit_text_width);
                        holder.widthInput.getEditText().setText("" + n);
                        holder.dialog = new AppDialog(dialogBuilder);
                        AppDialog appDialog2 = (AppDialog) holder.dialog;
                        appDialog2.show();
                        return;
                    }
                    throw new IllegalStateException("You cannot use customView() when you have items set.");
                }
                throw new IllegalStateException("You cannot use customView() when you have content set.");
        }
    }

    /**
     * Stores the color in the selection of the region behind the target toolbar listener; the
     * views are not refreshed here.
     */
    public void setTintColor(int i) {
        ((ToolbarClickListener) this.target).host.state.selection.a = i;
    }

    /**
     * Kinds 3 to 7 each set one editor state field and call applyChanges so the change shows, and
     * any other kind sets the region's count.
     */
    @Override
    public void onValueChanged(int i) {
        switch (this.kind) {
            case 3:
                EditorPage editorPage = ((ToolClickListener) this.target).aEditorPage;
                // The value is a percentage, so 75 becomes opacity 0.75.
                editorPage.editorState.opacity = ((float) i) / 100.0f;
                editorPage.applyChanges();
                return;
            case 4:
                EditorPage editorPage1 = ((ToolClickListener) this.target).aEditorPage;
                editorPage1.editorState.strokeWidth = i;
                editorPage1.applyChanges();
                return;
            case 5:
                EditorPage editorPage2 = ((ToolClickListener) this.target).aEditorPage;
                editorPage2.editorState.angle = i;
                editorPage2.applyChanges();
                return;
            case 6:
                EditorPage editorPage3 = ((ToolClickListener) this.target).aEditorPage;
                editorPage3.editorState.offset = i;
                editorPage3.applyChanges();
                return;
            case 7:
                EditorPage editorPage4 = ((ToolClickListener) this.target).aEditorPage;
                editorPage4.editorState.spacing = i;
                editorPage4.applyChanges();
                return;
            default:
                HighlightRegion item = ((ToolbarClickListener) this.target).host.state;
                item.count = i;
                // The cached value is dropped along with the count change, and unlike the editor
                // kinds no apply call follows.
                item.cache = null;
                return;
        }
    }

    /**
     * The target must be a FragmentDispatcher whose host is a ColorPickerPage; the color goes to
     * the selection, when one exists, then to the tint callback and the pager.
     */
    @Override
    public void onColorPicked(Object obj, int i) {
        ColorPickerPage page = (ColorPickerPage) ((FragmentDispatcher) this.target).host;
        if (page.selection != null) {
            page.selection.color = i;
            page.selection.fill = new ColorFill(i);
        }
        if (page.colorCallback != null) {
            page.colorCallback.setTintColor(i);
        }
        page.pagerAdapter.selectColor(i);
    }
}
