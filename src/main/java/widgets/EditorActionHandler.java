/*
 * Drives the image search screen: the search box's editor action reads the trimmed words, hides
 * the keyboard and, for non-empty words, shows the progress and queues a JSON request to the
 * server. A second instance of the same class, with kind 2, is both the reply and the error
 * listener of that request; either path hides the progress, and a reply is parsed into items for
 * the grid, while a failure or an unparsable reply goes to the screen's onDLImageError.
 */
package widgets;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.net.RequestError;
import app.net.ResponseErrorListener;
import app.net.ResponseListener;
import app.ui.adapters.MediaGridAdapter;
import app.ui.callbacks.PrefsHelper;

import brivador.textonvideo.animated.animatedtext.helpers.TextDownloadImageHelper;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerSearchActivity;

import java.util.ArrayList;

import models.OnlineItem;
import network.JsonFetchRequest;
import queue.RequestQueueManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Editor action of the image search screen; kind 1 is the search box, whose search key runs the
 * search. Kind 2 hears the server's reply to a search.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener, ResponseListener, ResponseErrorListener {
    public final Object owner;
    public final int kind;

    public EditorActionHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.kind) {
            default:
                // The event may be null for IME actions, hence the null check before reading the
                // Enter key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search((TextVideoMessengerSearchActivity) this.owner);
                    return true;
                }
                return false;
        }
    }

    /**
     * Hides the keyboard, shows the progress and asks the server for the images that match the
     * words in the search box: BASE_URL + "Json/Search.json?q=" + the words.
     */
    public static void search(TextVideoMessengerSearchActivity activity) {
        String query = activity.searchInput.getText().toString().trim();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        // The keyboard is hidden even for empty words; blank input such as "  " trims to empty and
        // sends nothing.
        if (query.isEmpty()) {
            return;
        }
        if (activity.progressView != null) {
            activity.progressView.setVisibility(View.VISIBLE);
            activity.progressView.startAnimation(activity.fadeAnimation);
        }
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(activity).getString("BASE_URL", "");
        EditorActionHandler reply = new EditorActionHandler(activity, 2);
        // The words are Uri-encoded, so "red rose" goes out as q=red%20rose after the base URL
        // from preferences.
        RequestQueueManager.getInstance(activity).add(new JsonFetchRequest(
                PrefsHelper.concat(baseUrl, "Json/Search.json?q=" + Uri.encode(query)), reply, reply));
    }

    /** Downloads the chosen image into the save folder; the screen hears back as the helper's listener. */
    public static void download(TextVideoMessengerSearchActivity activity, String url) {
        TextDownloadImageHelper helper = new TextDownloadImageHelper();
        helper.registerListener(activity);
        // The file goes to the screen's saveDirPath under saveName.
        helper.downloadImageAndSave(activity, url, activity.saveDirPath, activity.saveName);
    }

    /** Lists the reply's search_list (thumb_path and bg_path under BASE_URL) in the grid. */
    @Override
    public final void onResponse(String response) {
        TextVideoMessengerSearchActivity activity = (TextVideoMessengerSearchActivity) this.owner;
        hideProgress(activity);
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(activity).getString("BASE_URL", "");
        ArrayList<OnlineItem> items = new ArrayList<>();
        try {
            // A missing search_list, a bad item, or a missing thumb_path or bg_path throws, and
            // the whole reply is dropped, so the grid keeps its previous adapter.
            JSONArray list = new JSONObject(response).getJSONArray("search_list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // Both paths are relative to BASE_URL: thumb_path "t/1.jpg" becomes BASE_URL +
                // "t/1.jpg".
                items.add(new OnlineItem(baseUrl + item.getString("thumb_path"), baseUrl + item.getString("bg_path")));
            }
        } catch (JSONException e) {
            activity.onDLImageError(e.getMessage());
            return;
        }
        // A new adapter replaces the old list; an empty search_list gives an empty grid.
        activity.recyclerView.setAdapter(new MediaGridAdapter(activity, items, 6));
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        TextVideoMessengerSearchActivity activity = (TextVideoMessengerSearchActivity) this.owner;
        hideProgress(activity);
        // The error's message goes to the same handler as a parse failure.
        activity.onDLImageError(error.getMessage());
    }

    private static void hideProgress(TextVideoMessengerSearchActivity activity) {
        // The fade started in search is cleared before the view is hidden.
        activity.progressView.clearAnimation();
        activity.progressView.setVisibility(View.GONE);
    }
}
