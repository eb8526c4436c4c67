/*
 * Image search screen. The search button is handled by ViewClickAction code 15 and the keyboard
 * action by EditorActionHandler code 1. Results go into a three-column grid. When
 * TextDownloadImageHelper reports a downloaded file, the activity returns its Uri as result data
 * with RESULT_OK and finishes; a download error only shows a toast. The save folder and file name
 * come from the launching intent's extras.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import share.ShareUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.helpers.TextDownloadImageHelper;

import base.BaseActivity;
import base.ViewClickAction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import widgets.EditorActionHandler;

@SuppressLint("NewApi")
public class TextVideoMessengerSearchActivity
        extends BaseActivity implements TextDownloadImageHelper.Listener {

    public Button searchButton;

    public EditText searchInput;

    public RecyclerView recyclerView;

    public View progressView;

    /**
     * Loaded in onCreate from fading_form and kept for use elsewhere in the class.
     */
    public Animation fadeAnimation;

    /** Where and under which name a chosen image is saved, from the extras. */
    public String saveDirPath, saveName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pixel_activity_stickers);

        searchButton = findViewById(R.id.button);
        searchInput = findViewById(R.id.edittext);
        RelativeLayout attributionBar = findViewById(R.id.attribution_bar);
        LinearLayout msgPropertyLayouts = findViewById(R.id.layouts);

        progressView = findViewById(android.R.id.progress);
        recyclerView = findViewById(R.id.recycler);

        searchButton.setOnClickListener(new ViewClickAction(this, 15));

        Bundle intent = getIntent().getExtras();

        if (intent != null) {
            // Defaults apply only when extras exist but lack the key; with no extras at all both
            // fields stay null.
            saveDirPath = intent.getString(".extras.IMAGE_SAVE_DIR_PATH",
                    ShareUtils.getSaveDirPath(this));
            // kk gives hours 01–24, so a name made just after midnight shows hour 24 rather than
            // 00.
            saveName = intent.getString(".extras.IMAGE_SAVE_NAME", new SimpleDateFormat
                    ("yyyyMMdd_kkmmss", Locale.getDefault())
                    .format(Calendar.getInstance().getTime()));
        }

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fading_form);
        // With reverseLayout true, the three-column vertical grid fills from the bottom up.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, true));
        recyclerView.setHasFixedSize(true);

        // Focus goes straight to the search field so typing can start at once.
        searchInput.requestFocus();
        searchInput.setOnEditorActionListener(new EditorActionHandler(this, 1));
    }

    @Override
    public final void onDLImageSuccess(File downloadedImg) {
        Intent returnIntent = new Intent();
        String authority = getPackageName();

        Uri imageUri = null;
        try {
            // From Android N a content Uri from FileProvider is used, under the authority
            // packageName + ".provider", which must match a provider declared for the app; older
            // versions get a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, authority +
                        ".provider", downloadedImg);
            } else {
                imageUri = Uri.fromFile(downloadedImg);
            }
        } catch (NullPointerException ignored) {
        }

        // If building the Uri threw a NullPointerException, imageUri is still null, and RESULT_OK
        // is returned with no data.
        returnIntent.setData(imageUri);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public final void onDLImageError(String message) {
        // The helper's message is not shown; the user always sees the generic default error
        // string.
        Toast.makeText(this, R.string.interface_error_default, Toast.LENGTH_LONG).show();
    }
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
