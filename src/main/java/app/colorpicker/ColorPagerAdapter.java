/*
 * Hands the four page views that ColorPickerPage.createView inflates up front to a ViewPager.
 * instantiateItem adds the stored view for a position and returns that same view as the key, so
 * destroyItem removes it and isViewFromObject compares by identity. The adapter also carries the
 * picker's shared selection state (selected shade group and selected color) and the list adapters
 * that ColorSelectListener2 updates on clicks. Every page view and adapter field must be filled
 * before the pager uses it.
 */
package app.colorpicker;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import brivador.textonvideo.animated.animatedtext.R;

import java.util.ArrayList;
import java.util.List;

import app.fragment.FragmentDispatcher;
import app.ui.adapters.MediaAdapter;
import app.data.NetworkClient;
import palette.PaletteRepository;
import selection.ShadeIndex;

/**
 * ViewPager adapter with the four color picker pages:
 * base colors, shades of the selected base color, custom palettes and recent colors.
 */
public final class ColorPagerAdapter extends PagerAdapter {
    /**
     * Filled by ResultCallback kind 0 with the loaded palettes.
     */
    public MediaAdapter customAdapter;
    public Activity activity;
    public PaletteRepository colorRepository;
    public NetworkClient utility;
    // Selected base color group and shade within it
    public ShadeIndex selectedIndex;
    /**
     * Mirrored into mainColorAdapter.mode by selectColor.
     */
    public int selectedColor;
    public ColorAdapter shadeAdapter;
    public View firstPage;
    public View secondPage;
    public View thirdPage;
    public View fourthPage;
    /**
     * Its host is the ColorPickerPage; listeners reach the page, its selection and its view pager
     * through it.
     */
    public FragmentDispatcher dialogHost;
    public StyleAdapterHost recentColorsAdapter;
    public ColorAdapter mainColorAdapter;

    // Page title for the given position
    @Override
    public final CharSequence getPageTitle(int position) {
        // Only positions 0 to 3 occur because getCount is 4; any other position takes the default
        // title.
        int resId;
        switch (position) {
            case 0:
                resId = R.string.theme_menu;
                break;
            case 1:
                resId = R.string.shapes_menu;
                break;
            case 2:
                resId = R.string.gradient_menu;
                break;
            case 3:
                resId = R.string.recent;
                break;
            default:
                resId = R.string.special_menu;
                break;
        }
        return activity.getString(resId);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // Fixed at four, matching the four prebuilt page views.
        return 4;
    }

    // Adds the prebuilt page view for the position
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Log.v("colors", "instantiateItem");
        // A position outside 0 to 3 returns null without adding anything to the container.
        View p;
        if (position == 0) {
            p = firstPage;
        } else if (position == 1) {
            p = secondPage;
        } else if (position == 2) {
            p = thirdPage;
        } else if (position != 3) {
            return null;
        } else {
            p = fourthPage;
        }
        container.addView(p);
        return p;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // The key returned by instantiateItem is the page view itself, so identity is enough.
        return obj == view;
    }

    // Reloads the recent colors list
    public final void loadRecentColors() {
        // Called when the page is built, from ColorSelectListener2.onSuccess and for activity
        // result 501. A null or empty list resets the items to a new empty list. Otherwise each
        // entry is cast to String and parsed by the repository in the same order, and the result
        // replaces the items list wholesale.
        List colorHex = com.bumptech.glide.d_2.N(activity);
        StyleAdapterHost adapterRecent = this.recentColorsAdapter;
        if (colorHex == null || colorHex.size() == 0) {
            adapterRecent.items = new ArrayList();
        } else {
            List tempList = new ArrayList();
            for (int i = 0; i < colorHex.size(); i++) {
                tempList.add(colorRepository.parseEntry((String) colorHex.get(i)));
            }
            adapterRecent.items = tempList;
        }
        adapterRecent.notifyDataSetChanged();
    }

    // Stores the color and marks it on the base color adapter
    public final void selectColor(int color) {
        // Stores the color, copies it into the base adapter's mode, and resets that adapter's
        // selected position to 0.
        selectedColor = color;
        ColorAdapter adapterPrimary = this.mainColorAdapter;
        adapterPrimary.mode = selectedColor;
        adapterPrimary.notifyDataSetChanged();
        adapterPrimary.selectedPosition = 0;
        adapterPrimary.notifyDataSetChanged();
    }
}
