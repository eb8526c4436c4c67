/*
 * Activity for editing a five-color palette. onCreate binds five swatches and five panels, links
 * the color square to the hue bar and the hex field, and fills a nine-column grid with default
 * colors. It then loads the palette from the "palette" intent extra as JSON, or from default
 * colors 1 to 5. selectedIndex picks the swatch being edited: committed colors from
 * ColorPickerView land in swatchViews[selectedIndex] and palette.colors[selectedIndex].
 * selectSwatch shows only that swatch's panel and loads its color into the picker without
 * committing it.
 */
package brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator;

import app.template.Palette;

import keyboard.KeyboardListener;

import config.DownloadRequestFactory;

import app.data.NetworkClient;

import app.colorpicker.ColorAdapter;

import app.media.MediaAdapter;

import app.ui.handlers.ActivityCallbackHandler;
import app.ui.handlers.PaletteClickListener;

import brivador.textonvideo.animated.animatedtext.legend.R;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import g.L_2;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaletteActivity extends AppCompatActivity {

    public static final int initialIndex = 0;

    public ColorAdapter adapter;

    public EditText nameInput;
    public NetworkClient helper;

    public RecyclerView recyclerView;

    /**
     * Panel i and swatch i share index i with palette.colors; all five entries are filled in
     * onCreate.
     */
    public final RelativeLayout[] panelViews = new RelativeLayout[5];

    public final RelativeLayout[] swatchViews = new RelativeLayout[5];

    public Toolbar toolbar;
    /**
     * Must stay within 0..4, because ColorPickerView indexes swatchViews and palette.colors with
     * it.
     */
    public int selectedIndex = 0;

    public Palette palette;

    public ColorPickerView colorPicker;
    public HuePickerView huePicker;
    public PaletteActivity activity;

    public TextView paletteTitle;


    public final void updateViews() {
        int index = 0;
        while (index < this.swatchViews.length) {
            this.swatchViews[index].setBackgroundColor(palette.colors[index]);
            index++;
        }
        // A null name leaves whatever text nameInput already holds.
        if (palette.name != null) {
            nameInput.setText(palette.name);
        }

    }


    public final void selectSwatch(int number) {
        this.selectedIndex = number;
        int index = 0;
        while (index < this.panelViews.length) {
            // 8 is View.GONE and 0 is View.VISIBLE, so exactly one panel is shown.
            this.panelViews[index].setVisibility(8);
            index++;
        }
        this.panelViews[selectedIndex].setVisibility(0);
        Integer color = palette.colors[selectedIndex];
        // A null color leaves the picker on its previous color; false keeps the load from writing
        // back into the palette.
        if (color != null) {
            colorPicker.setColorValue(color, false);
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aap_pallete);
        this.activity = this;
        // Runs before defaultColors is read for the grid and for a new palette.
        DownloadRequestFactory.init(getApplicationContext());

        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.palette));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new PaletteClickListener(this,0));

        this.helper = new NetworkClient(activity,1);
        this.swatchViews[0] = this.findViewById(R.id.swatchView1);
        this.swatchViews[1] = this.findViewById(R.id.swatchView2);
        this.swatchViews[2] = this.findViewById(R.id.swatchView3);
        this.swatchViews[3] = this.findViewById(R.id.swatchView4);
        this.swatchViews[4] = this.findViewById(R.id.swatchView5);
        this.panelViews[0] = this.findViewById(R.id.swatchPanel1);
        this.panelViews[1] = this.findViewById(R.id.swatchPanel2);
        this.panelViews[2] = this.findViewById(R.id.swatchPanel3);
        this.panelViews[3] = this.findViewById(R.id.swatchPanel4);
        this.panelViews[4] = this.findViewById(R.id.swatchPanel5);
        int i = 0;

        while (i < 5) {
            // Each swatch carries its index as its tag and gets its own PaletteClickListener built
            // with 1.
            this.swatchViews[i].setTag(i);
            this.swatchViews[i].setOnClickListener(new PaletteClickListener(this,1));
            ++i;
        }

        colorPicker = findViewById(R.id.colorReference);
        // ColorPickerView reads this adapter's target as a PaletteActivity to store committed
        // colors.
        colorPicker.setCallback (new MediaAdapter(this,2));
      huePicker  =findViewById(R.id.hueReference);
     // Must come after huePicker is found, since setHuePicker calls setCallback on it.
     colorPicker.setHuePicker(huePicker);
       recyclerView=findViewById(R.id.colorSwatchesRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 9, RecyclerView.VERTICAL, false);
       recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ColorAdapter(activity, DownloadRequestFactory.defaultColors, false);
        recyclerView.setAdapter(adapter);
        adapter.listener =new L_2(this,27);



        EditText hexInput = findViewById(R.id.hexEdit);
        colorPicker.setHexInput(hexInput);

        // Replace any keyboard listener already registered for this handler.
        ActivityCallbackHandler callback = new ActivityCallbackHandler(this,0);
    HashMap map = KeyboardListener.registry;
            KeyboardListener keyboardListener1;
            if (map.containsKey(callback)) {
                keyboardListener1 = (KeyboardListener) map.get(callback);
                keyboardListener1.handler = null;
                // The old listener's handler is cleared and it is removed from the view tree
                // observer, so it stops receiving layout callbacks.
                keyboardListener1.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener1);
                map.remove(callback);
            }
            KeyboardListener keyboardListener2 = new KeyboardListener();
            keyboardListener2.cachedState = null;
            keyboardListener2.handler = callback;
            // The first child of android.R.id.content is the root view placed there by
            // setContentView.
            keyboardListener2.contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            keyboardListener2.contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener2);
            keyboardListener2.density = getResources().getDisplayMetrics().density;
            map.put(callback, keyboardListener2);

            ((MaterialButton) findViewById(R.id.addButton)).setOnClickListener(new PaletteClickListener(this,2));


        nameInput = this.findViewById(R.id.nameEdit);
        paletteTitle = this.findViewById(R.id.paletteTitle);
        // If parsing throws, palette is already assigned, but the swatches and picker are not
        // refreshed.
        if (this.getIntent().hasExtra("palette")) {
            String string = this.getIntent().getStringExtra("palette");
            Log.v("json", "pal: " + string);
            try {
                this.palette = new Palette();
                this.palette.fromJson(new JSONObject(string));
                this.updateViews();
                this.selectSwatch(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // New palette: start from the default colors.
            this.palette = new Palette();
            // Default color entries 1 through 5 fill swatches 0 through 4.
            this.palette.colors[0] = (Integer) DownloadRequestFactory.defaultColors.get(1);
            this.palette.colors[1] = (Integer) DownloadRequestFactory.defaultColors.get(2);
            this.palette.colors[2] = (Integer) DownloadRequestFactory.defaultColors.get(3);
            this.palette.colors[3] = (Integer) DownloadRequestFactory.defaultColors.get(4);
            this.palette.colors[4] = (Integer) DownloadRequestFactory.defaultColors.get(5);
            this.updateViews();
            // Shows the first panel and loads its color into the picker without committing it.
            this.selectSwatch(0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


}
