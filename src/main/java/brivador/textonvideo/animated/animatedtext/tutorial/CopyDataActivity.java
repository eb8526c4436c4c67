/*
 * Shows a Lottie waiting screen while a DataTask, started on the thread pool executor in onCreate
 * with this activity and the application context, prepares app data. copyAssets copies named files
 * from the assets "data/" folder into a target directory. extractZipFiles unzips every plain file
 * in the root_path folder into that same folder and deletes each archive afterwards. Both helpers
 * log failures and continue rather than throwing.
 */
package brivador.textonvideo.animated.animatedtext.tutorial;

import app.ads2.AdManager;
import app.screens.DataTask;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageButton;

import brivador.textonvideo.animated.animatedtext.R;

import com.airbnb.lottie.LottieAnimationView;

import g.d_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class CopyDataActivity extends Activity {

    public LottieAnimationView animationView;
    public ImageButton button;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;


    public AdManager helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_copy);

        animationView = findViewById(R.id.animation);

        button = findViewById(R.id.imageButton);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = prefs.edit();

        helper = new AdManager(getApplicationContext());


        // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks rather than on the
        // shared serial executor.
        new DataTask(CopyDataActivity.this, getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The button's click handler is a d_2 built with this activity and 9.
        button.setOnClickListener(new d_2(this, 9));

    }

    public static final int DEFAULT_STATE = 0;


    /**
     * Copies each name in list from assets/data/ to str + "/" + name with a 1 KB buffer, so str
     * must be an existing directory. A failure on one file is logged and the loop goes on with the
     * next name.
     */
    public static void copyAssets(CopyDataActivity copyDataActivity, String[] list, String str) {
        AssetManager assets = copyDataActivity.getAssets();
        for (String str2 : list) {
            try {
                InputStream open = assets.open("data/" + str2);
                OutputStream fileOutputStream = new FileOutputStream(str + "/" + str2);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = open.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                open.close();
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                Log.v("abcdefg", e.getMessage());
            }
        }
    }

    /**
     * Each non-directory file directly in root_path is read as a zip, and every entry is written
     * under root_path with folders created as needed; subfolders are not examined. The archive is
     * deleted in finally whether extraction worked or not.
     */
    public final void extractZipFiles() {
        for (File file : new File(prefs.getString("root_path", "")).listFiles()) {
            if (!file.isDirectory()) {
                File file2 = new File(prefs.getString("root_path", ""));
                ZipInputStream zipInputStream = null;
                try {
                    zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
                    // One 8 KB buffer is reused for every entry of this archive.
                    byte[] bArr = new byte[8192];
                    while (true) {
                        ZipEntry nextEntry = zipInputStream.getNextEntry();
                        if (nextEntry == null) {
                            break;
                        }
                        File file3 = new File(file2, nextEntry.getName());
                        // entries resolving outside the root folder are skipped
                        if (!file3.getCanonicalPath().startsWith(file2.getAbsolutePath().toString())) {
                            continue;
                        }
                        // A directory entry is itself the folder to ensure, while a file entry
                        // needs its parent; for example, "fonts/a.ttf" needs root/fonts before the
                        // file is opened.
                        File parentFile = nextEntry.isDirectory() ? file3 : file3.getParentFile();
                        if (!parentFile.isDirectory() && !parentFile.mkdirs()) {
                            // Throwing here ends this archive: the catch logs it, any remaining
                            // entries are skipped, and the archive is still deleted.
                            throw new FileNotFoundException("Failed to ensure directory: " + parentFile.getAbsolutePath());
                        } else if (!nextEntry.isDirectory()) {
                            // try-with-resources closes each output file after its entry, and the
                            // zip stream returns -1 at the end of the current entry, which ends
                            // the inner loop.
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file3)) {
                                while (true) {
                                    int read = zipInputStream.read(bArr);
                                    if (read == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(bArr, 0, read);
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    Log.v("abcdefg", e2.getMessage());
                } finally {
                    file.delete();
                    try {
                        zipInputStream.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        }
    }

}
