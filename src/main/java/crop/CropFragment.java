package crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.imagecrop.CropActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;

import com.yalantis.ucrop.view.GestureCropImageView;

import cropui.CropTransformListener;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * Crop screen of CropActivity: shows the picked image (CropActivity.imageUri, a file path) in a
 * GestureCropImageView and, on "done", saves the visible part as bg_path/Image1.jpg, the
 * background name the editor loads from the bg_path root. From the gallery ("start") it opens the
 * editor with the first animation of all_effects_list.json; from the editor ("edit") it shows
 * the image as the editor's background and closes.
 */
public class CropFragment extends Fragment {
    public static final String CROPPED_NAME = "Image1.jpg";
    public static CropFragment current;
    public GestureCropImageView cropView;
    public TextView angleTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        cropView = (GestureCropImageView) view.findViewById(R.id.cropImageView);
        angleTextView = (TextView) view.findViewById(R.id.text_view_rotate);
        cropView.t = new CropTransformListener(this);
        cropView.setImageBitmap(BitmapFactory.decodeFile(CropActivity.imageUri));
        current = this;
        return view;
    }

    /** Saves the crop; returns the written file, or null when it could not be written. */
    public File cropAndSaveImage() {
        Activity activity = getActivity();
        File folder = new File(PreferenceManager.getDefaultSharedPreferences(activity).getString("bg_path", ""));
        folder.mkdirs();
        File output = new File(folder, CROPPED_NAME);
        try (FileOutputStream out = new FileOutputStream(output)) {
            cropView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(activity, "Could not save the image", Toast.LENGTH_SHORT).show();
            return null;
        }
        if ("edit".equals(((CropActivity) activity).fromSource)) {
            EditCustomActivity editor = EditCustomActivity.instance;
            if (editor != null) {
                editor.lastBgPath = output.getAbsolutePath();
                editor.backgroundView.setImageBitmap(BitmapFactory.decodeFile(output.getAbsolutePath()));
            }
        } else {
            activity.startActivity(editorIntent(activity));
        }
        activity.finish();
        return output;
    }

    /** The editor, started on the first animation of all_effects_list.json over the cropped image. */
    public static Intent editorIntent(Activity activity) {
        Intent intent = new Intent(activity, EditCustomActivity.class);
        try {
            JSONObject effect = new JSONObject(utils.AppUtils.readAsset(activity, "all_effects_list.json"))
                    .getJSONArray("Effects_list").getJSONObject(0);
            String name = effect.getString("Effect_name");
            int slash = name.lastIndexOf('/');
            intent.putExtra("subname", name.substring(0, slash));
            intent.putExtra("Effect_name", name.substring(slash + 1));
            for (int i = 1; i <= 4; i++) {
                intent.putExtra("edittext" + i, effect.getString("edittext" + i));
                intent.putExtra("color" + i, effect.getString("edittext" + i + "color"));
                intent.putExtra("size" + i, effect.getString("edittext" + i + "size"));
            }
            intent.putExtra("is_pos_chnage", effect.getString("is_pos_chnage"));
            intent.putExtra("color_shape", effect.getString("color_shape"));
            intent.putExtra("anim_width", effect.getString("anim_width"));
            intent.putExtra("anim_height", effect.getString("anim_height"));
            intent.putExtra("X_position", effect.getString("X_position"));
            intent.putExtra("Y_position", effect.getString("Y_position"));
            intent.putExtra("font_file", effect.getString("font_file"));
        } catch (Exception e) {
            return intent;
        }
        intent.putExtra("bg_url", CROPPED_NAME);
        return intent;
    }
}
