/*
 * Click handler whose action code, fixed at construction, decides what an EditorPage control does.
 * Codes 0 and 1 leave the page, 2 applies a filter preview, and 3 opens a single-image picker.
 * Codes 5 and 6 toggle a flag on the shared EditorState and re-render. Codes 4, 7, 8, 9 and any
 * other code push a SeekBarPanel for one numeric setting, titled from EditorPage.toolLabelIds and
 * bounded by EditorState's parallel arrays.
 */
package app.colorpicker;

import android.view.View;

import app.engine.PickerEngine;
import app.model.EditorState;
import app.picker.ImagePicker;
import app.picker.mime.PickerMimeType;
import app.picker.request.SelectionBuilder;
import app.picker.spec.SelectionOptions;

import java.util.EnumSet;

public final class ToolClickListener implements View.OnClickListener {
    public final EditorPage aEditorPage;
    public final int action;

    public ToolClickListener(EditorPage aEditorPage, int action) {
        this.action = action;
        this.aEditorPage = aEditorPage;
    }

    @Override
    public final void onClick(View view) {
        // Each setting uses one index across the four limit arrays: zoom 0, opacity 1, reflection
        // 2, glow 3, shadow 4.
        int[] defValues = EditorState.defaultValues;
        int[] maxValues = EditorState.maxValues;
        int[] minValues = EditorState.minValues;
        int[] stepValues = EditorState.stepValues;
        int[] toolLabels = EditorPage.toolLabelIds;
        EditorPage page = aEditorPage;
        switch (action) {
            case 0:
                page.goBack();
                break;
            case 1:
                page.goBack();
                break;
            case 2:
                // The tag is the Integer index set in refreshThumbnails, where 0 is the original
                // preview.
                int selectedGroup = ((Integer) view.getTag()).intValue();
                page.editorState.filterIndex = selectedGroup;
                page.applyChanges();
                break;
            case 3:
                // Limits the picker to JPEG, PNG, GIF, BMP and WEBP images.
                SelectionBuilder request = new ImagePicker(page.activity).choose(EnumSet.of(
                        PickerMimeType.JPEG, PickerMimeType.PNG,
                        PickerMimeType.GIF, PickerMimeType.BMP, PickerMimeType.WEBP));
                ((SelectionOptions) request.spec).countable = false;
                request.applyDefaults();
                SelectionOptions spec = (SelectionOptions) request.spec;
                spec.singleMode = true;
                spec.maxSelectable = 1;
                spec.imageEngine = new PickerEngine(27, null);
                // The request code lets EditorPage recognise the picker result
                request.forResult(page.editorState.id.hashCode() & 0xFFFF);
                break;
            case 4:
                // Opacity is stored as a float and shown as a percentage, with the int cast
                // truncating it: 0.756 becomes 75.
                SeekBarPanel view2 = new SeekBarPanel(new CallbackAdapter(this, 3),
                        (int) (aEditorPage.editorState.opacity * 100.0f),
                        toolLabels[1], maxValues[1], stepValues[1], minValues[1],
                        defValues[1]);
                // Opacity is the only slider marked nonLinear.
                view2.nonLinear = true;
                aEditorPage.pushPage(view2);
                break;
            case 5:
                // Toggles take effect at once because applyChanges re-renders right after the flag
                // changes.
                page.editorState.negative = !page.editorState.negative;
                page.applyChanges();
                break;
            case 6:
                page.editorState.dualTone = !page.editorState.dualTone;
                page.applyChanges();
                break;
            case 7:
                aEditorPage.pushPage(new SeekBarPanel(new CallbackAdapter(this, 4),
                        aEditorPage.editorState.glow,
                        toolLabels[5], maxValues[3],
                        stepValues[3], minValues[3], defValues[3]));
                break;
            case 8:
                aEditorPage.pushPage(new SeekBarPanel(new CallbackAdapter(this, 5),
                        aEditorPage.editorState.reflection,
                        toolLabels[6], maxValues[2],
                        stepValues[2], minValues[2], defValues[2]));
                break;
            case 9:
                aEditorPage.pushPage(new SeekBarPanel(new CallbackAdapter(this, 6),
                        aEditorPage.editorState.zoom,
                        toolLabels[2], maxValues[0],
                        stepValues[0], minValues[0], defValues[0]));
                break;
            // Reached by code 10 from button 7, and by any unlisted code, opening the shadow
            // slider.
            default:
                aEditorPage.pushPage(new SeekBarPanel(new CallbackAdapter(this, 7),
                        aEditorPage.editorState.shadow, toolLabels[7],
                        maxValues[4], stepValues[4], minValues[4], defValues[4]));
                break;
        }
    }
}
