// Stand-in for the image picker library's picker screen: lists the device's images (after a camera item when showCamera is set); a tap returns it as "ImagePickerImages" (HistoryEntry: label, path).
package brivador.textonvideo.animated.animatedtext.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Shows a plain list of names, and a tap returns one image even in multiple mode, unlike the
 * library's picker, which lets several be selected before confirming; invalidateSelection does
 * nothing here.
 */
public class ImagePickerActivity extends Activity implements pickerui.PickerView {
    public final RecyclerHelper recyclerHelper = new RecyclerHelper();
    public final ArrayList<app.model.HistoryEntry> images = new ArrayList<>();

    /** The picker's grid state. */
    public static class RecyclerHelper {
        public final gallery.ImageAdapter imageAdapter = new gallery.ImageAdapter();
        public boolean multipleMode;

        public boolean isMultipleMode() {
            return multipleMode;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.model.ImagePickerConfig config = getIntent().getParcelableExtra("ImagePickerConfig");
        if (config != null) {
            recyclerHelper.multipleMode = config.multipleMode;
        }
        boolean camera = config != null && config.showCamera;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(new app.model.HistoryEntry(cursor.getString(1), cursor.getString(2), cursor.getLong(0)));
            }
        }
        ArrayList<String> names = new ArrayList<>();
        if (camera) {
            names.add("Camera");
        }
        for (app.model.HistoryEntry image : images) {
            names.add(image.label);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (camera && position == 0) {
                // The picker's camera screen; what it returns is the picker's result.
                Intent intent = new Intent().setClassName(this, "brivador.textonvideo.animated.animatedtext.imagepicker.ui.camera.CameraActivty");
                startActivityForResult(intent.putExtra("ImagePickerConfig", config), config.requestCode);
                return;
            }
            ArrayList<app.model.HistoryEntry> picked = new ArrayList<>();
            picked.add(images.get(camera ? position - 1 : position));
            Intent result = new Intent();
            result.putParcelableArrayListExtra("ImagePickerImages", picked);
            setResult(RESULT_OK, result);
            finish();
        });
        setContentView(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    public void invalidateSelection() {
    }
}
