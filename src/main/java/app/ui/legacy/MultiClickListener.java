/*
 * Dispatches a view click to one of twelve behaviours chosen by kind: 0 to 10 each have a branch,
 * and any other value takes the default. Each branch casts payload and data to the types it needs,
 * so a mismatched pair only fails, with ClassCastException, when the click arrives. The branches
 * forward to menu, dialog and selection callbacks, reload an animation with a new font, hide a
 * snackbar, change a template's duration, update effect or color selection on the share screen, or
 * finish activities. Kind 1 has its own constructor that builds its menu item from a
 * WindowCallbackHolder.
 */
package app.ui.legacy;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.util.Log;
import android.widget.Toast;

import actions.ClickAction;
import adapters.ColorViewHolder;
import adapters.EffectAdapter;
import adapters.EffectViewHolder;
import adapters.ExportListener;
import adapters.LegendColorAdapter;
import adapters.ShareActionListener;
import alerts.DialogAction;
import alerts.DialogHandle;
import animation.AnimatorHelper;
import animation.ViewAnimations;
import animation.ViewAnimator;
import app.ads.AppConfig;
import app.async.PathUtils;
import app.editor2.EditorViewModel;
import app.model.ItemGroup;
import app.template.Template;
import app.ui.callbacks.AnimationListenerStub;
import app.ui.callbacks.CompositionReadyListener;
import brivador.textonvideo.animated.animatedtext.imagepicker.widget.SnackBarView;
import brivador.textonvideo.animated.animatedtext.legend.helpers.PlusMinusEditview;
import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerShareActivity;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;
import brivador.textonvideo.animated.animatedtext.ui.legend.MainActivity;
import brivador.textonvideo.animated.animatedtext.ui.legend.ShareLegendActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.androidbridge.models.SXLegendProject;
import delegates.TextDelegateHelper;
import dialogs.DialogHolder;
import legend.listeners.ExportCallbacks;
import menu.MenuPopup;
import messages.MessageBar;
import picker.SelectionHolder;
import utils.AppUtils;

/**
 * Click listener whose action depends on {@code kind}.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and is fixed at construction, so an instance always performs the
     * same behaviour.
     */
    public final int kind;

    /**
     * Which object goes in payload and which in data depends on the kind; for example, kind 7
     * takes the adapter here and the view holder in data.
     */
    public final Object payload;
    public final Object data;

    /**
     * The caller must pair kind with payload and data of the types that branch casts to; nothing
     * is checked here.
     */
    public MultiClickListener(int kind, Object payload, Object data) {
        this.kind = kind;
        this.payload = payload;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0: data is a ClickAction and the click only triggers it; payload is unused.
            case 0 -> ((ClickAction) this.data).perform();
            case 1 -> {
                // Kind 1: the item goes to the window callback as feature id 0, but only when a
                // callback exists and the holder reports its menu prepared; otherwise the click is
                // dropped.
                final WindowCallbackHolder onItem = (WindowCallbackHolder) this.payload;
                final Window.Callback callback = onItem.windowCallback;
                if (callback != null && onItem.menuPrepared) {
                    callback.onMenuItemSelected(0, (MenuPopup) this.data);
                }
            }
            case 2 -> {
                // Kind 2: works on the static EditCustomActivity instance, not on anything reached
                // from the clicked view, so that activity must exist; data is the font file name.
                final EditCustomActivity editCustomActivity = EditCustomActivity.instance;
                final String fontName = (String) this.data;
                editCustomActivity.getClass();
                // Any exception from loading the animation or the font is caught, logged and shown
                // to the user. The remaining steps are skipped.
                try {
                    // A new text delegate is created on every font change and installed on the
                    // animation view, replacing the previous one.
                    editCustomActivity.textDelegate = new TextDelegateHelper(editCustomActivity.animationView);
                    editCustomActivity.animationView.setTextDelegate(editCustomActivity.textDelegate);
                    final LottieAnimationView lottieAnimationView = editCustomActivity.animationView;
                    final String animationJson;
                    // fromStorage decides how animationPath is read: both loaders take the same
                    // path, but only the storage loader needs the application context.
                    if (!editCustomActivity.fromStorage) {
                        animationJson = AppUtils.loadAnimation(editCustomActivity.animationPath);
                    }
                    else {
                        animationJson = AppUtils.loadAnimationFromStorage(editCustomActivity.getApplicationContext(), editCustomActivity.animationPath);
                    }
                    lottieAnimationView.j(animationJson);
                    ((LottieAnimationView)editCustomActivity.animationView).i();
                    ((LottieAnimationView)editCustomActivity.animationView).f(true);
                    editCustomActivity.animationView.h();
                    final AssetManager assets = editCustomActivity.getAssets();
                    final String configKey = AppConfig.KEY;
                    // The font must exist under assets/fonts with exactly this name;
                    // createFromAsset throws for a missing font, which lands in the catch and
                    // skips applyFont.
                    Typeface.createFromAsset(assets, "fonts/" + fontName);
                    editCustomActivity.animationView.setFontAssetDelegate(new AnimationListenerStub());
                    editCustomActivity.animationView.c(new CompositionReadyListener(editCustomActivity, 2));
                    editCustomActivity.applyFont(fontName);
                }
                catch (Exception ex) {
                    Log.e("MultiClickListener", "Could not apply font " + fontName, ex);
                    Toast.makeText(editCustomActivity, "Could not load font", Toast.LENGTH_SHORT).show();
                }
            }
            case 3 -> {
                // Kind 3: payload holds the selection listener and data the ItemGroup it receives.
                final SelectionHolder onItem2 = (SelectionHolder) this.payload;
                onItem2.listener.onSelected((ItemGroup) this.data);
            }
            case 4 -> {
                // Kind 4: hides the snackbar by sliding it down by its own height while fading it
                // to half opacity over 200 ms.
                final SnackBarView snackBarView = (SnackBarView) this.payload;
                // The end-of-animation callback gets this listener and the clicked view; it is
                // attached only if the animator's view reference still resolves.
                final FontLoadCallback listener = new FontLoadCallback(18, this, view);
                snackBarView.getClass();
                final ViewAnimator animator = ViewAnimations.animate(snackBarView);
                animator.translationY(snackBarView.getHeight());
                animator.setDuration(200L);
                animator.alpha(0.5f);
                final View view2 = (View) animator.viewRef.get();
                if (view2 != null) {
                    AnimatorHelper.setListener(view2.animate(), listener);
                }
                // isShowing is cleared as soon as the hide starts, not when the animation
                // finishes.
                snackBarView.isShowing = false;
            }
            case 5 -> {
                PathUtils.check(this.data);
                // Kind 5: dismisses the holder's dialog if one is open, then clears both the
                // dialog and its owner so the holder keeps no reference to it.
                final DialogHolder onItem3 = (DialogHolder) this.payload;
                onItem3.getClass();
                try {
                    if (onItem3.dialog != null) {
                        ((Dialog) onItem3.dialog).dismiss();
                    }
                    onItem3.owner = null;
                    onItem3.dialog = null;
                }
                catch (Exception ex2) {}
            }
            case 6 -> {
                // Kind 6: applies the seconds entered in the plus/minus editor to the editor's
                // template, then disposes of the editing holder.
                final ExportCallbacks onItem4 = (ExportCallbacks) this.data;
                final Disposable editHolder = (Disposable) this.payload;
                int value = ((PlusMinusEditview)editHolder.valueEditor).getValue();
                final EditActivity_new activity = onItem4.activity;
                final EditorViewModel viewModel = activity.viewModel;
                final Template template = viewModel.document;
                template.durationSec = value;
                final int fps = template.fps;
                // The frame count is seconds times fps, so 5 s at 30 fps gives 150 frames.
                final int frames = template.frameCount = value * fps;
                viewModel.visible = false;
                // The seek bar maximum is the duration in milliseconds, rebuilt from frames: 150 *
                // 1000 / 30 = 5000. With fps 0, frames is 0, and 0/0 in float is NaN, which casts
                // to 0.
                activity.timelineSeekBar.setMaxValue((int)(frames * 1000.0f / fps));
                // Disposal comes last because the value above was read from this holder's editor.
                editHolder.dispose();
            }
            case 7 -> {
                // Kind 7: tapping an effect row moves the adapter's selection and writes the
                // resulting effect into the share screen's project.
                final EffectAdapter adapter = ((EffectAdapter) this.payload);
                final int adapterPosition = ((EffectViewHolder) this.data).getAdapterPosition();
                final int selected = adapter.selectedPosition;
                // Tapping the row that is already selected does nothing; with no listener, the
                // method returns before the selection changes.
                if (selected != adapterPosition) {
                    if (adapter.listener == null) {
                        return;
                    }
                    final int oldPos = adapter.selectedPosition;
                    final int four = 4;
                    final int three = 3;
                    final int two = 2;
                    final int one = 1;
                    final int zero = 0;
                    int newPos;
                    // The tapped effect name is mapped to the effect index that gets selected
                    if (adapter.prefs.getBoolean("isShowError", false)) {
                        if (!TextVideoMessengerShareActivity.instance.prefs2.getBoolean("isError", false)) {
                            newPos = adapterPosition;
                            adapter.selectedPosition = newPos;
                        }
                        else {
                            // Direct mapping: blink gives 0, stopmo and layered give 1, masking 2,
                            // whoosh 3, falling 4; any other name keeps the tapped position.
                            switch (adapter.effectNames[adapterPosition]) {
                                default: {
                                    newPos = adapterPosition;
                                    break;
                                }
                                case "masking": {
                                    newPos = two;
                                    break;
                                }
                                case "blink": {
                                    newPos = zero;
                                    break;
                                }
                                case "stopmo":
                                case "layered": {
                                    newPos = one;
                                    break;
                                }
                                case "whoosh": {
                                    newPos = three;
                                    break;
                                }
                                case "falling": {
                                    newPos = four;
                                    break;
                                }
                            }
                            adapter.selectedPosition = newPos;
                        }
                    }
                    else {
                        final String s = adapter.effectNames[adapterPosition];
                        int effectIndex = -1;
                        // First step: falling gives 0, stopmo 1, whoosh 2, layered 3, blink 4,
                        // masking 5, and anything else -1.
                        switch (s) {
                            default: {
                                effectIndex = -1;
                                break;
                            }
                            case "masking": {
                                effectIndex = 5;
                                break;
                            }
                            case "blink": {
                                effectIndex = 4;
                                break;
                            }
                            case "whoosh": {
                                effectIndex = 2;
                                break;
                            }
                            case "layered": {
                                effectIndex = 3;
                                break;
                            }
                            case "stopmo": {
                                effectIndex = 1;
                                break;
                            }
                            case "falling": {
                                effectIndex = zero;
                                break;
                            }
                        }
                        // Second step: 0, 1 and 3 give position 1, 4 gives 2, 2 gives 3, 5 gives
                        // 4, and -1 keeps the tapped position. So whoosh ends at 3 on both paths,
                        // while falling ends at 1 here but at 4 on the direct path.
                        switch (effectIndex) {
                            default: {
                                newPos = adapterPosition;
                                break;
                            }
                            case 4: {
                                newPos = two;
                                break;
                            }
                            case 2: {
                                newPos = three;
                                break;
                            }
                            case 0:
                            case 1:
                            case 3: {
                                newPos = one;
                                break;
                            }
                            case 5: {
                                newPos = four;
                                break;
                            }
                        }
                        adapter.selectedPosition = newPos;
                    }
                    // Both the old and the new row are rebound so each redraws its selection
                    // state; if the mapping lands back on oldPos, the same row is notified twice.
                    adapter.notifyItemChanged(oldPos);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    // The listener is cast to TextVideoMessengerShareActivity, so any other
                    // implementation throws ClassCastException here.
                    final ShareActionListener listener = adapter.listener;
                    if (listener != null) {
                        final TextVideoMessengerShareActivity textVideoMessengerShareActivity = (TextVideoMessengerShareActivity) listener;
                        final SXDirectorInput input = textVideoMessengerShareActivity.directorInput;
                        ((SXLegendProject) input.project).effect = adapter.selectedPosition;
                        textVideoMessengerShareActivity.mPreviewView.load(input, true);
                        textVideoMessengerShareActivity.mExportHelper.resetSavedPath();
                        textVideoMessengerShareActivity.dismissSnackbar();
                    }
                }
            }
            case 8 -> {
                // Kind 8: tapping a color row selects it and writes that color's name into the
                // project, with the same rebind and reload steps as kind 7 but no position
                // mapping.
                final LegendColorAdapter colorAdapter = ((LegendColorAdapter) this.payload);
                final int adapterPosition2 = ((ColorViewHolder) this.data).getAdapterPosition();
                final int previous = colorAdapter.selectedPosition;
                if (previous != adapterPosition2) {
                    colorAdapter.selectedPosition = adapterPosition2;
                    colorAdapter.notifyItemChanged(previous);
                    colorAdapter.notifyItemChanged(adapterPosition2);
                    final ExportListener listener = colorAdapter.listener;
                    if (listener != null) {
                        // The name is read from colors at the tapped position, so colors must be
                        // indexed like the adapter rows.
                        final String name = ((SXLegendProject.LegendColor) colorAdapter.colors.get(adapterPosition2)).name;
                        final TextVideoMessengerShareActivity textVideoMessengerShareActivity2 = (TextVideoMessengerShareActivity)listener;
                        final SXDirectorInput input = textVideoMessengerShareActivity2.directorInput;
                        ((SXLegendProject)input.project).color = name;
                        // Unlike the effect branch, the preview reload passes false here.
                        textVideoMessengerShareActivity2.mPreviewView.load(input, false);
                        textVideoMessengerShareActivity2.mExportHelper.resetSavedPath();
                        textVideoMessengerShareActivity2.dismissSnackbar();
                    }
                }
            }
            case 9 -> {
                // Kind 9: data names the action. For "edit", the current editor (if one exists)
                // and the static main activity are also finished; every action then finishes the
                // ShareLegendActivity in payload.
                if (((String) this.data).equals("edit")) {
                    if (EditActivity_new.currentInstance != null) EditActivity_new.currentInstance.finish();
                    MainActivity.instance.finish();
                } else if (((String) this.data).equals("gif")) {

                }
                ((ShareLegendActivity) this.payload).finish();
            }
            // Kind 10: calls the DialogAction's listener with the handle from payload and which
            // set to 0.
            case 10 -> ((DialogAction) this.data).listener.onClick((DialogHandle) this.payload, 0);
            // Any other kind: data is the wrapped click listener and runs first, then the message
            // bar in payload is dismissed with argument 1.
            default -> {
                ((View.OnClickListener) this.data).onClick(view);
                ((MessageBar) this.payload).dismiss(1);
            }
        }
    }

    /**
     * Builds a kind 1 listener whose menu item is created once, from the holder's view context and
     * title, and is reused on every click.
     */
    public MultiClickListener(WindowCallbackHolder holder) {
        this.kind = 1;
        this.payload = holder;
        this.data = new MenuPopup(holder.view.getContext(), holder.title);
    }
}
