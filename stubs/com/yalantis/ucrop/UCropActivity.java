// Stand-in for uCrop's UCropActivity: shows the source image in a GestureCropImageView (z) whose crop rectangle takes the asked aspect ratio; the menu tap crops it into the output URI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public GestureCropImageView z;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        z = new GestureCropImageView(this);
        // With no ratio asked, X defaults to 0 and the crop rectangle fills the view, while uCrop
        // then uses the image's own ratio.
        z.targetAspectRatio = getIntent().getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0)
                / getIntent().getFloatExtra("com.yalantis.ucrop.AspectRatioY", 1);
        root.addView(done);
        root.addView(z, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            z.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
            finish();
            return;
        }
        done.setOnClickListener(v -> cropAndSave());
    }

    public void cropAndSave() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            z.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The result holds only the output URI, while uCrop also adds the crop's aspect ratio,
            // size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
