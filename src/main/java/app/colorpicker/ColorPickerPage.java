/*
 * Builds the color picker screen from four tabs over a ViewPager of base colors, shades, custom
 * palettes and recent colors. Every list shares one ColorPagerAdapter for state. Each list gets a
 * ColorSelectListener2 whose mode tells which page it serves. The starting color is savedColor
 * when a colorCallback is set, otherwise the selection's color, otherwise 0. A color found in a
 * shade group opens the shade page with that group loaded and the shade marked; any other color is
 * only marked as custom on the base page. attach must run before createView because the inflater
 * uses activity.
 */
package app.colorpicker;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;
import brivador.textonvideo.animated.animatedtext.legend.helpers.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import app.fragment.FragmentDispatcher;
import app.resource.Resource;
import app.ui.adapters.MediaAdapter;
import app.data.NetworkClient;
import colors.DownloadRequestFactory;
import compat.ColorResolver;
import concurrent.ExecutorHolder;
import elements.ColorElement;
import loader.PaletteLoadTask;
import loader.PaletteResultCallback;
import palette.PaletteRepository;
import selection.ShadeIndex;

public final class ColorPickerPage extends BasePage {

    public ColorPagerAdapter pagerAdapter;
    /**
     * When non-null, savedColor is used as the starting color and every picked color is pushed to
     * it as a tint.
     */
    public CallbackAdapter colorCallback;
    public WrapContentHeightViewPager viewPager;
    /**
     * The element whose color and fill are overwritten on each pick; may be null, in which case
     * only the callback and adapters change.
     */
    public ColorElement selection;
    public int savedColor;

    public RelativeLayout tabFirst,tabSecond,tabThird,tabFourth;

    public ColorPickerPage(ColorElement colorElement) {
        this.selection = colorElement;
        visible = true;
    }

    @Override
    public final View createView() {

        View rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_colorpicker,null);

        viewPager = (WrapContentHeightViewPager) rootView.findViewById(R.id.colorpicker_viewpager);

        tabFirst =(RelativeLayout) rootView.findViewById(R.id.tabFirst);
        tabSecond =(RelativeLayout) rootView.findViewById(R.id.tabSecond);
        tabThird =(RelativeLayout) rootView.findViewById(R.id.tabThird);
        tabFourth =(RelativeLayout) rootView.findViewById(R.id.tabFourth);
        // Each tab listener gets its page index, 0 to 3 in tab order.
        tabFirst.setOnClickListener(new TabClickListener(this, rootView, 0));
        tabSecond.setOnClickListener(new TabClickListener(this, rootView, 1));
        tabThird.setOnClickListener(new TabClickListener(this, rootView, 2));
        tabFourth.setOnClickListener(new TabClickListener(this, rootView, 3));

        // Builds the four pages: base colors, shades, custom palettes and recent colors
        FragmentActivity hostActivity = activity;
        // ColorSelectListener2 reaches this page and the root view through this dispatcher.
        FragmentDispatcher dispatcher = new FragmentDispatcher(this, rootView);
        ColorPagerAdapter colorPages = new ColorPagerAdapter();
        colorPages.selectedIndex = new ShadeIndex();
        colorPages.activity = hostActivity;
        colorPages.dialogHost = dispatcher;
        // The repository is obtained from the application, so all pickers share its cached
        // palettes.
        PaletteRepository repository = PaletteRepository.getInstance(hostActivity.getApplication());
        colorPages.colorRepository = repository;
        colorPages.utility = new NetworkClient(hostActivity, 1);
        // Default selection before the initial color is resolved below.
        colorPages.selectedColor = ColorResolver.getColor(hostActivity, 2131099878);

        colorPages.firstPage = LayoutInflater.from(hostActivity).inflate(2131558658, null);
        RecyclerView mainList = (RecyclerView) colorPages.firstPage.findViewById(R.id.shade_list);
        // Base colors are laid out as a six-column grid.
        mainList.setLayoutManager(new GridLayoutManager(hostActivity, 6));
        ArrayList baseColors = DownloadRequestFactory.baseColors;
        ColorAdapter mainColorAdapter = new ColorAdapter(hostActivity, baseColors, true);
        colorPages.mainColorAdapter = mainColorAdapter;
        mainColorAdapter.mode = colorPages.selectedColor;
        mainColorAdapter.notifyDataSetChanged();
        mainList.setAdapter(mainColorAdapter);
        // Mode 0: position 0 opens the free color dialog and position p picks base color p-1.
        mainColorAdapter.listener = new ColorSelectListener2(colorPages, 0);

        colorPages.secondPage = LayoutInflater.from(hostActivity).inflate(2131558658, null);
        RecyclerView shadeList = (RecyclerView) colorPages.secondPage.findViewById(R.id.shade_list);
        shadeList.setLayoutManager(new GridLayoutManager(hostActivity, 6));
        ArrayList emptyList = new ArrayList<>();
        // The shade adapter starts empty and is filled with group 0, so the shade page is never
        // blank before a base color is chosen.
        ColorAdapter shadeColorAdapter = new ColorAdapter(hostActivity, emptyList, false);
        colorPages.shadeAdapter = shadeColorAdapter;
        shadeColorAdapter.setItems(DownloadRequestFactory.shades[0]);
        shadeList.setAdapter(shadeColorAdapter);
        shadeColorAdapter.listener = new ColorSelectListener2(colorPages, 1);

        colorPages.thirdPage = LayoutInflater.from(hostActivity).inflate(2131558660, null);
        RecyclerView customList = (RecyclerView) colorPages.thirdPage.findViewById(R.id.shade_list);
        customList.setLayoutManager(new LinearLayoutManager(hostActivity, 1, false));
        MediaAdapter customAdapter = new MediaAdapter(hostActivity);
        colorPages.customAdapter = customAdapter;
        customList.setAdapter(customAdapter);
        // Kind 0 routes loaded palettes into the custom adapter.
        ResultCallback paletteCallback = new ResultCallback(colorPages, 0);
        Application application = (Application) repository.application;
        // Without an application in the repository nothing is loaded and the custom list keeps the
        // adapter's initial data.
        if (application != null) {
            List cachedPalettes = (List) repository.cachedPalettes;
            // Cached palettes are wrapped in a Resource and delivered at once, skipping the load
            // task.
            if (cachedPalettes != null) {
                paletteCallback.onSuccess(new Resource(1, cachedPalettes, null));
            } else {
                ExecutorHolder executor = (ExecutorHolder) repository.executor;
                PaletteResultCallback resultCallback = new PaletteResultCallback(repository, paletteCallback, 0);
                new PaletteLoadTask(repository, application, executor, resultCallback);
            }
        }
        // Mode 2 makes custom palette items open the palette options dialog.
        customAdapter.source = new ColorSelectListener2(colorPages, 2);

        colorPages.fourthPage = LayoutInflater.from(hostActivity).inflate(2131558659, null);
        RecyclerView recentList = (RecyclerView) colorPages.fourthPage.findViewById(R.id.shade_list);
        recentList.setLayoutManager(new LinearLayoutManager(hostActivity, 1, false));
        StyleAdapterHost recentAdapter = new StyleAdapterHost();
        recentAdapter.items = new ArrayList<>();
        LayoutInflater.from(hostActivity);
        colorPages.recentColorsAdapter = recentAdapter;
        recentList.setAdapter(recentAdapter);
        // Recent colors are filled before the listener is attached, so the list has content when
        // the page is first shown.
        colorPages.loadRecentColors();
        recentAdapter.listener = new ColorSelectListener2(colorPages, 3);

        pagerAdapter = colorPages;
        viewPager.setAdapter(pagerAdapter);
        ColorElement elemt = selection;
        // For example, with colorCallback set and savedColor 0xFF2196F3, that value is searched
        // for; with no callback and a null selection, 0 is searched.
        int selectedColor = colorCallback != null ? savedColor : elemt != null ? elemt.color : 0;
        ColorPagerAdapter adapter = pagerAdapter;
        // shades must hold at least as many groups as there are base colors, or the search below
        // goes out of bounds.
        int n = DownloadRequestFactory.baseColors.size();
        ShadeIndex colorSelection = null;
        // Stops at the first shade group that contains the color
        search:
        for (int j = 0; j < n; j++) {
            List newGroup = DownloadRequestFactory.shades[j];
            int size2 = newGroup.size();
            for (int k = 0; k < size2; k++) {
                // The int is boxed, so equals compares by value.
                if (((Integer) newGroup.get(k)).equals(selectedColor)) {
                    colorSelection = new ShadeIndex();
                    colorSelection.group = j;
                    colorSelection.shade = k;
                    break search;
                }
            }
        }
        // No group holds the color: it is only marked on the base adapter and the pager stays on
        // page 0.
        if(colorSelection == null) {
            Log.v("colors","color:"+selectedColor +" custom");
            adapter.selectColor(selectedColor);
        }
        else {
            Log.v("colors","color:"+selectedColor +" colorShade matched:"+colorSelection.group);
            int n2 = colorSelection.shade;
            ColorAdapter colorAdapter = adapter.shadeAdapter;
            int size3;
            // A header shifts shade positions by one; for example, shade 3 becomes adapter
            // position 4 when showHeader is true.
            if (colorAdapter.showHeader) {
                size3 = 1;
            } else {
                size3 = 0;
            }
            colorAdapter.selectedPosition = size3 + n2;
            colorAdapter.notifyDataSetChanged();
            List group = DownloadRequestFactory.shades[colorSelection.group];
            ColorAdapter shadeAdapter = adapter.shadeAdapter;
            shadeAdapter.setItems(group);
            adapter.selectedIndex = colorSelection;
            // A matched shade opens the shade page, and the shade tab is highlighted to match.
            viewPager.setCurrentItem(1);

            highlightTab(rootView, 1);
        }
        ((ImageView) rootView.findViewById(R.id.colorpicker_icon_back)).setOnClickListener(new ClearClickListener(this, 0));
        ((CustomTextViewMainTitle) rootView.findViewById(R.id.colorpicker_title)).setOnClickListener(new ClearClickListener(this, 1));
        viewPager.addOnPageChangeListener(new PageChangeListener(this, rootView));
        return rootView;
    }

    /**
     * Gives exactly the tab at index selected the rounded background and the other three the
     * unselected one; an index outside 0 to 3 leaves all four unselected.
     */
    public static void highlightTab(View v, int selected){
        int[] ids = {R.id.tabFirst, R.id.tabSecond, R.id.tabThird, R.id.tabFourth};
        for(int i=0;i<4;i++){
            if(i==selected){
                v.findViewById(ids[i]).setBackgroundResource(R.drawable.ic_rounded_background);
            }else{
                v.findViewById(ids[i]).setBackgroundResource(R.drawable.ic_tabs_unselected);
            }
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ColorPagerAdapter adapter = pagerAdapter;
        if(requestCode == 501)
            adapter.loadRecentColors();
        else
            adapter.getClass();
    }

    /**
     * Leaves selection null, so the starting color is 0 unless a colorCallback with savedColor is
     * set.
     */
    public ColorPickerPage() {
    }

}
