/*
 * Runs one GIF or MP4 export on its own thread and relays results to a caller Listener through a
 * shared Handler. The constructor validates input and fixes output size and bitrate. run builds
 * the matching SXExporter with this object as its listener, then starts it, blocking until it
 * finishes or is cancelled, and releases it. Exporter callbacks are posted to the handler and
 * dropped at delivery if cancel was called.
 */
package com.meltatia.androidbridge.exporter;

import android.os.Handler;

import com.meltatia.androidbridge.SXAndroidBridge;
import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.androidbridge.python.SXPythonException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SXFileExporter extends Thread implements SXExporter.Listener {
    public static final String FORMAT_GIF = "gif";
    public static final String FORMAT_MP4 = "mp4";
    public static final int QUALITY_1080P = 1080;
    public static final int QUALITY_360P = 360;
    public static final int QUALITY_512P = 512;
    public static final int QUALITY_720P = 720;
    /**
     * Static, so every Listener call arrives on the Looper thread that loaded this class.
     */
    private static final Handler handler = new Handler();
    private volatile boolean cancelled;
    private volatile SXExporter exporter;
    private String format;
    private String inputJson;
    private Listener listener;
    private final int MP4_BITRATE = 2000000;
    private final int MP4_FRAMERATE = 30;
    private SXDirectorInput model;
    private String outputPath;
    private int width;
    private int height;
    private int bitrate;

    public interface Listener {
        void error(String str);

        void finished(String str, String str2, String str3);

        void progress(int i);

        public static class EmptyListener implements Listener {
            public void progress(int percent) {
            }

            public void error(String error) {
            }

            public void finished(String url, String format, String id) {
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Format {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Quality {
    }

    public static boolean isCancelled(SXFileExporter x0) {
        return x0.cancelled;
    }

    public static Listener getListener(SXFileExporter x0) {
        return x0.listener;
    }

    public static String getFormat(SXFileExporter x0) {
        return x0.format;
    }

    public SXFileExporter(SXDirectorInput model2, @Format String format2, @Quality int quality, String outputPath2, Listener listener2) {
        // Throws if initLibrary has not run; then a null listener throws, and a null format fails
        // with NullPointerException at equals.
        SXAndroidBridge.checkInitialization();
        if (listener2 == null) {
            throw new IllegalArgumentException("Listener could not be null");
        } else if (format2.equals(FORMAT_GIF) || format2.equals(FORMAT_MP4)) {
            if (quality <= 0) {
                throw new RuntimeException("No export quality found in model");
            }
            this.outputPath = outputPath2;
            this.format = format2;
            double[] ratio = model2.parameters.getRatio();
            this.height = quality;
            // Width follows the model ratio, rounded to an even number: quality 720 at ratio 9:16
            // gives 405, halved 202.5, rounded 203, doubled 406.
            this.width = ((int) Math.round((((double) quality) * ratio[0]) / ratio[1] / 2.0d)) * 2;
            // Overwrites the size in the caller's model, which run later serializes with toJson.
            model2.parameters.width = this.width;
            model2.parameters.height = this.height;
            // Bitrate scales with height from 4,000,000 at 512: height 720 gives 5,625,000.
            this.bitrate = (int) Math.round((((double) this.height) / 512.0d) * 4000000.0d);
            this.model = model2;
            this.listener = listener2;
            this.cancelled = false;
        } else {
            throw new RuntimeException("Unsupported export format " + format2);
        }
    }

    public void cancel() {
        // Set before locking so callbacks are suppressed even if no exporter exists yet;
        // exporter.cancel then wakes a blocked loop.
        this.cancelled = true;
        synchronized (this) {
            if (this.exporter != null) {
                this.exporter.cancel();
            }
        }
    }

    @Override
    public void onError(final String error) {
        RuntimeException runtimeException = new RuntimeException(error);
        if (error.contains(".py")) {
            SXPythonException sXPythonException = new SXPythonException(this.inputJson, error.split("\n"));
        }
        // The cancel check runs when the Runnable runs, so events queued before cancel but
        // delivered after it are dropped.
        handler.post(new Runnable() {
            public void run() {
                if (!SXFileExporter.isCancelled(SXFileExporter.this)) {
                    SXFileExporter.getListener(SXFileExporter.this).error(error);
                }
            }
        });
    }

    @Override
    public void onSuccess(final String url, final String id) {
        handler.post(new Runnable() {
            public void run() {
                if (!SXFileExporter.isCancelled(SXFileExporter.this)) {
                    SXFileExporter.getListener(SXFileExporter.this).finished(url, SXFileExporter.getFormat(SXFileExporter.this), id);
                }
            }
        });
    }

    @Override
    public void onProgress(final double progress) {
        handler.post(new Runnable() {
            public void run() {
                if (!SXFileExporter.isCancelled(SXFileExporter.this)) {
                    // Scaled and truncated: 0.257 becomes 25.
                    SXFileExporter.getListener(SXFileExporter.this).progress((int) (progress * 100.0d));
                }
            }
        });
    }

    public void run() {
        char c = 65535;
        // Maps format to an index by hash, then by equals; any other string leaves c at 65535 and
        // no exporter is made.
        switch (this.format.hashCode()) {
            case 102340:
                if (this.format.equals(FORMAT_GIF)) {
                    c = 0;
                    break;
                }
                break;
            case 108273:
                if (this.format.equals(FORMAT_MP4)) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                this.exporter = new SXGIFExporter(this, this.width, this.height, 0);
                this.inputJson = this.model.toJson();
                // Blocks in loop until success, error or cancel; start throws if the output path
                // does not end in .gif.
                this.exporter.start(this.inputJson, this.outputPath);
                break;
            case 1:
                // MP4 uses 30 frames per second, the height-based bitrate and audio only if the
                // project has it.
                this.exporter = new SXMP4Exporter(this, this.width, this.height, 30, this.bitrate, this.model.project.hasAudio());
                this.inputJson = this.model.toJson();
                this.exporter.start(this.inputJson, this.outputPath);
                break;
        }
        // Frees native resources once start returns and clears the field so a later cancel skips
        // the released exporter.
        if (this.exporter != null) {
            this.exporter.release();
            this.exporter = null;
        }
    }
}
