/*
 * Runs a file export as a service and turns the exporter's callbacks into events posted on
 * MovieConstants.sharedFactory. onStartCommand builds one SXFileExporter from the intent extras,
 * with this service as its listener. It starts the exporter at once, or for the "gif" format posts
 * a delayed task instead. The exporter then calls progress, error or finished. finished copies the
 * produced file into the output folder, registers the copy with the media scanner and MediaStore,
 * posts its path and stops the service, and onDestroy cancels any exporter still held.
 */
package brivador.textonvideo.animated.animatedtext.services;

import share.ShareUtils;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import movie.ExportErrorEvent;
import movie.ExportProgressEvent;
import app.movie.MovieConstants;
import app.movie.StringPair;

import com.bumptech.glide.d_2;
import com.meltatia.androidbridge.exporter.SXFileExporter;
import com.meltatia.androidbridge.models.SXDirectorInput;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class TextExportService extends Service implements SXFileExporter.Listener {
    /**
     * Static, so it can be read without a reference to the service; it is true from onCreate until
     * onDestroy.
     */
    public static boolean isRunning = false;
    /**
     * Null until the first start command builds it and again after onDestroy; the null check in
     * onStartCommand keeps repeated starts from creating a second exporter.
     */
    public SXFileExporter exporter;

    /**
     * Receives the produced file's path; the copy keeps the same file name inside the folder that
     * ShareUtils.getOutputFolder returns, passed through d_2.y. If the copy throws, error runs and
     * the method returns, so listeners get an ExportErrorEvent and nothing is scanned or posted.
     */
    @Override
    public void finished(final String fileName, String imageSrc, String videoSrc) {
        File file = new File(fileName);
        File file2 = new File(d_2.y(ShareUtils.getOutputFolder(getApplicationContext())) + File.separator + file.getName());
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            // A failed copy closes both files and reports the export as failed.
            try {
                FileChannel channel = fileInputStream.getChannel();
                // transferTo moves the whole source, from offset 0 up to its size, straight from
                // one channel to the other with no buffer in this code.
                channel.transferTo(0, channel.size(), fileOutputStream.getChannel());
            } finally {
                fileInputStream.close();
                fileOutputStream.close();
            }
        } catch (Throwable th) {
            th.printStackTrace();
            error(th.getMessage());
            return;
        }
        Context applicationContext = getApplicationContext();
        Uri uri = null;
        try {
            // On API 24 and later a content URI from the app's FileProvider authority is used,
            // while older releases take a plain file URI; a NullPointerException leaves uri null
            // and the scan broadcast below is still sent with it.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, "brivador.textonvideo.animated.animatedtext.provider", file2);
            } else {
                uri = Uri.fromFile(file2);
            }
        }
        catch (NullPointerException e) {
        }

        try {
            // The scan broadcast asks the media scanner to index the copy, and then a MediaStore
            // row is also inserted directly, with its _data column set to the copy's absolute
            // path.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(uri);
            applicationContext.sendBroadcast(intent);

            if (file2.getAbsolutePath().endsWith(".gif")) {
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_data", file2.getAbsolutePath());
                    contentValues.put("mime_type", "image/*");
                    applicationContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
                catch (Exception e) {
                }
            } else {
                try {
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("_data", file2.getAbsolutePath());
                    contentValues2.put("mime_type", "video/*");
                    applicationContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues2);
                }
                catch (Exception e) {
                }
            }
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }

        File file3 = new File(fileName);
        // Built from the same inputs as file2, so it names the same copied file, and its absolute
        // path is the one posted below.
        final File file4 = new File(d_2.y(ShareUtils.getOutputFolder(getApplicationContext())) + File.separator + file3.getName());
        File file5 = new File(fileName);
        try {
            FileProvider.getUriForFile(this, "brivador.textonvideo.animated.animatedtext.provider", file5);
        }
        catch (Throwable unused) {
            Uri.fromFile(file5);
        }

        // The StringPair carries the copied file's absolute path and the imageSrc from the
        // exporter; stopSelf follows, so each finished export ends the service.
        MovieConstants.sharedFactory.post(new StringPair(file4.getAbsolutePath(), imageSrc));
        stopSelf();
    }


    /**
     * Forwards the exporter's value unchanged as an ExportProgressEvent, with no scaling or range
     * check here.
     */
    @Override
    public void progress(int i) {
        MovieConstants.sharedFactory.post(new ExportProgressEvent(i));
    }


    /**
     * The message is dropped and only an empty ExportErrorEvent is posted before the service
     * stops; copy failures in finished arrive here as well.
     */
    @Override
    public void error(String str) {
        MovieConstants.sharedFactory.post(new ExportErrorEvent());
        stopSelf();
    }


    /**
     * Returning null means the service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        isRunning=true;
    }

    /**
     * Removing the app's task stops the service, and onDestroy then cancels the export.
     */
    @Override
    public void onTaskRemoved(Intent intent) {
        stopSelf();
    }

    /**
     * START_NOT_STICKY: if the system kills the process, the service is not recreated, so an
     * interrupted export is not resumed.
     */
    public final int startMode = START_NOT_STICKY;

    /**
     * Only a start command that finds exporter null reads the extras; later commands leave the
     * running export alone. Quality defaults to 512 when absent, and the format extra must be
     * present because equals is called on it.
     */
    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        if (exporter == null) {
            SXDirectorInput sXDirectorInput = (SXDirectorInput) intent.getParcelableExtra("brivador.textonvideo.animated.animatedtext.extras.DIRECTOR_INPUT");
            String stringExtra = intent.getStringExtra("com.meltatia.androidbridge.extras.EXPORT_FORMAT");
            int intExtra = intent.getIntExtra("com.meltatia.androidbridge.extras.EXTRA_EXPORT_QUALITY", 512);
            String stringExtra2 = intent.getStringExtra("com.meltatia.androidbridge.extras.EXPORT_PATH");
            exporter = new SXFileExporter(sXDirectorInput, stringExtra, intExtra, stringExtra2, this);
            if (stringExtra.equals("gif")) {
                // For "gif" the exporter is not started here; an androidx.activity.d_2 built with
                // this service and 23 is posted on a Handler of the current thread to run after
                // 3000 ms.
                new Handler().postDelayed(new androidx.activity.d_2(this, 23), 3000);
            } else {
                exporter.start();
            }
        }
        return startMode;
    }


    /**
     * Cancels and drops the exporter whether or not it has finished, so a later start builds a
     * fresh one.
     */
    @Override
    public void onDestroy() {
        isRunning=false;
        SXFileExporter sXFileExporter = exporter;
        if (sXFileExporter != null) {
            sXFileExporter.cancel();
            exporter = null;
        }
        super.onDestroy();
    }
}
