/*
 * Backs a GIF browser screen that fetches a JSON feed, shows its entries in a grid and saves a
 * selected GIF with a progress dialog. onCreate picks the banner ad, wires views and listeners,
 * and calls setupRecycler to build empty lists and the adapter. It then calls loadGifs if the
 * network is up, or showErrorView if it is not. loadGifs queues a JsonRequest whose listeners
 * receive the result later. loadMoreGifs pages entries into the grid using totalCount, shownCount
 * and allLoaded. downloadGif opens a dialog that cannot be cancelled and starts a LoadRequest; its
 * listeners and a GifDownloader receive the progress and the outcome.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import downloader.DownloadRequestFactory;

import helpers.PermissionHelper;

import requests.Preconditions;

import app.ads2.AdManager;

import app.async.PathUtils;

import app.media2.UiHelper;

import app.effects.GridSpanLookup;

import app.ui.adapters.MediaGridAdapter;

import app.ui.callbacks.OnlineGifsClickListener;

import app.ui.callbacks.OnlineGifsDownloadListener;

import app.ui.callbacks.OnlineGifsLoadListener;

import app.ui.callbacks.OnlineGifsProgressListener;

import app.ui.callbacks.OnlineGifsUiTask;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.views.CustomTextViewMainTitle;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.b_2;

import dialogs.DialogHandle;

import utils.AppUtils;

import app.ui.callbacks.PrefsHelper;

import base.BaseActivity;

import imageload.LoadRequest;

import models.GifItem;

import network.JsonRequest;

import tasks.GifDownloader;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists GIFs from the JSON feed under BASE_URL. The fetched list is kept in allItems and
 * moved into the grid in pages of 10. A chosen GIF is downloaded into the "animated_path" folder.
 */
public class Online_Gifs_Activity extends BaseActivity {
    /**
     * Footer views for paging; loadMoreGifs makes both visible at the start of each call.
     */
    public RelativeLayout loadMoreLayout;
    public ProgressBar loadMoreBar;

    public GridLayoutManager layoutManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public RecyclerView recyclerView;
    public MediaGridAdapter adapter;
    public RelativeLayout retryLayout;
    public RelativeLayout errorLayout;
    public CustomTextViewMainTitle titleView;
    public ProgressBar loadingBar;
    public DialogHandle dialog;
    public AdManager admobads;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Set in onCreate to the most recently created activity, so other objects can reach it without
     * a reference being passed.
     */
    public static Online_Gifs_Activity instance;

    /**
     * Number of entries in allItems that are available for paging. It must not exceed that
     * list's size, because loadMoreGifs reads indexes up to it.
     */
    public int totalCount = 0;
    /**
     * Paging cursor: how many entries of allItems have already been copied into shownItems.
     */
    public int shownCount = 0;
    /**
     * Set by loadMoreGifs once the last page has been copied, and reset to false in onCreate.
     */
    public boolean allLoaded = false;
    /**
     * Set to true as soon as loadGifs queues the feed request; onCreate only starts a request
     * while this is still false.
     */
    public boolean requested = false;
    /**
     * Lets loadGifs show the full-screen loading bar on its first call only.
     */
    public boolean firstLoad = true;
    /**
     * When true, pressing back returns RESULT_OK to the screen that started this one.
     */
    public boolean activityChanged = false;

    /**
     * Whole fetched list; setupRecycler replaces it with a new empty list.
     */
    public ArrayList<GifItem> allItems = new ArrayList<>();
    /**
     * List handed to the adapter in setupRecycler; loadMoreGifs appends each page to this same
     * object.
     */
    public ArrayList<GifItem> shownItems = new ArrayList<>();
    /**
     * Progress bar inside the download dialog, assigned in downloadGif so objects holding this
     * activity can reach it.
     */
    public TextRoundCornerProgressBar downloadProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_online_gifs_activity);

        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();
        admobads = new AdManager(getApplicationContext());
        swipeRefresh = findViewById(R.id.swipeRefresh);

        RelativeLayout adLayout = findViewById(R.id.ad_view_container);
        // "AllBanner" chooses the banner: "admob" or "adx" always shows that network, and "ad-adx"
        // alternates between them. Any other value, including the default "blank", hides the
        // container.
        if (prefs.getString("AllBanner", "blank").equals("admob")) {
            admobads.showAdmobAd(getApplicationContext(), this, adLayout, true);
        } else if (prefs.getString("AllBanner", "blank").equals("adx")) {
            admobads.showAdxAd(getApplicationContext(), this, adLayout, true);
        } else if (prefs.getString("AllBanner", "blank").equals("ad-adx")) {
            // Alternation example: the flag defaults to true, so the first visit shows Admob and
            // saves false; the next visit shows Adx and saves true.
            if (prefs.getBoolean("onBggifbanner", true)) {
                prefsEditor.putBoolean("onBggifbanner", false);
                admobads.showAdmobAd(getApplicationContext(), this, adLayout, true);
            } else {
                prefsEditor.putBoolean("onBggifbanner", true);
                admobads.showAdxAd(getApplicationContext(), this, adLayout, true);
            }
            // The flipped flag is persisted so the next creation of this screen picks the other
            // network.
            prefsEditor.apply();
            prefsEditor.commit();
        } else {
            adLayout.setVisibility(View.GONE);
        }

        ImageView backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(new OnlineGifsClickListener(this, 0));

        // Paging starts from scratch for each new activity.
        allLoaded = false;
        recyclerView = findViewById(R.id.recyclerview);
        titleView = findViewById(R.id.toolbarTitle);
        loadingBar = findViewById(R.id.loadingBar);
        errorLayout = findViewById(R.id.errorLayout);

        retryLayout = findViewById(R.id.retryLayout);

        loadMoreLayout = findViewById(R.id.loadmoreLayout);
        loadMoreBar = (ProgressBar) findViewById(R.id.loadmoreProgress);
        swipeRefresh.setOnRefreshListener(new OnlineGifsProgressListener(this, 2));

        retryLayout.setOnClickListener(new OnlineGifsClickListener(this, 1));

        // setupRecycler creates the lists and the adapter before any feed request is queued.
        setupRecycler();

        // Without a network the error view is shown and requested stays false, so a later retry
        // can still start the request.
        if (!allLoaded && !requested) {
            if (AppUtils.isNetworkAvailable(getApplicationContext()))
                loadGifs();
            else showErrorView();
        }

        recyclerView.addOnScrollListener(new m_2(this, 2));
    }

    public void loadGifs() {

        // Hides the error view and shows the grid before the request, so a retry from the error
        // state restores the list.
        recyclerView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // firstLoad is cleared here, so later calls such as refresh or retry do not show the
        // full-screen bar again.
        if (firstLoad || errorLayout.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.VISIBLE);
            firstLoad = false;
        }

        // Marks that a request has been queued; onCreate checks it before starting one.
        requested = true;

        // A missing BASE_URL preference falls back to an empty string; baseUrl is also given to
        // the success listener.
        final String baseUrl = prefs.getString("BASE_URL", "");
        String endUrl = "Json/Gifs.json";
        final String URL = PrefsHelper.buildUrl(baseUrl, endUrl);

        JsonRequest materialRequest = new JsonRequest(URL,
                new OnlineGifsDownloadListener(this, baseUrl),
                new OnlineGifsLoadListener(this, 2));
        // The request is added to a queue and runs asynchronously; this method returns before any
        // result arrives.
        Preconditions.get(getApplicationContext()).add(materialRequest);
    }


    /**
     * Builds a vertical three-column grid bound to new empty lists, with a span lookup that sets
     * how many of the three columns each position takes.
     */
    public void setupRecycler() {

        // Fresh lists drop anything loaded earlier. The adapter is then bound to the new
        // shownItems.
        allItems = new ArrayList<>();
        shownItems = new ArrayList<>();
        adapter = new MediaGridAdapter(this, shownItems, 1);

        // Keeps up to 10 off-screen item views cached.
        recyclerView.setItemViewCacheSize(10);
        layoutManager = new GridLayoutManager(getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(this, 6));
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // Posted to the view's message queue, so the task runs after this setup code has finished.
        recyclerView.post(new OnlineGifsUiTask(this, 0));

    }


    /**
     * Copies the next page of up to 10 entries into shownItems. Example with 25 entries: 0-9,
     * then 10-19, then 20-24, and the last call sets allLoaded. With exactly 20 entries, the
     * third call copies nothing and only then sets allLoaded.
     */
    public void loadMoreGifs() {
        // An out-of-range index is swallowed by the catch. Entries added before it stay in
        // shownItems and the counters keep their old values.
        try {
            // Shows the footer spinner while a page is being added.
            loadMoreLayout.setVisibility(View.VISIBLE);
            loadMoreBar.setVisibility(View.VISIBLE);

            // Local copies of the counters; shownCount is written back only after the copy loop
            // finishes without an exception.
            int totalcatlist = totalCount;
            int totalcatlist2 = shownCount;

            // With fewer than 10 entries everything is copied from index 0 and the cursor does not
            // move. Callers must stop once allLoaded is set.
            if (totalcatlist < 10) {
                for (int i = 0; i < totalCount; i++) {
                    shownItems.add(allItems.get(i));
                }
                allLoaded = true;
            } else if (totalcatlist2 + 10 <= totalcatlist) {
                for (int i = totalcatlist2; i < totalcatlist2 + 10; i++) {
                    shownItems.add(allItems.get(i));
                }
                // Moves the cursor forward by one full page.
                totalcatlist2 = totalcatlist2 + 10;
            } else {
                for (int i = totalcatlist2; i < totalcatlist; i++) {
                    shownItems.add(allItems.get(i));
                }
                // The cursor lands exactly on totalCount, so no entries are left to page.
                totalcatlist2 = totalcatlist;
                allLoaded = true;
            }
            shownCount = totalcatlist2;

            // The no-argument Handler uses the calling thread's Looper, so this method must run on
            // a thread that has one, such as the main thread. The UI task runs after a 1000 ms
            // delay.
            new Handler().postDelayed(new OnlineGifsUiTask(this, 1), 1000);
        } catch (Exception e) {
        }
    }

    /**
     * Saves the GIF at url into the folder named by the "animated_path" preference, behind a
     * dialog that cannot be cancelled; pos, str and the target path go to GifDownloader.
     */
    public void downloadGif(final int pos, String url, final String str) {

        String folder = prefs.getString("animated_path", "");

        // File.mkdir creates only the last directory level; it fails without throwing when a
        // parent directory is missing.
        if (!new File(folder).exists()) {
            new File(folder).mkdir();
        }

        // The target path is the folder plus the last segment of the url; for example,
        // ".../gifs/cat.gif" becomes "<folder>/cat.gif". A url without "/" gives an index of -1,
        // so the whole url is used as the name.
        String fileName = PathUtils.join(folder, "/").append(url.substring(url.lastIndexOf("/") + 1)).toString();

        LayoutInflater inflater = getLayoutInflater();
        // Both layouts are inflated without a parent; they are handed to the dialog builder below.
        View title = inflater.inflate(R.layout.fragment_lay1, null, false);
        View alert = inflater.inflate(R.layout.alert_dialog_layout, null, false);
        downloadProgress = alert.findViewById(R.id.numberProgressBar);

        UiHelper ui = new UiHelper(Online_Gifs_Activity.this, 9);
        ui.setLayoutId(2);
        ui.setAnchorView(title);
        ui.setCustomView(alert);
        // Together with the two calls after createDialog, this stops back presses and outside
        // touches from closing the dialog, so code has to dismiss it.
        ui.disableCancel();
        dialog = ui.createDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        if (!new File(folder).exists()) {
            new File(folder).mkdir();
        }
        // Uses the same last-segment file name as fileName, in the same folder.
        LoadRequest request = DownloadRequestFactory.download(url, folder, url.substring(url.lastIndexOf("/") + 1)).build();
        request.startListener = new PermissionHelper();
        request.loadListener = new OnlineGifsLoadListener(this, 0);
        request.progressListener = new OnlineGifsProgressListener(this, 0);
        // GifDownloader gets the position, both strings and the full target path, along with this
        // activity.
        request.start(new GifDownloader(this, url, str, pos, fileName, 2));


    }

    public void showErrorView() {
        // The grid is hidden while the error layout is shown; loadGifs reverses both.
        errorLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Cleanup runs only when the activity is really finishing, not when it is being recreated.
        // Exceptions from it are ignored so that super.onDestroy always runs.
        if (isFinishing()) {
            try {
                b_2.c(this).d(this).onDestroy();

            } catch (Exception ex) {

            }

        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If activityChanged is false, no result is set, and the caller gets the default
        // RESULT_CANCELED.
        if (activityChanged) setResult(Activity.RESULT_OK);

        super.onBackPressed();
    }
}
