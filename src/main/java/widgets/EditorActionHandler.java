package widgets;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import share.ShareUtils;

import brivador.textonvideo.animated.animatedtext.helpers.TextDownloadImageHelper;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerSearchActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Editor action of the image search screen; kind 1 is the search box, whose search key runs the
 * search.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object o;
    public final int b;

    public EditorActionHandler(Object o, int b) {
        this.o = o;
        this.b = b;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.b) {
            default:
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search((TextVideoMessengerSearchActivity) this.o);
                    return true;
                }
                return false;
        }
    }

    /**
     * Hides the keyboard, shows the progress and fetches the image named in the search box, saved
     * as a JPEG in the save folder; the screen hears back as the helper's listener.
     */
    public static void search(TextVideoMessengerSearchActivity activity) {
        String query = activity.searchInput.getText().toString().trim();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        if (query.isEmpty()) {
            return;
        }
        if (activity.progressView != null) {
            activity.progressView.setVisibility(View.VISIBLE);
            activity.progressView.startAnimation(activity.fadeAnimation);
        }
        TextDownloadImageHelper helper = new TextDownloadImageHelper();
        helper.registerListener(activity);
        String id = new SimpleDateFormat("yyyyMMdd_kkmmss", Locale.getDefault()).format(Calendar.getInstance().getTime());
        helper.downloadImageAndSave(activity, query, ShareUtils.getSaveDirPath(activity), id);
    }
}
