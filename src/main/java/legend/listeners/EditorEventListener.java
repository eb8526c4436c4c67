/*
 * Receives layer, element, selection, dialog and timeline callbacks and turns them into changes on
 * EditActivity_new. applyLayoutState switches between the preview layout and an editor layout,
 * depending on whether a visible page is given. Item callbacks select or remove template elements,
 * and a dialog action returns to the editor.
 */
package legend.listeners;

import app.colorpicker.BasePage;
import app.colorpicker.SelectionListener;

import androidx.constraintlayout.widget.ConstraintLayout;

import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import app.template.TemplateElement;

import dialogs.DialogListener;
import dialogs.AppDialog;

import constraint.ContainerLayoutParams;
import constraint.LayoutConstraints;

import layers.LayerListener;

import elements.ElementListener;

public final class EditorEventListener implements LayerListener, ElementListener, SelectionListener, DialogListener, seekbar.TimelineCallback, app.media.DownloadJob {
    public final EditActivity_new activity;

    public EditorEventListener(EditActivity_new editActivity_new) {
        this.activity = editActivity_new;
    }

    public final void applyLayoutState(BasePage basePage) {
        EditActivity_new editActivity_new = this.activity;
        // A null or hidden page restores the preview constraints. A visible page gives the surface
        // zero height and weight 1, so it takes the space left beside the editor.
        if (basePage == null || !basePage.visible) {
            editActivity_new.applyPreviewConstraints();
        } else {
            // let the canvas take the remaining height above the editor panel
            ContainerLayoutParams containerLayoutParams = (ContainerLayoutParams) editActivity_new.animationSurface.getLayoutParams();
            containerLayoutParams.height = 0;
            containerLayoutParams.weight = 1.0f;
            editActivity_new.animationSurface.setLayoutParams(containerLayoutParams);
            LayoutConstraints constraints = new LayoutConstraints();
            // Constraints are copied from the root layout, one constraint is cleared and another
            // view is connected in its place, then the set is applied back before relayout.
            constraints.cloneFrom(editActivity_new.rootConstraintLayout);
            constraints.clear(2131362483, 3);
            constraints.connect(2131361910, 4, 2131362483, 3);
            ConstraintLayout constraintLayout = editActivity_new.rootConstraintLayout;
            constraints.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);
            constraintLayout.requestLayout();
        }
        editActivity_new.rootConstraintLayout.requestLayout();
        // Any non-null page, visible or not, swaps bottomPanel for editorLayout. A null page only
        // sets panelMode to 2 and leaves visibility as it is.
        if (basePage != null) {
            editActivity_new.bottomPanel.setVisibility(8);
            editActivity_new.editorLayout.setVisibility(0);
        } else {
            editActivity_new.panelMode = 2;
        }
        editActivity_new.updateToolButtons();
    }

    @Override
    public final void onItemClicked(TemplateElement templateElement) {
        this.activity.animationSurface.selectElement(templateElement);
    }

    @Override
    public final void onItemRemoved(int index) {
        EditActivity_new editActivity_new = this.activity;
        // index must lie within the element list or List.remove throws IndexOutOfBoundsException;
        // visible is cleared afterwards.
        editActivity_new.viewModel.document.elements.remove(index);
        editActivity_new.viewModel.visible = false;
    }

    @Override
    public final void onDialogAction(AppDialog appDialog) {
        this.activity.showEditor();
    }
}
