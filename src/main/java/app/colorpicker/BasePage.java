/*
 * Base class for the pages of the editor's screen stack. Each subclass builds its UI in
 * createView. attach must run first because it supplies the host and activity that goBack,
 * pushPage and popPage dereference. Navigation goes through the host's EditorLayout. goBack lets
 * the layout pop a screen and, when it cannot, hides the panel and shows the tool bar of the edit
 * activity. pushPage and popPage only add to or remove from the layout's screen list.
 */
package app.colorpicker;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import brivador.textonvideo.animated.animatedtext.legend.ui.editScreen.editor.EditorLayout;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import java.util.ArrayList;

import host.EditorHost;
import legend.listeners.EditorEventListener;

public abstract class BasePage {
    /**
     * Null until attach runs, so calling any navigation method before attach throws
     * NullPointerException.
     */
    public EditorHost host;
    public FragmentActivity activity;
    public boolean visible = false;

    /**
     * Pages that must block closing override this; ItemListPage returns false while a required
     * value is still missing.
     */
    public boolean canClose() {
        return true;
    }

    public abstract View createView();

    public void onLayoutReady() {
    }

    public void attach(FragmentActivity anActivity, EditorHost aHost) {
        this.host = aHost;
        this.activity = anActivity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent result) {
    }

    public final void goBack() {
        EditorHost editorHost = this.host;
        Log.v("screensize", "onBack");
        if (!((EditorLayout) editorHost.editorLayout).goBack()) {
            // No screen left to go back to: close the editor panel
            EditActivity_new editActivity = ((EditorEventListener) ((EditorLayout) editorHost.editorLayout).callback).activity;
            editActivity.scrollView.setVisibility(View.GONE);
            editActivity.toolbarScroll.setVisibility(View.VISIBLE);
            editActivity.scrollView.setVisibility(View.GONE);
            // panelMode is assigned before updateToolButtons so that the refresh reads the new
            // mode.
            editActivity.panelMode = 2;
            editActivity.updateToolButtons();
        }
    }

    public final void pushPage(BasePage page) {
        ((EditorLayout) this.host.editorLayout).pushScreen(page);
    }

    /**
     * Removes only the last screen in the list and is a no-op when the list is empty. It touches
     * no view, so callers such as ItemListPage.attach follow it with pushPage to replace the top
     * screen.
     */
    public final void popPage() {
        EditorHost editorHost = this.host;
        if (((EditorLayout) editorHost.editorLayout).screens.size() > 0) {
            ArrayList screens = ((EditorLayout) editorHost.editorLayout).screens;
            screens.remove(screens.size() - 1);
        }

    }
}
