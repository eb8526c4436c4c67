/*
 * A single callback class whose behaviour is chosen by the kind given at construction, with target
 * cast to a different type for each kind. Kind 0 re-pushes a TemplateElement's texts when a text
 * property's callback succeeds. Kind 1 inserts a freshly loaded element or background into the
 * open editor document. Every other kind forwards an integer progress value of an export task to
 * that task's executor.
 */
package app.template;

import android.content.Context;

import callback.Callback;
import app.editor2.ElementsPanel;
import app.editor2.ExportTask;
import app.ui.legacy.DelayedAction;

import brivador.textonvideo.animated.animatedtext.legend.AnimationSurface;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import java.util.concurrent.Executor;

public final class ElementLoadCallback implements Callback {
    public final int kind;
    public final Object target;

    /**
     * kind must match the type of target: 0 needs a TemplateElement, 1 an ElementsPanel, and any
     * other value an ExportTask. Otherwise the casts throw ClassCastException.
     */
    public ElementLoadCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 2 posts a DelayedAction tagged 22, and every other kind one tagged 23, to the executor
     * of the export task's view model.
     */
    public final void dispatchProgress(Integer progress) {
        switch(this.kind) {
            case 2: {
                ((Executor)((ExportTask)this.target).viewModel.tasks.executor).execute(new DelayedAction(22, this, progress));
                break;
            }
            default: {
                ((Executor)((ExportTask)this.target).viewModel.tasks.executor).execute(new DelayedAction(23, this, progress));
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0: {
                // The loaded string is not used; the element simply re-pushes all of its texts.
                String text = (String)object;
                ((TemplateElement)target).updateTypefaces();
                return;
            }
            case 1: {
                ElementData data = (ElementData)object;
                // Category 5 replaces the canvas background instead of adding a selectable
                // element.
                if(data.category == 5) {
                    EditActivity_new activity = ((ElementsPanel)target).editorCallback.activity;
                    Canvas2 canvas = activity.viewModel.document.canvas;
                    Context context = activity.hostActivity.getApplicationContext();
                    BackgroundElement background = new BackgroundElement(data);
                    canvas.background = background;
                    // init must run before scaling, because setViewScale and setScale only reach
                    // the drawable once init has created it.
                    background.init(context);
                    BackgroundElement bg = canvas.background;
                    float scaleX = canvas.scaleX;
                    float scaleY = canvas.scaleY;
                    int width = canvas.width;
                    int height = canvas.height;
                    bg.canvasWidth = ((float)width);
                    bg.canvasHeight = ((float)height);
                    bg.setViewScale(scaleX, scaleY);
                    // This is the same fit as Template.setScale. A 1920x1080 canvas gives 1920 /
                    // 1920 = 1.0, and a 1080x1080 canvas falls to the height branch, giving 1080 /
                    // 1920 = 0.5625.
                    if(width > height) {
                        float baseWidth = bg.baseWidth;
                        bg.setScale(bg.canvasWidth / baseWidth);
                    }
                    else {
                        float baseHeight = bg.baseHeight;
                        bg.setScale(bg.canvasHeight / baseHeight);
                    }

                    activity.viewModel.busy = false;
                }
                else {
                    EditActivity_new activity = ((ElementsPanel)target).editorCallback.activity;
                    AnimationSurface surface = activity.animationSurface;
                    Template template = activity.viewModel.document;
                    Context context = activity.hostActivity.getApplicationContext();
                    // A normal element is added to the document list, scaled to the template's
                    // current scale and pixel ratio, and made the surface's selection.
                    TemplateElement element = new TemplateElement(data);
                    element.init(context);
                    template.elements.add(element);
                    element.setViewScale(template.scale, template.pixelRatio);
                    surface.selectElement(element);
                    activity.viewModel.busy = false;
                }

                ((ElementsPanel)target).contentLayout.setVisibility(8);
                return;
            }
            case 2: {
                this.dispatchProgress(((Integer)object));
                return;
            }
            default: {
                this.dispatchProgress(((Integer)object));
            }
        }

    }
}
