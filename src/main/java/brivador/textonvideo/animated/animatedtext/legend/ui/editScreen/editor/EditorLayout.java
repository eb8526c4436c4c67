/*
 * Keeps a stack of BasePage screens and shows only the top page's view inside a FrameLayout
 * inflated from a layout resource. pushScreen tells the callback about the new page, adds it,
 * attaches it with fragmentManager and listener, then redraws. goBack pops the top page only if
 * its canClose allows it, then reports the new top page, or null, to the callback. openScreen
 * replaces the whole stack with a single MenuPage bound to a canvas, unless a MenuPage is already
 * on top. The callback, cast to EditorEventListener, must be set before pushScreen or goBack,
 * because both call it without a null check.
 */
package brivador.textonvideo.animated.animatedtext.legend.ui.editScreen.editor;

import common.CallbackAdapter;

import app.media.DownloadJob;
import app.media.MediaAdapter;

import app.colorpicker.BasePage;
import app.colorpicker.MenuPage;

import app.template.Canvas2;

import app.ui.callbacks.PrefsHelper;

import legend.listeners.EditorEventListener;

import brivador.textonvideo.animated.animatedtext.legend.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.y_2;

import java.util.ArrayList;

public class EditorLayout extends RelativeLayout {

    /**
     * The last element is the top screen: goBack removes index size - 1, and every read of the
     * current page uses getFromEnd with 1.
     */
    public final ArrayList screens = new ArrayList();
    public DownloadJob callback;
    public final FrameLayout container;
    public final CallbackAdapter listener = new CallbackAdapter(this, 27);
    public y_2 fragmentManager;

    public EditorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this layout itself, so findViewById on the
        // result searches the newly added children.
        container = (FrameLayout)layoutInflater.inflate(R.layout.aap_editor_content, this, true).findViewById(R.id.editor_content);
    }

    /** Pops the top screen if it allows it; returns whether a screen is still shown. */
    public final boolean goBack() {
        boolean z = true;
        if (screens.size() != 0) {
            // If the top page refuses to close, nothing is popped and true is returned, because
            // that page is still shown.
            if (!((BasePage) PrefsHelper.getFromEnd(screens, 1)).canClose()) {
                return true;
            }
            screens.remove(screens.size() - 1);
            // When the pop empties the stack, showCurrentScreen does nothing, so the container
            // keeps its views; only the callback is told null.
            showCurrentScreen();
            if (screens.size() == 0) {
                ((EditorEventListener) callback).applyLayoutState((BasePage) null);
            } else {
                DownloadJob layoutListener = callback;
                BasePage currentScreen = (BasePage) PrefsHelper.getFromEnd(screens, 1);
                EditorEventListener editorEventListener = (EditorEventListener) layoutListener;
                editorEventListener.applyLayoutState(currentScreen);
            }
            // Example: with two screens and a closable top, one remains, the callback gets it and
            // true is returned; with one screen, the callback gets null and false is returned.
            if (screens.size() == 0) {
                z = false;
            }
            return z;
        } else {
            ((EditorEventListener) callback).applyLayoutState((BasePage) null);
            return false;
        }
    }

    public final void clearScreens() {
        for (int i = 0; i < screens.size(); i++) {
            ((BasePage) screens.get(i)).canClose();
        }
        screens.clear();
        showCurrentScreen();
    }

    public final boolean isEmpty() {
        return screens.size() == 0;
    }

    public final void openScreen(Canvas2 liveCanvas) {
        // If a MenuPage is already on top, the call does nothing, so a repeated call never stacks
        // a second menu.
        if (!(getCurrentScreen() instanceof MenuPage)) {
            if (!isEmpty()) {
                clearScreens();
            }
            MediaAdapter callback = new MediaAdapter(this, 0);
            MenuPage menuPage = new MenuPage();
            menuPage.presenter = callback;
            menuPage.model = liveCanvas;
            pushScreen(menuPage);
        }
    }

    public final void pushScreen(BasePage basePage) {
        ((EditorEventListener) callback).applyLayoutState(basePage);
        screens.add(basePage);
        // fragmentManager is a public field this class never assigns; whatever value it holds at
        // push time is handed to the page.
        basePage.attach(fragmentManager, listener);
        showCurrentScreen();
    }

    public final void showCurrentScreen() {
        if (screens.size() != 0) {
            // createView is called each time a page becomes the top again, and its result replaces
            // all views in the container.
            View createView = ((BasePage) PrefsHelper.getFromEnd(screens, 1)).createView();
            container.removeAllViews();
            container.addView(createView);
        }
    }

    public BasePage getCurrentScreen() {
        if (isEmpty()) {
            return null;
        }
        return (BasePage) PrefsHelper.getFromEnd(screens, 1);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // After each measure pass the top page, if any, is told via onLayoutReady.
        if (screens.size() != 0) {
            ((BasePage) PrefsHelper.getFromEnd(screens, 1)).onLayoutReady();
        }
    }

    public void setCallback(DownloadJob callback) {
        this.callback = callback;
    }

    public final boolean isOpen() {
        // Depends only on visibility and not on whether any screen is stacked.
        return getVisibility() == View.VISIBLE;
    }

    public final void open() {
        setVisibility(View.VISIBLE);
    }

    /** Shows the design's first page (the canvas menu) for the editor screen of the transaction. */
    public final void show(pages.PageTransaction transaction) {
        openScreen(transaction.callback.activity.viewModel.document.canvas);
    }
}
