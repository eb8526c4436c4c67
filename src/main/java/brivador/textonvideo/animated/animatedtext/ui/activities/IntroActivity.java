/*
 * Main tabbed screen: a ViewPager fed by IntroPagerAdapter, linked to a SmartTabLayout strip, with
 * two toolbar images handled by IntroButtonListener with codes 0 and 1. A result for request 100
 * from the image picker is turned into a crop request: the bg_path folder is made if missing, and
 * CropActivity opens with the first picked entry's value and from set to "start".
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import app.model.HistoryEntry;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ui.callbacks.IntroButtonListener;
import app.ui.callbacks.IntroPagerAdapter;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.imagecrop.CropActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

public class IntroActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static IntroActivity instance;
    public final String[] tabTitles = new String[]{"TRENDING", "NEW", "SPECIAL", "SUGGESTED", "ANIMATED"};
    public Toolbar toolbar;
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backImage;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.toolbar_tab_layout);
        instance = this;
        toolbar = findViewById(R.id.main_page_toolbar);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        tabLayout = findViewById(R.id.viewpagertab);
        viewPager = findViewById(R.id.viewpager);
        backImage = findViewById(R.id.main_page_toolbar_back_image);
        ImageView editImage = findViewById(R.id.editEntry);

        // The editEntry image gets IntroButtonListener code 0, and the back image set below gets
        // code 1.
        editImage.setOnClickListener(new IntroButtonListener(this, 0));

        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar's action bar only because setSupportActionBar
        // ran first; the title and up arrow are then hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Keeps up to three pages on each side of the current one alive; with five tabs and page 0
        // shown, pages 1 to 3 are retained and page 4 is not.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        backImage.setOnClickListener(new IntroButtonListener(this, 1));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The picker list must hold at least one entry, because only
        // index 0 is read.
        if (requestCode == 100 && resultCode == -1 && data != null) {
            ArrayList<HistoryEntry> images = data.getParcelableArrayListExtra("ImagePickerImages");
            // mkdir creates only the last folder level, so bg_path's parent must already exist for
            // this to succeed.
            if (!new File(preferences.getString("bg_path", "")).exists()) {
                new File(preferences.getString("bg_path", "")).mkdir();

            }
            HistoryEntry imageUri = images.get(0);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("from", "start");
            intent.putExtra("image_uri", imageUri.value);
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Not in use
    }

    @Override
    public void onPageSelected(int position) {
        // Echoes the selected position back to the pager; the two other page callbacks do nothing.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Not in use
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
