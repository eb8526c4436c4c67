/*
 * Lists downloadable backgrounds in a three-column grid and downloads a chosen one into the
 * only_bg_path folder. onCreate builds the list, then fetches Json/BG.json under the BASE_URL
 * preference when the network is up, or shows the offline layout otherwise. The response goes to
 * OnlineBgsDownloadListener and failures to OnlineBgsLoadListener. allItems holds every parsed
 * item and visibleItems the part the adapter shows; loadNextPage moves items across ten at a time,
 * and hasChanged decides whether back returns RESULT_OK.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import network.JsonFetchRequest;

import support.PermissionHelper;

import queue.RequestQueueManager;

import app.ads2.AdManager;
import app.async.PathUtils;
import app.media2.UiHelper;
import app.ui.adapters.MediaGridAdapter;
import app.ui.callbacks.OnlineBgsClickListener;
import app.ui.callbacks.OnlineBgsDownloadListener;
import app.ui.callbacks.OnlineBgsLoadListener;
import app.ui.callbacks.OnlineBgsProgressListener;
import app.ui.callbacks.OnlineBgsUiTask;
import app.ui.callbacks.PrefsHelper;
import app.effects.GridSpanLookup;
import imageload.LoadRequest;

import dialogs.DialogHandle;

import utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import download.DownloadRequestFactory;

import items.BackgroundItem;

import listeners.DownloadCompleteListener;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.views.CustomTextViewMainTitle;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import java.io.File;
import java.util.ArrayList;

public class Online_BGs_Activity extends AppCompatActivity {

    /**
     * totalCount is the number of entries in allItems to page through, and shownCount is how many
     * of them are already in visibleItems. loadNextPage reads allItems up to totalCount, so
     * totalCount must not exceed allItems.size().
     */
    public int totalCount = 0;
    public int shownCount = 0;
    /**
     * allShown turns true once paging has reached totalCount, loadStarted once a fetch is queued,
     * and firstLoad limits the full-screen loading bar to the first fetch.
     */
    public boolean allShown = false;
    public boolean loadStarted = false;
    public boolean firstLoad = true;
    public ArrayList<BackgroundItem> allItems = new ArrayList<>();
    public ArrayList<BackgroundItem> visibleItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public CustomTextViewMainTitle titleView;
    public ProgressBar loadingBar;
    public RelativeLayout offlineLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout progressLayout;
    public ProgressBar moreProgressBar;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    public MediaGridAdapter adapter;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public AdManager adManager;
    /**
     * When true, back returns RESULT_OK to the caller.
     */
    public boolean hasChanged = false;
    public DialogHandle downloadDialog;
    public TextRoundCornerProgressBar downloadProgressBar;
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static Online_BGs_Activity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_background);
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = prefs.edit();

        adManager = new AdManager(getApplicationContext());

        swipeRefresh = findViewById(R.id.refreshListView);
        ImageView headerCrossImage = findViewById(R.id.header_cross_image);

        headerCrossImage.setOnClickListener(new OnlineBgsClickListener(this, 0));
        allShown = false;
        recyclerView = (RecyclerView) findViewById(R.id.emptyElementList);
        titleView = findViewById(R.id.bookmarkCountTitle);
        loadingBar = findViewById(R.id.loadingBar);
        offlineLayout = findViewById(R.id.offlineLayout);
        retryLayout = findViewById(R.id.retryLayout);

        progressLayout = findViewById(R.id.moreProgress);
        moreProgressBar = findViewById(R.id.moreProgressBar);

        swipeRefresh.setOnRefreshListener(new OnlineBgsProgressListener(this, 2));

        retryLayout.setOnClickListener(new OnlineBgsClickListener(this, 1));

        setupList();
        // In onCreate both flags are still false here, so the network check always chooses between
        // fetching and the offline view.
        if (!allShown && !loadStarted) {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                loadBackgrounds();
            } else {
                showOffline();
            }
        }

        // The scroll listener is an m_2 built with this activity and 1.
        recyclerView.addOnScrollListener(new m_2(this, 1));

        RelativeLayout adView = findViewById(R.id.ad_layout);
        // The AllBanner preference picks the banner: "admob" calls loadBanner, "adx" calls
        // loadAdxBanner, and "ad-adx" alternates between them on each creation using onBgbanner.
        // Any other value, including the "blank" default, hides the ad area. For example, with
        // onBgbanner at its default true, loadBanner runs and false is saved, so the next creation
        // loads the Adx banner.
        if (prefs.getString("AllBanner", "blank").equals("admob")) {
            adManager.loadBanner(getApplicationContext(), adView, false);
        } else if (prefs.getString("AllBanner", "blank").equals("adx")) {
            adManager.loadAdxBanner(getApplicationContext(), adView, false);
        } else if (prefs.getString("AllBanner", "blank").equals("ad-adx")) {
            if (prefs.getBoolean("onBgbanner", true)) {
                editor.putBoolean("onBgbanner", false);
                adManager.loadBanner(getApplicationContext(), adView, false);
            } else {
                editor.putBoolean("onBgbanner", true);
                adManager.loadAdxBanner(getApplicationContext(), adView, false);
            }
            // apply and commit write the same edit; commit blocks until it is stored.
            editor.apply();
            editor.commit();
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Only when the activity is finishing is onDestroy called on what
     * com.bumptech.glide.b_2.c(this).d(this) returns, and any exception from that is ignored.
     */
    @Override
    public void onDestroy() {
        if (this.isFinishing()) {
            try {
                com.bumptech.glide.b_2.c(this).d(this).onDestroy();
            } catch (Exception ignored) {
            }
        }
        super.onDestroy();

    }

    /**
     * offlineLayout is hidden just before the check, so only firstLoad can show the loading bar,
     * which happens once per activity. The request is queued on the RequestQueueManager instance
     * for the application context, and its listeners handle the reply.
     */
    public final void loadBackgrounds() {
        recyclerView.setVisibility(View.VISIBLE);
        offlineLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (firstLoad || offlineLayout.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.VISIBLE);
            firstLoad = false;
        }
        loadStarted = true;

        String baseUrl = prefs.getString("BASE_URL", "");
        String bgJsonUrl = PrefsHelper.concat(baseUrl, "Json/BG.json");
        JsonFetchRequest jsonObjectRequest = new JsonFetchRequest(bgJsonUrl, new OnlineBgsDownloadListener(this, baseUrl), new OnlineBgsLoadListener(this, 2));

        RequestQueueManager.getInstance(getApplicationContext()).add(jsonObjectRequest);
    }

    /**
     * Replaces both lists and binds the adapter to the new visibleItems, so items later added to
     * visibleItems are what the grid shows. The layout has three columns, span sizes come from
     * GridSpanLookup set on field K, and OnlineBgsUiTask 0 is posted to the view's queue.
     */
    public final void setupList() {
        allItems = new ArrayList<>();
        visibleItems = new ArrayList<>();
        adapter = new MediaGridAdapter(this, visibleItems, 0);
        recyclerView.setItemViewCacheSize(10);
        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.K = new GridSpanLookup(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.post(new OnlineBgsUiTask(this, 0));
    }

    /**
     * Worked example: with totalCount 25 and shownCount 10, 20 ≤ 25, so items 10 to 19 are added
     * and shownCount becomes 20. On the next call 30 > 25, so items 20 to 24 are added, shownCount
     * becomes 25 and allShown is set. With totalCount 7, items 0 to 6 are added from index 0,
     * allShown is set and shownCount stays 0. Exceptions are swallowed, and OnlineBgsUiTask 1 is
     * posted 1000 ms later.
     */
    public final void loadNextPage() {
        try {
            View progressView = progressLayout;
            progressView.setVisibility(View.VISIBLE);
            moreProgressBar.setVisibility(View.VISIBLE);
            if (totalCount >= 10) {
                if (shownCount + 10 <= totalCount) {
                    for (int i = shownCount; i < shownCount + 10; i++) {
                        visibleItems.add(allItems.get(i));
                    }
                    shownCount += 10;
                } else {
                    for (int i = shownCount; i < totalCount; i++) {
                        visibleItems.add(allItems.get(i));
                    }
                    shownCount = totalCount;
                    allShown = true;
                }
            } else {
                for (int i = 0; i < totalCount; i++) {
                    visibleItems.add(allItems.get(i));
                }
                allShown = true;
            }
            new Handler().postDelayed(new OnlineBgsUiTask(this, 1), 1000);
        } catch (Exception ignored) {
        }
    }

    public final void downloadFile(int size, String url, String title) {
        String bgPath = prefs.getString("only_bg_path", "");
        if (!new File(bgPath).exists()) {
            new File(bgPath).mkdir();
        }
        // dest is the folder plus the URL's last path segment; for example, a URL ending
        // "/bg/sky.jpg" gives bgPath + "/sky.jpg", the same folder and name the download request
        // below uses.
        String dest = PathUtils.builder(bgPath, "/").append(url.substring(url.lastIndexOf("/") + 1)).toString();

        LayoutInflater inflater = getLayoutInflater();
        View hintAnchor = inflater.inflate(R.layout.scroll_hint_layout, null, false);
        View progressView = inflater.inflate(R.layout.dialog_download, null, false);
        downloadProgressBar = (TextRoundCornerProgressBar) progressView.findViewById(R.id.downloadingProgress);

        // UiHelper code 9 with layout id 2; disableCancel, setCancelable(false) and
        // setCanceledOnTouchOutside(false) together keep back presses and outside taps from
        // dismissing it, so only code holding downloadDialog can close it.
        UiHelper builder = new UiHelper(this, 9);
        builder.setLayoutId(2);
        builder.setAnchorView(hintAnchor);
        builder.setCustomView(progressView);
        builder.disableCancel();
        downloadDialog = builder.createDialog();
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();

        if (!new File(bgPath).exists()) {
            new File(bgPath).mkdir();
        }
        // The load and progress listeners use code 0, and DownloadCompleteListener receives url,
        // title, size and dest with code 1.
        LoadRequest request = DownloadRequestFactory.create(url, bgPath, url.substring(url.lastIndexOf("/") + 1)).build();
        request.permissionHelper = new PermissionHelper();
        request.loadListener = new OnlineBgsLoadListener(this, 0);
        request.progressListener = new OnlineBgsProgressListener(this, 0);
        request.start(new DownloadCompleteListener(this, url, title, size, dest, 1));
    }

    /**
     * Hides the grid and shows the offline layout; loadBackgrounds reverses both.
     */
    public final void showOffline() {
        offlineLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Without a change, the default result, RESULT_CANCELED, is left in place.
        if (hasChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
