/*
 * A single class implementing many unrelated callback, factory and stream interfaces, where each
 * instance takes one role chosen by its constructor. The role is held in the kind code and the
 * target object. Most methods cast target to the type their role needs, so an instance built for
 * one role throws ClassCastException if used through another role's method. The roles cover
 * reading and skipping bytes from an InputStream, copying a stream into a file with a pooled
 * buffer, building loaders, and UI callbacks for cropping, watermark lists, swipe dismissal,
 * editor screens and export completion. Both fields are final, and no other state is shared.
 */
package app.media;

import app.ui.legacy.DelayedAction;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import brivador.textonvideo.animated.animatedtext.legend.ui.editScreen.editor.EditorLayout;
import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.ShareActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextSplashScreenActivity;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import cache.CachedStream;

import app.ui.callbacks.ScanCompletedListener;
import app.ui.callbacks.SplashConfigHandler;

import com.bumptech.glide.load.data.o_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.onesignal.K1_2;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import compat.ColorResolver;

import component.Component;
import component.ComponentBuilder;
import component.ComponentConfig;
import component.DirectoryModule;
import component.FileModule;
import component.InputModule;
import component.RawModule;

import crop.RotationWheelListener;

import cropui.CropTransformListener;

import cropview.TransformListener;

import dismiss.DismissListener;

import image.loader.DrawableProvider;

import editing.ItemActionListener;

import encoding.Encoder;
import encoding.Options;

import events.EventListener;

import executors.HandlerExecutor;

import factories.StreamPairFactory;

import filters.FilterGroup;

import fragments.FragmentCallback;
import fragments.FragmentEntry;

import handlers.EntriesBuilder;
import app.ui.handlers.PaletteClickListener;
import handlers.ResultCallback;

import language.LanguageProvider;

import legend.listeners.EditToolbarClickListener;
import legend.listeners.EditorEventListener;

import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.MultiLoaderFactory;
import loaders.UriFetcherFactory;
import loaders.UriLoader;

import outputs.SinkModule;

import pairs.StreamPair;

import pools.ArrayPool;

import providers.InstanceProvider;

import readers.EndOfStreamException;
import readers.StreamReader;

import registry.RegisteredItem;

import requests.JsonRequest;

import responses.Response;

import results.FailureListener;

import runnables.CallbackRunnable;

import sinks.StreamSink;

import sources.StreamSource;

import swipe.SwipeCommand;

import app.template.TemplateElement;

import text.TextModule;

import viewcompat.LayoutDirectionHelper;
import viewcompat.ViewHelper;

import watermark.ItemClickListener;
import watermark.SizeAdapter;
import watermark.WatermarkController;

import wrappers.AdapterWrapper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class MediaAdapter implements ItemClickListener, ResultCallback, EventListener, DrawableProvider,
        RotationWheelListener, LoaderFactory, AssetFetcherFactory, Encoder, UriFetcherFactory, StreamReader,
        FragmentCallback, InstanceProvider, FailureListener, SwipeCommand, LanguageProvider, ItemActionListener,
        ComponentBuilder, app.ui.handlers.ColorCallback {
    // The object this instance works on; its type depends on kind.
    public final Object target;
    // Selects the role of this instance, e.g. in toString and createLoader.
    public final int kind;

    /**
     * The role that removeItem needs: target is an insertion-ordered set of registered items.
     */
    public MediaAdapter() {
        this.kind = 28;
        this.target = new LinkedHashSet<>();
    }

    /**
     * The int argument is not stored. The instance wraps itself in an AdapterWrapper, so the
     * wrapper and this adapter refer to each other.
     */
    public MediaAdapter(int i) {
        this.kind = 12;
        this.target = new AdapterWrapper(this);
    }

    /**
     * Copies the builder's entries into a new HashMap before making it read-only, so later changes
     * to the builder do not show through this instance.
     */
    public MediaAdapter(EntriesBuilder builder) {
        this.kind = 8;
        this.target = Collections.unmodifiableMap(new HashMap<>((Map) builder.entries));
    }

    /**
     * Needed before deliverResponse, which casts target to Executor and posts the callback through
     * it.
     */
    public MediaAdapter(Handler handler) {
        this.kind = 7;
        this.target = new HandlerExecutor(handler);
    }

    public MediaAdapter(ComponentConfig config) {
        this.kind = 25;
        this.target = config;
    }

    public MediaAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    @Override
    public Drawable getErrorDrawable(Context context) {
        return ColorResolver.getDrawable(context, 2131230818);
    }

    @Override
    public Drawable getLoadingDrawable(Context context) {
        return ColorResolver.getDrawable(context, 2131230817);
    }

    /**
     * Kind 10, with an AssetManager as target, yields an AssetLoader. Every other kind falls
     * through to a UriLoader that uses this instance as its fetcher factory.
     */
    @Override
    public Loader createLoader(MultiLoaderFactory multiFactory) {
        switch (kind) {
            case 10:
                return new AssetLoader((AssetManager) target, this);
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Target must be the ContentResolver through which the URI is opened.
     */
    @Override
    public com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        return new o_2((ContentResolver) target, uri, 1);
    }

    /**
     * Synchronized on this instance so concurrent removals do not interleave on the set. Removing
     * an item that is not present leaves the set unchanged.
     */
    public synchronized void removeItem(RegisteredItem action) {
        Set<RegisteredItem> set = (Set<RegisteredItem>) target;
        set.remove(action);
    }

    /**
     * Each attach method returns this without storing its argument, so a chain of attach calls
     * ends on the same unchanged instance.
     */
    @Override
    public ComponentBuilder attachInput(InputModule stream) {
        return this;
    }

    @Override
    public ComponentBuilder attachDirectory(DirectoryModule dir) {
        return this;
    }

    @Override
    public ComponentBuilder attachText(TextModule utf8) {
        return this;
    }

    @Override
    public ComponentBuilder attachFile(FileModule file) {
        return this;
    }

    @Override
    public ComponentBuilder attachRaw(RawModule raw) {
        return this;
    }

    @Override
    public ComponentBuilder attachList(List strings) {
        return this;
    }

    @Override
    public ComponentBuilder attachUtilities() {
        return this;
    }

    @Override
    public ComponentBuilder attachSettings() {
        return this;
    }

    @Override
    public ComponentBuilder attachOptions() {
        return this;
    }

    @Override
    public ComponentBuilder attachIndex(int index) {
        return this;
    }

    @Override
    public ComponentBuilder attachResource() {
        return this;
    }

    @Override
    public ComponentBuilder attachCache() {
        return this;
    }

    @Override
    public ComponentBuilder attachDecoder(FilterGroup group) {
        return this;
    }

    @Override
    public ComponentBuilder attachEncoder() {
        return this;
    }

    @Override
    public ComponentBuilder attachSink(SinkModule source) {
        return this;
    }

    /**
     * Kind 27 wraps a string target in angle brackets, so a target of "title" prints as "<title>".
     * Kind 16 appends the fragment entry. All other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 16:
                return super.toString() + "{fragment=" + ((FragmentEntry) target) + "}";
            case 27:
                String name = (String) target;
                return "<" + name + ">";
            default:
                return super.toString();
        }
    }

    /**
     * A negative n returns 0 without touching the stream. The result is the number of bytes
     * actually passed over, which is less than n only at end of stream.
     */
    @Override
    public long skipBytes(long n) throws IOException {
        if (n < 0)
            return 0;

        long toSkip = n;

        while (toSkip > 0) {
            InputStream is = (InputStream) target;
            long skipped = is.skip(toSkip);

            // When skip makes no progress, reading one byte tells end of stream apart from a
            // stream that simply declines to skip. For example, with n = 10: skip returns 4, then
            // 0, and read returns a byte (5 left), then skip returns 0 and read returns -1, so the
            // method returns 10 - 5 = 5.
            if (skipped > 0) {
                toSkip -= skipped;
            } else {
                // No progress, fallback to read
                if (is.read() == -1)
                    break; // EOF
                toSkip -= 1;
            }
        }

        return n - toSkip;
    }

    /**
     * Reads into data starting at offset 0 until length bytes have arrived or the stream ends, and
     * returns the count read, which may be short. A length of 0 returns 0 without reading. For
     * example, asking for 8 bytes from a stream holding 3 returns 3.
     */
    public int readFully(int length, byte[] data) throws IOException {
        int n = 0;
        int count = 0;

        while (n < length) {
            InputStream is = (InputStream) target;
            count = is.read(data, n, length - n);
            if (count == -1)
                break;
            n += count;
        }

        // Throws only when the stream was already exhausted before any byte arrived. A partial
        // read is returned as a normal result.
        if (n == 0 && count == -1) {
            throw new EndOfStreamException();
        }

        return n;
    }

    /**
     * Returns the byte as 0 to 255 in a short instead of a sign-extended byte. End of stream
     * throws instead of returning -1.
     */
    @Override
    public short readUnsignedByte() throws IOException {
        InputStream is = (InputStream) target;
        int val = is.read();

        if (val == -1) {
            throw new EndOfStreamException();
        }

        return (short) val;
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Java evaluates the left operand first, so the first byte read becomes the high byte
        // (big-endian). For example, bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * Target must be a StreamPairFactory whose source and sink fields hold a StreamSource and a
     * StreamSink.
     */
    @Override
    public Object createStreamPair() {
        StreamPairFactory factory = (StreamPairFactory) target;
        return new StreamPair((StreamSource) factory.source, (StreamSink) factory.sink);
    }

    /**
     * Scrolls the list to the tapped row and records it as the selected position in the size
     * adapter.
     */
    @Override
    public void onItemClick(int position) {
        WatermarkController controller = (WatermarkController) target;
        controller.recyclerView.smoothScrollToPosition(position);

        SizeAdapter adapter = controller.adapter;
        adapter.selectedPosition = position;
        // Rebinds every row so that both the previously selected row and the new one redraw with
        // their current state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void resetCrop() {
        ((UCropActivity) target).z.f();
    }

    @Override
    public void rotateCrop(float rotation) {
        UCropActivity activity = (UCropActivity) target;
        GestureCropImageView gestureCropImageView = activity.z;
        // The incoming rotation is divided by 42 before it is applied, so a rotation of 84 turns
        // the image by 2 degrees.
        float degrees = rotation / 42;

        RectF bitmapRect = gestureCropImageView.C;
        float centerX = bitmapRect.centerX();
        float centerY = bitmapRect.centerY();

        // A zero step skips both the matrix change and the angle readout.
        if (degrees != 0) {
            Matrix matrix = gestureCropImageView.q;
            // Rotates around the centre of the RectF read from the view, not around the view's
            // origin.
            matrix.postRotate(degrees, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);

            TransformListener listener = gestureCropImageView.t;
            if (listener != null) {
                float[] matrixValues = gestureCropImageView.p;
                matrix.getValues(matrixValues);
                // For a rotation of θ applied by postRotate, the scale-X entry is cos θ and the
                // skew-X entry is -sin θ. So atan2 gives -θ, and negating it gives back θ. For
                // example, a total rotation of 30 degrees is shown as "30.0°".
                double currentAngle = Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]);
                double angleDegrees = -(currentAngle * (180 / Math.PI));

                // The listener is cast to CropTransformListener to reach the fragment's angle
                // label. The text is updated only when that label exists.
                TextView tvAngle = ((CropTransformListener) listener).fragment.angleTextView;
                if (tvAngle != null) {
                    tvAngle.setText(String.format(Locale.getDefault(), "%.1f\u00b0", (float) angleDegrees));
                }
            }
        }
    }

    @Override
    public void fitCropToBounds() {
        ((UCropActivity) target).z.setImageToWrapCropBounds(true);
    }

    @Override
    public void onItemClicked(TemplateElement element) {
        EditToolbarClickListener handler = (EditToolbarClickListener) target;
        handler.activity.animationSurface.selectElement(element);
    }

    /**
     * List.remove(int) shifts every later element down by one, and an out-of-range position throws
     * IndexOutOfBoundsException. The view model's visible flag is cleared after the removal.
     */
    @Override
    public void onItemRemoved(int position) {
        EditToolbarClickListener adapter = (EditToolbarClickListener) target;
        adapter.activity.viewModel.document.elements.remove(position);
        adapter.activity.viewModel.visible = false;
    }

    /**
     * Returns true and performs the dismissal only when behavior.s(child) returns true. Otherwise
     * it returns false and leaves the child untouched.
     */
    @Override
    public boolean canSwipeDismiss(View child) {
        SwipeDismissBehavior<? extends View> behavior = (SwipeDismissBehavior<? extends View>) target;

        if (behavior.s(child)) {
            WeakHashMap weakHashMap = ViewHelper.viewMap;
            boolean isRtl = LayoutDirectionHelper.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;

            int direction = behavior.d;
            int translationX;

            // 0: start to end, 1: end to start
            if ((direction == 0 && isRtl)
                    || (direction == 1 && !isRtl)) {
                translationX = -child.getWidth();
            } else {
                translationX = child.getWidth();
            }

            ViewHelper.offsetLeftAndRight(child, translationX);
            // The view is also made fully transparent, then the listener, if set, is told about
            // the dismissal.
            child.setAlpha(0f);

            DismissListener listener = behavior.b;
            if (listener != null) {
                listener.onDismiss(child);
            }

            return true;
        }

        return false;
    }

    @Override
    public void onFailure(String key) {
        Log.e("errrr==", key);
    }

    @Override
    public void onSuccess(Object obj) {
        ((PaletteClickListener) target).paletteActivity.finish();
    }

    @Override
    public String getLanguage() {
        return K1_2.e(K1_2.a, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public Component getCachedStream() {
        return (CachedStream) target;
    }

    /**
     * Runs after an export: it swaps the progress view for the done view and closes the export
     * dialog before any further work.
     */
    public void onExportFinished(File file) {
        EditCustomActivity editActivity = (EditCustomActivity) target;
        editActivity.progressLayout.setVisibility(View.GONE);
        editActivity.doneLayout.setVisibility(View.VISIBLE);
        editActivity.exportDialog.dismiss();

        Uri savedVideoUrl = Uri.fromFile(file);
        // Asks the media scanner to index the exported file so that other apps can find it. The
        // listener is given this adapter to act on completion.
        MediaScannerConnection.scanFile(editActivity,
                new String[] { file.toString() },
                null,
                new ScanCompletedListener(this, 0));

        // Opens the share screen and passes the file's absolute path under the "filePath" extra.
        Intent shareIntent = new Intent(editActivity.getApplicationContext(),
                ShareActivity.class);
        shareIntent.putExtra("filePath", file.getAbsolutePath());
        editActivity.startActivity(shareIntent);

        // Ad handling runs only when the "ExportAds" preference is true. The "AllFull" value picks
        // which loaders to start and which ad to show, and any value not matched, including the
        // default "blank", does nothing.
        if (editActivity.prefs.getBoolean("ExportAds", false)) {
            String adType = editActivity.prefs.getString("AllFull", "blank");
            switch (adType) {
                case "admob":
                    editActivity.adManager.loadAdmob(editActivity, editActivity);
                    break;
                case "adx":
                    editActivity.adManager.loadAdx(editActivity, editActivity);
                    break;
                case "ad-adx":
                    editActivity.adManager.loadAdmob(editActivity, editActivity);
                    editActivity.adManager.loadAdx(editActivity, editActivity);
                    break;
            }

            String showType = editActivity.prefs.getString("AllFull", "blank");
            switch (showType) {
                case "admob":
                    editActivity.adManager.showAdmob();
                    break;
                case "adx":
                    editActivity.adManager.showAdx();
                    break;
                // In the combined mode the shown ad alternates between exports. The "editfullads"
                // flag defaults to true, so the first export shows the first ad and stores false,
                // and the next export shows the second ad and stores true.
                case "ad-adx":
                    if (editActivity.prefs.getBoolean("editfullads", true)) {
                        editActivity.adManager.showAdmob();
                        editActivity.editorr.putBoolean("editfullads", false);

                    } else {
                        editActivity.adManager.showAdx();
                        editActivity.editorr.putBoolean("editfullads", true);
                    }
                    editActivity.editorr.commit();
                    editActivity.editorr.apply();
                    break;
            }
        }
    }

    /**
     * Accepts only strings starting with "data:image" whose header, the part before the first
     * comma, ends in ";base64". Each failed check throws IllegalArgumentException with its own
     * message, and a null argument throws NullPointerException at startsWith.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {

        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }


        int separatorIdx = dataUrl.indexOf(',');

        if (separatorIdx == -1) {

            throw new IllegalArgumentException("Missing comma in data URL.");

        }

        String type = dataUrl.substring(0, separatorIdx);

        if (!type.endsWith(";base64")) {

            throw new IllegalArgumentException("Not a base64 image data URL.");

        }

        // Everything after the first comma is decoded with Base64.DEFAULT, and the resulting bytes
        // are wrapped in a stream held entirely in memory.
        String data = dataUrl.substring(separatorIdx + 1);
        byte[] buffer = Base64.decode(data, Base64.DEFAULT);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);
        return inputStream;

    }


    /**
     * The float is truncated toward zero, so 42.9 sets both progress values to 42 and the label to
     * "42%".
     */
    public void updateProgress(float fl) {
        int progress = (int) fl;
        ((EditCustomActivity) target).progressBar.setProgress(progress);
        ((EditCustomActivity) target).progressBar.setSecondaryProgress(progress);
        ((EditCustomActivity) target).progressBar.setProgressText("" + progress + "%");
    }

    public void scheduleSplashDismiss() {
        SplashConfigHandler splashActivity = (SplashConfigHandler) target;
        TextSplashScreenActivity activity = splashActivity.activity;
        Handler handler = activity.handler;
        // The launch runnable runs 2500 ms later on the thread of the activity's handler, not at
        // once.
        handler.postDelayed(activity.launchRunnable, 2500);
    }

    public void showEditorPanel() {
        EditorLayout view = (EditorLayout) target;
        EditorEventListener listener = (EditorEventListener) view.callback;
        EditActivity_new screen = listener.activity;
        // INVISIBLE keeps the bottom bar's layout space, while GONE removes the scroll view from
        // layout entirely, so the edit panel takes its place.
        screen.bottomBar.setVisibility(View.INVISIBLE);
        screen.editPanel.setVisibility(View.VISIBLE);
        screen.scrollView.setVisibility(View.GONE);
    }

    /**
     * The delivered flag is set while holding the request's lock, so other code that reads it
     * under the same lock sees the update. The callback then runs on whatever thread the executor
     * in target uses.
     */
    public void deliverResponse(JsonRequest request, Response response, DelayedAction action) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        Executor executor = (Executor) target;
        executor.execute(new CallbackRunnable(request, response, action, 12, 0));
    }

    /**
     * Copies the whole input stream into the file through a 64 KiB (65536-byte) buffer borrowed
     * from the pool in target. The input stream is read but not closed here, so the caller still
     * owns it. The options argument does not affect the copy.
     */
    @Override
    public boolean writeStreamToFile(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool pool = (ArrayPool) target;
        byte[] byteArray = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(byteArray)) != -1) {
                outputStream.write(byteArray, 0, read);
            }
            outputStream.close();
            // Success becomes true only after every write and the close have completed. Any
            // IOException leaves it false and, when debug logging (level 3) is enabled for the
            // tag, logs the failure.
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // This close in finally covers the failure path. On the success path the stream was
            // already closed, and a second close of a FileOutputStream has no effect.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on every path, whether the copy succeeded or
            // failed.
            pool.put(byteArray);
        }
        return success;
    }

}
