/*
 * Full-screen promotion page that cycles the images in the static imageList through an
 * auto-scrolling pager with a dot indicator, plus a rate button and a close button. The first
 * entry of imageList is used as a package name, which the rate button opens in the store. onResume
 * and onDestroy toggle the shared flag d_2.d, which AppOpenManager.onStart checks before showing
 * an app-open ad, so that check passes only while this page has been resumed and not yet
 * destroyed. Back returns to TextStartActivity; close removes the whole task.
 */
package brivador.textonvideo.animated.animatedtext.adss;

import transforms.PermissionHelper;

import pager.FilterGroup;
import app.ads2.PageChangeListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextStartActivity;

import com.bumptech.glide.d_2;

import androidx.appcompat.app.AppCompatActivity;

import it.xabaras.android.viewpagerindicator.widget.ViewPagerIndicator;

import java.util.ArrayList;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public class CustomAdsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled before this activity starts. The whole list is the pager's content, and its first
     * element also serves as the package name for the rate button.
     */
    public static final ArrayList imageList = new ArrayList();
    public static String adText;
    /** Server host of the promotion list, set by the start screen. */
    public static String baseUrlHost;
    public static SharedPreferences.Editor editor;
    public ImageButton closeButton;
    public FilterGroup adapter;
    public ImageButton rateButton;
    /**
     * Stays null when imageList is empty; the rate button then returns without doing anything.
     */
    public String packageName = null;
    public AutoScrollViewPager viewPager;
    public ViewPagerIndicator pagerIndicator;

    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.closeButton) {
            if (id == R.id.rateButton) {
                try {
                    if (this.packageName == null) {
                        return;
                    }
                    try {
                        // Tries the store app first through the market scheme. If no app handles
                        // it, startActivity throws and the web URL below is tried; a toast appears
                        // only when both fail.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.packageName)));
                        return;
                    } catch (Exception marketException) {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)));
                            return;
                        } catch (Exception webException) {
                            Toast.makeText(this.getApplicationContext(), "Something Went to Wrong!", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(this.getApplicationContext(), "Something Went to Wrong!", Toast.LENGTH_LONG).show();
                    return;
                }

            }

        } else {
            // finishAndRemoveTask also removes the task from recents, which a plain finish would
            // not.
            this.finishAndRemoveTask();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_ads);
        this.rateButton = (ImageButton) this.findViewById(R.id.rateButton);
        this.closeButton = (ImageButton) this.findViewById(R.id.closeButton);
        this.viewPager = (AutoScrollViewPager) this.findViewById(R.id.vp_main);
        this.pagerIndicator = this.findViewById(R.id.circleIndicator);

        try {
            ArrayList imageList1 = imageList;
            // With an empty list nothing is set up except the close button, which is wired after
            // this block.
            if (imageList1 != null && imageList1.size() != 0) {
                this.packageName = imageList1.get(0).toString();
                Context applicationContext = this.getApplicationContext();
                // The adapter's fields are set directly: the application context, the image list,
                // and an inflater taken from that context.
                FilterGroup filterGroup = new FilterGroup();
                filterGroup.context = applicationContext;
                filterGroup.images = imageList1;
                filterGroup.inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                this.adapter = filterGroup;
                this.viewPager.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
                // Passing true draws the pages in reverse order, which ViewPager uses for
                // transformers whose pages overlap.
                this.viewPager.setPageTransformer(true, new PermissionHelper());
                this.viewPager.setOnPageChangeListener(new PageChangeListener(this, 0));
                ViewPagerIndicator indictor = this.pagerIndicator;
                ViewPager pager = this.viewPager;
                indictor.getClass();
                // Binds the indicator to the pager by hand: the pager is stored in indicator.b,
                // indicator.t is added as a page listener, and then a() is called. The adapter
                // check cannot fail here because setAdapter ran above. Any exception during
                // binding is logged and not rethrown.
                if (pager != null) {
                    if (pager.getAdapter() == null) {
                        throw new IllegalStateException("ViewPager has no adapter set.");
                    } else {
                        try {
                            indictor.b = pager;
                            pager.addOnPageChangeListener(indictor.t);
                            indictor.a();
                        } catch (Exception e) {
                            Log.e("ViewPagerIndicator", ViewPagerIndicator.b(e));
                        }

                    }
                }
                this.rateButton.setOnClickListener(this);
                AutoScrollViewPager scrollViewPager = this.viewPager;
                scrollViewPager.t = true;
                Handler handler = scrollViewPager.y;
                // Removing message 0 before queueing it again leaves only one pending message. The
                // first message fires after 3000 ms, which matches the 3000 ms interval set next.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 3000L);
                this.viewPager.setInterval(3000L);
                this.viewPager.setCycle(true);
                this.viewPager.setStopScrollWhenTouch(true);
            }
            // Runs after the list check, so the close button works even when there are no images.
            closeButton.setOnClickListener(this);
        } catch (Exception e) {
        }


    }

    @Override
    public final void onBackPressed() {
        // super finishes this activity first. The start screen is then launched with CLEAR_TOP,
        // which finishes any activities above an existing instance of it. NEW_TASK is needed
        // because the application context, not an activity, starts it.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), TextStartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared on destroy, so AppOpenManager.onStart falls back to loadAd instead of showing
        // the ad once this page is gone.
        d_2.d = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2.d = true;

    }

}
