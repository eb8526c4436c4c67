/*
 * Routes clicks on the edit screen to EditActivity_new, and the action code fixed at construction
 * picks one switch branch. Tab actions clear the canvas selection and mark a tab selected. They
 * then set the edit, watermark and scroll panels, and either push a fresh panel onto editorLayout
 * or have bottomPanel load a category. Other actions size the watermark, open a transparency
 * slider for the selected element, reorder or delete elements whose dirty flag is set, or refresh
 * the surface size. Element-list changes end by clearing viewModel.visible.
 */
package legend.listeners;

import app.colorpicker.TextEditorPanel;
import app.colorpicker.FontPanel;
import app.colorpicker.SeekBarPanel;

import watermark.SizeAdapter;
import watermark.WatermarkController;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.legend.ui.editScreen.editor.EditorLayout;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import app.ui.handlers.ActivityCallbackHandler;
import elements.ElementCallback;
import lists.ListUtils;
import app.template.Template;
import app.template.TemplateElement;
import app.resource.BitmapCache;
import app.editor2.EditorViewModel;

import java.util.Collections;

public final class EditToolbarClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 17 each have a branch in onClick; any other value takes the default branch, which
     * refreshes the surface size like 17.
     */
    public final int action;
    public final EditActivity_new activity;

    public EditToolbarClickListener(EditActivity_new editActivity_new, int action) {
        this.action = action;
        this.activity = editActivity_new;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EditActivity_new editActivity_new = this.activity;
        switch (action) {
            // Font tab: hides the edit and watermark panels (8 is View.GONE), shows the scroll
            // view (0 is View.VISIBLE) and replaces the editor screens with a new FontPanel.
            case 0:
                editActivity_new.animationSurface.clearSelection();
                editActivity_new.setTabSelected(2131362239);
                editActivity_new.editPanel.setVisibility(8);
                editActivity_new.watermarkPanel.setVisibility(8);
                editActivity_new.scrollView.setVisibility(0);
                EditorLayout editorLayout = editActivity_new.editorLayout;
                // The panel's callbacks go through a handler that is given this listener and the
                // code 2.
                ActivityCallbackHandler activityCallbackHandler = new ActivityCallbackHandler(this, 2);
                Template template = editActivity_new.viewModel.document;
                // Any screens already on editorLayout are cleared first, so the pushed panel is
                // the only one.
                if (!editorLayout.isEmpty()) {
                    editorLayout.clearScreens();
                }
                FontPanel fontPanel = new FontPanel();
                fontPanel.callbacks = activityCallbackHandler;
                fontPanel.data = template;
                // The font panel is pushed with visible true, whereas the text panel in action 1
                // is pushed with visible false.
                fontPanel.visible = true;
                editorLayout.pushScreen(fontPanel);
                return;
            // Text tab: same panel setup as action 0, but pushes a TextEditorPanel wired to an
            // ElementCallback built with this listener and code 6.
            case 1:
                editActivity_new.animationSurface.clearSelection();
                editActivity_new.setTabSelected(2131362231);
                editActivity_new.scrollView.setVisibility(0);
                editActivity_new.editPanel.setVisibility(8);
                editActivity_new.watermarkPanel.setVisibility(8);
                EditorLayout editorLayout2 = editActivity_new.editorLayout;
                ElementCallback elementCallback = new ElementCallback(this, 6);
                Template template2 = editActivity_new.viewModel.document;
                if (!editorLayout2.isEmpty()) {
                    editorLayout2.clearScreens();
                }
                TextEditorPanel textEditorPanel = new TextEditorPanel();
                textEditorPanel.listener = elementCallback;
                textEditorPanel.data = template2;
                textEditorPanel.visible = false;
                editorLayout2.pushScreen(textEditorPanel);
                return;
            // Canvas tab: instead of pushing a panel, steps editorLayout back and opens the
            // template's canvas, then sets panelMode to 2.
            case 2:
                editActivity_new.animationSurface.clearSelection();
                editActivity_new.setTabSelected(2131362202);
                editActivity_new.editPanel.setVisibility(8);
                editActivity_new.watermarkPanel.setVisibility(8);
                editActivity_new.editorLayout.goBack();
                editActivity_new.scrollView.setVisibility(0);
                editActivity_new.panelMode = 2;
                editActivity_new.editorLayout.openScreen(editActivity_new.viewModel.document.canvas);
                // bottomPanel is hidden and editorLayout shown before the tool buttons are
                // refreshed, so the buttons match the new mode.
                editActivity_new.bottomPanel.setVisibility(8);
                editActivity_new.editorLayout.setVisibility(0);
                editActivity_new.updateToolButtons();
                return;
            // Delegates to the activity's back handling, including whatever it does with open
            // panels.
            case 3:
                editActivity_new.onBackPressed();
                return;
            // Category tabs 4 to 8 each show editPanel, hide the watermark panel and scroll view,
            // step editorLayout back and reload bottomPanel. The codes map to categories as 4→1,
            // 5→2, 6→0, 7→4, 8→3.
            case 4:
                editActivity_new.animationSurface.clearSelection();
                editActivity_new.setTabSelected(2131362226);
                editActivity_new.editPanel.setVisibility(0);
                editActivity_new.editorLayout.goBack();
                editActivity_new.watermarkPanel.setVisibility(8);
                editActivity_new.scrollView.setVisibility(8);
                editActivity_new.bottomPanel.loadElements(1);
                return;
            case 5:
                editActivity_new.animationSurface.clearSelection();
                editActivity_new.setTabSelected(2131362246);
                editActivity_new.editPanel.setVisibility(0);
                editActivity_new.watermarkPanel.setVisibility(8);
                editActivity_new.editorLayout.goBack();
                editActivity_new.scrollView.setVisibility(8);
                editActivity_new.bottomPanel.loadElements(2);
                return;
            case 6:
                editActivity_new.animationSurface.clearSelection();
                editActivity_new.setTabSelected(2131362252);
                editActivity_new.watermarkPanel.setVisibility(8);
                editActivity_new.editorLayout.goBack();
                editActivity_new.scrollView.setVisibility(8);
                editActivity_new.editPanel.setVisibility(0);
                editActivity_new.bottomPanel.loadElements(0);
                return;
            case 7:
                editActivity_new.animationSurface.clearSelection();
                editActivity_new.setTabSelected(2131362232);
                editActivity_new.editPanel.setVisibility(0);
                editActivity_new.watermarkPanel.setVisibility(8);
                editActivity_new.editorLayout.goBack();
                editActivity_new.scrollView.setVisibility(8);
                editActivity_new.bottomPanel.loadElements(4);
                return;
            case 8:
                editActivity_new.animationSurface.clearSelection();
                editActivity_new.setTabSelected(2131362254);
                editActivity_new.editPanel.setVisibility(0);
                editActivity_new.watermarkPanel.setVisibility(8);
                editActivity_new.editorLayout.goBack();
                editActivity_new.scrollView.setVisibility(8);
                editActivity_new.bottomPanel.loadElements(3);
                return;
            // Hides only bottomPanel's content area; the tab row and other panels are left as they
            // are.
            case 9:
                editActivity_new.bottomPanel.contentLayout.setVisibility(8);
                return;
            case 10:
                editActivity_new.watermarkController.applySize();
                return;
            // Opens watermark sizing: hides the edit panel and scroll view, shows the watermark
            // layout, and scrolls the preset list to the template's sizePreset.
            case 11:
                editActivity_new.editPanel.setVisibility(8);
                editActivity_new.scrollView.setVisibility(8);
                WatermarkController watermarkController = editActivity_new.watermarkController;
                watermarkController.watermarkLayout.setVisibility(0);
                RecyclerView recyclerView = watermarkController.recyclerView;
                EditorViewModel sizeHelper = watermarkController.sizeHelper;
                recyclerView.scrollToPosition(sizeHelper.document.sizePreset);
                SizeAdapter adapter = watermarkController.adapter;
                // The same preset index is marked selected and the whole adapter redrawn so the
                // highlight moves.
                adapter.selectedPosition = sizeHelper.document.sizePreset;
                adapter.notifyDataSetChanged();
                Template template3 = sizeHelper.document;
                // Preset 0 copies the template's dimensions into the adapter, width into
                // videoHeight and height into videoWidth. A 1080×1920 template gives videoHeight
                // 1080 and videoWidth 1920.
                if (template3.sizePreset == 0) {
                    SizeAdapter presetAdapter = watermarkController.adapter;
                    int width = template3.width;
                    int height = template3.height;
                    presetAdapter.videoHeight = width;
                    presetAdapter.videoWidth = height;
                }
                // The size editor starts from the template's durationSec.
                watermarkController.sizeEditView.setValue(template3.durationSec);
                return;
            case 12:
                editActivity_new.showEditor();
                return;
            // Opens a transparency slider for the element currently selected on the canvas.
            case 13:
                EditorLayout editorLayout3 = editActivity_new.editorLayout;
                TemplateElement selectedElement = editActivity_new.animationSurface.getSelectedElement();
                // With nothing selected, no slider is opened.
                if (selectedElement != null) {
                    // don't open the transparency slider twice
                    if (editorLayout3.isEmpty() || ListUtils.itemAt(editorLayout3.screens, 1) == null || !(ListUtils.itemAt(editorLayout3.screens, 1) instanceof SeekBarPanel)) {
                        // The slider starts at the element's current transparency, so reopening it
                        // shows the stored value.
                        SeekBarPanel seekBarPanel = new SeekBarPanel(new BitmapCache(editorLayout3, selectedElement, 19), selectedElement.transparency, 2131820940, 0, 100, 2131820867, 100);
                        editorLayout3.pushScreen(seekBarPanel);
                        return;
                    }
                    return;
                }
                editorLayout3.getClass();
                return;
            case 14:
                // swap the first flagged element with the one after it
                Template template4 = editActivity_new.viewModel.document;
                // Only the first element with dirty set moves. With dirty at index 1 of four
                // elements, elements 1 and 2 swap; if the flagged element is last, the size check
                // blocks the swap.
                int forwardIndex = 0;
                while (true) {
                    if (forwardIndex >= template4.elements.size()) {
                        break;
                    } else if (((TemplateElement) template4.elements.get(forwardIndex)).dirty) {
                        int nextIndex = forwardIndex + 1;
                        if (template4.elements.size() > nextIndex) {
                            Collections.swap(template4.elements, forwardIndex, nextIndex);
                        }
                        break;
                    } else {
                        forwardIndex++;
                    }
                }
                // visible is cleared whatever the outcome, including when no element was flagged.
                editActivity_new.viewModel.visible = false;
                return;
            case 15:
                // swap the first flagged element with the one before it
                Template template5 = editActivity_new.viewModel.document;
                int backwardIndex = 0;
                while (true) {
                    if (backwardIndex >= template5.elements.size()) {
                        break;
                    } else if (((TemplateElement) template5.elements.get(backwardIndex)).dirty) {
                        // A flagged element at index 0 has no predecessor and stays put; one at
                        // index 2 swaps with index 1.
                        int previousIndex = backwardIndex - 1;
                        if (!(previousIndex < 0)) {
                            Collections.swap(template5.elements, backwardIndex, previousIndex);
                        }
                        break;
                    } else {
                        backwardIndex++;
                    }
                }
                editActivity_new.viewModel.visible = false;
                return;
            // Removes every element with dirty set, not just the first.
            case 16:
                Template template6 = editActivity_new.viewModel.document;
                for (int removeIndex = 0; removeIndex < template6.elements.size(); removeIndex++) {
                    if (((TemplateElement) template6.elements.get(removeIndex)).dirty) {
                        // The post-decrement steps back after removing, so the loop's increment
                        // rechecks the element that slid into this index. With dirty at 1 and 2,
                        // both are removed.
                        template6.elements.remove(removeIndex--);
                    }
                }
                // The selection is cleared after the removals, whether or not anything was
                // removed.
                editActivity_new.animationSurface.clearSelection();
                editActivity_new.viewModel.visible = false;
                return;
            case 17:
                editActivity_new.animationSurface.updateSurfaceSize();
                return;
            default:
                editActivity_new.animationSurface.updateSurfaceSize();
                return;
        }
    }
}
