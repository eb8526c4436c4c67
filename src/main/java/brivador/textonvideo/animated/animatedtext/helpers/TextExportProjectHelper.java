/*
 * Starts video or GIF exports through TextExportService and passes the resulting events on to a
 * weakly held Listener. bind registers this object on the shared MovieConstants.sharedFactory bus;
 * its @i_2 methods exportError, exportFinished and exportProgress then forward events to the
 * listener, and unbind takes the object off the bus. startGIFExport and startMP4Export reuse the
 * last saved path of their format when one exists and report it as finished without exporting
 * again; resetSavedPath forces a new export. registerListener must come before any notify call,
 * since those read weakListener without a null check.
 */
package brivador.textonvideo.animated.animatedtext.helpers;

import share.ShareUtils;

import decoder.DrawableDecoder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.b_2;

import movie.ExportErrorEvent;
import movie.ExportProgressEvent;
import app.movie.MovieConstants;
import app.movie.StringPair;

import brivador.textonvideo.animated.animatedtext.services.TextExportService;

import com.bumptech.glide.d_2;
import com.meltatia.androidbridge.models.SXDirectorInput;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

import s4.e_2;
import s4.f_2;
import s4.g_2;
import s4.i_2;
import s4.j_2;

public class TextExportProjectHelper {
    private WeakReference<TextExportProjectHelper.Listener> weakListener;

    private int exportQuality;
    private String lastSavedGifPath;
    private String lastSavedMP4Path;

    // Registers this object's producer and subscriber methods on the shared event bus.
    public void bind(){
        // bus.d maps each event type to a single producer, and bus.c maps each type to its set of
        // handlers. The first loop registers this object's producers, the second its subscribers.
        b_2 bus = MovieConstants.sharedFactory;
        ((DrawableDecoder) (j_2) bus.e).c(bus);
        HashMap producers = ((DrawableDecoder) (g_2) bus.f).e(this);
        for (Class type : (Set<Class>) producers.keySet()) {
            f_2 producer = (f_2) producers.get(type);
            // putIfAbsent makes each insert atomic. A second producer for the same type makes bind
            // throw, and any producers of this object added before that stay registered.
            f_2 previousProducer = (f_2) ((ConcurrentMap) bus.d).putIfAbsent(type, producer);
            if (previousProducer != null) {
                throw new IllegalArgumentException("Producer method for type " + type + " found on type "
                        + String.valueOf(producer.a.getClass()) + ", but already registered by type "
                        + String.valueOf(previousProducer.a.getClass()) + ".");
            }
            Set handlers = (Set) ((ConcurrentMap) bus.c).get(type);
            if (handlers != null && !handlers.isEmpty()) {
                // Each handler already waiting for this type is passed to b_2.c together with the
                // new producer.
                for (e_2 handler : (Set<e_2>) handlers) {
                    b_2.c(handler, producer);
                }
            }
        }
        HashMap subscribers = ((DrawableDecoder) (g_2) bus.f).f(this);
        for (Class type : (Set<Class>) subscribers.keySet()) {
            Set handlers = (Set) ((ConcurrentMap) bus.c).get(type);
            if (handlers == null) {
                // A copy-on-write set allows iteration while other threads change the set. If
                // another thread inserted a set first, putIfAbsent returns it and that set is used
                // instead.
                handlers = new CopyOnWriteArraySet<>();
                Set existingHandlers = (Set) ((ConcurrentMap) bus.c).putIfAbsent(type, handlers);
                if (existingHandlers != null) {
                    handlers = existingHandlers;
                }
            }
            // addAll returns false only when every handler was already in the set, meaning this
            // object was already bound.
            if (!handlers.addAll((Set) subscribers.get(type))) {
                throw new IllegalArgumentException("Object already registered.");
            }
        }
        // Each new handler whose type already has a producer is paired with that producer. Pairing
        // happens only while producer.d and handler.d are true, and the loop checks producer.d
        // again on each step, stopping once it is false.
        for (Map.Entry entry : (Set<Map.Entry>) subscribers.entrySet()) {
            Class type = (Class) entry.getKey();
            f_2 producer = (f_2) ((ConcurrentMap) bus.d).get(type);
            if (producer != null && producer.d) {
                for (e_2 handler : (Set<e_2>) entry.getValue()) {
                    if (!producer.d) {
                        break;
                    }
                    if (handler.d) {
                        b_2.c(handler, producer);
                    }
                }
            }
        }
    }

    @i_2
    public void exportError(ExportErrorEvent event) {
        notifyExportError();
    }

    @i_2
    public void exportFinished(StringPair op) {
        String savePath = op.first;

        // Remembering the path for each format lets a later export of the same format skip
        // rendering.
        if (op.second.equals("gif")) {
            lastSavedGifPath = savePath;
        } else if (op.second.equals("mp4")) {
            lastSavedMP4Path = savePath;
        }
        // The quality reported is exportQuality, stored by the most recent startExportService
        // call.
        notifyExportFinished(savePath, op.second, exportQuality);
    }

    @i_2
    public void exportProgress(ExportProgressEvent event) {
        notifyExportProgress(event.progress);
    }

    public void startExport(Context context, SXDirectorInput directorInput, String outputFormat, String savePath, int quality) {
        String outputFileName;
        // The output path is base
        // directory/LegendAnimatedText/LEGEND_<yyyyMMdd>_<kkmmss>.<format>, where kk is the hour
        // from 01 to 24. Two exports of the same format in the same second get the same name.
        outputFileName = d_2.y(ShareUtils.getBaseDirectory(context) +
                File.separator +
                "LegendAnimatedText") +
                File.separator;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_kkmmss", Locale.getDefault()).format(Calendar.getInstance().getTime());
        String finalFileName = "LEGEND_" + timeStamp;
        String exportPath = outputFileName + finalFileName + "." + outputFormat;
        // A null savePath means there is no saved export of this format yet. Otherwise the saved
        // path is reported as finished and the new exportPath is not used.
        if (savePath == null) {
            startExportService(context, directorInput, exportPath, outputFormat, quality);
        } else {
            exportFinished(new StringPair(savePath, outputFormat));
        }
    }

    public void startExportService(Context context, SXDirectorInput directorInput, String outputPath, String format, int quality) {
        // Stored so that exportFinished, which arrives later as a bus event, can report the
        // quality.
        this.exportQuality = quality;
        Intent intent = new Intent(context, TextExportService.class);
        intent.putExtra("brivador.textonvideo.animated.animatedtext.extras.DIRECTOR_INPUT", directorInput);
        intent.putExtra("com.meltatia.androidbridge.extras.EXPORT_PATH", outputPath);
        intent.putExtra("com.meltatia.androidbridge.extras.EXPORT_FORMAT", format);
        intent.putExtra("com.meltatia.androidbridge.extras.EXTRA_EXPORT_QUALITY", quality);
        context.startService(intent);
        // Runs as soon as startService returns, before the service has done any work.
        notifyExportStarted(format, quality);
    }

    public void unbind(){
        try {
            // Any exception thrown here is swallowed.
            MovieConstants.sharedFactory.i(this);
        } catch (Exception ignored) {

        }
    }
    public void cancelExport(Context context) {
        context.stopService(new Intent(context, TextExportService.class));
    }

    public void clearListener() {
        weakListener.clear();
    }

    public boolean isExportRunning() {
        // Reflects only the service's static isRunning flag.
        return TextExportService.isRunning;
    }

    public void notifyExportError() {
        Listener listener = weakListener.get();
        if (listener != null) {
            listener.exportError();
        }
    }

    public void notifyExportFinished(String savePath, String format, int quality) {
        Listener listener = weakListener.get();
        if (listener != null) {
            listener.exportFinished(savePath, format, quality);
        }
    }

    public void notifyExportProgress(int progress) {
        Listener listener = weakListener.get();
        if (listener != null) {
            listener.exportProgress(progress);
        }
    }

    public void notifyExportStarted(String file, int quality) {
        Listener listener = weakListener.get();
        if (listener != null) {
            listener.exportStarted(file, quality);
        }
    }

    public void registerListener(TextExportProjectHelper.Listener listener) {
        weakListener = new WeakReference<>(listener);
    }

    public void resetSavedPath() {
        this.lastSavedGifPath = null;
        this.lastSavedMP4Path = null;
    }

    public void startGIFExport(Context context, SXDirectorInput directorInput) {
        // GIFs always export with quality 1080.
        this.startExport(context, directorInput, "gif", lastSavedGifPath, 1080);
    }

    public void startMP4Export(Context context, SXDirectorInput directorInput, int quality) {
        this.startExport(context, directorInput, "mp4", lastSavedMP4Path, quality);
    }

    public interface Listener {
        void exportError();

        void exportFinished(String savePath, String format, int quality);

        void exportProgress(int progress);

        void exportStarted(String file, int quality);

    }
}
