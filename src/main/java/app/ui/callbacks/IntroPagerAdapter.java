/*
 * Supplies the intro screen's tabs. The tab count and titles come from the activity's tabTitles
 * array, and each position maps to a fixed effects fragment.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import brivador.textonvideo.animated.animatedtext.ui.activities.IntroActivity;

import app.effects.BackgroundsFragment;
import app.effects.NewEffectsFragment;
import app.effects.SpecialEffectsFragment;
import app.effects.SuggestedFragment;
import app.effects.TrendingFragment;

public final class IntroPagerAdapter extends FragmentPagerAdapter {
    public final IntroActivity activity;
    public IntroPagerAdapter(IntroActivity introActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = introActivity;
    }

    @Override
    public int getCount() {
        return this.activity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are upper-cased with the default locale, and the position must lie within
        // tabTitles.
        return this.activity.tabTitles[position].toUpperCase();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 4 each get their own fragment. Any higher position, which happens when
        // tabTitles has more than five entries, falls back to TrendingFragment.
        switch (position) {
            case 0: return new TrendingFragment();
            case 1: return new NewEffectsFragment();
            case 2: return new SpecialEffectsFragment();
            case 3: return new SuggestedFragment();
            case 4: return new BackgroundsFragment();
            default: return new TrendingFragment();
        }
    }
}
