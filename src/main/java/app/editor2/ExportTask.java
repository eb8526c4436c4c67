/*
 * Exports the current template either as an MP4 through the view model's encoder or as a GIF
 * encoded frame by frame at half size into memory, then written to a file. Both paths size the
 * renderer's watermark from the template's dimensions, register the finished file with the media
 * scanner and pass it to the listener's openShareScreen. A cancelled or unsuccessful encode calls
 * openShareScreen with null. An exception from encoding, or from writing the GIF file, is passed
 * to onExportSuccess as its message. The GIF path halves the layout scale and restores it with
 * updateScale on every exit from encoding.
 */
package app.editor2;

import files.FileUtil;
import gif.GifEncoder;
import media.MediaScanListener;
import app.editor.CanvasRenderer;
import app.editor.Encoder;
import app.template.ElementLoadCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ExportTask implements Runnable {

    // 0 = MP4, 1 = GIF
    public final int mode;
    public final EditorViewModel viewModel;
    public final Context context;
    /**
     * Both constructors set this true, so the MP4 path always passes false to encode.
     */
    public final boolean loop;

    /**
     * Selects MP4 export.
     */
    public ExportTask(EditorViewModel viewModel, Context context) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.context = context;
        this.loop = true;
    }

    // Any value of type selects the GIF export
    public ExportTask(EditorViewModel viewModel, Context context, int type) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.loop = true;
        this.context = context;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                // === MP4 Export ===
                Encoder encoder = viewModel.encoder;
                File outputFile = FileUtil.a(this.context, "export.mp4");
                CanvasRenderer renderer = viewModel.renderer;
                boolean isLoopingMode = !this.loop;
                ElementLoadCallback callback = new ElementLoadCallback(this, 2);
                // Initialize encoder
                try {
                    encoder.cancelled = false;
                    encoder.callback = callback;
                    encoder.renderer = renderer;
                    float watermarkWidthRatio, watermarkHeightRatio;
                    // Both ratios are fractions of the template width, keeping the watermark at
                    // 2:1; a 1080 by 1920 template gives 0.18 and 0.09, so 194 by 97 pixels.
                    if (renderer.layout.width == 1080 && renderer.layout.height == 1080) {
                        watermarkWidthRatio = 0.14f;
                        watermarkHeightRatio = 0.07f;
                    } else if (renderer.layout.width == 1080 && renderer.layout.height == 1920) {
                        watermarkWidthRatio = 0.18f;
                        watermarkHeightRatio = 0.09f;
                    } else if (renderer.layout.width == 1280 && renderer.layout.height == 720
                            || renderer.layout.width == 1920 && renderer.layout.height == 1080
                            || renderer.layout.width == 1920 && renderer.layout.height == 1200) {
                        watermarkWidthRatio = 0.1f;
                        watermarkHeightRatio = 0.05f;
                    } else {
                        // Any other size, custom ones included, uses 0.14 and 0.07.
                        watermarkWidthRatio = 0.14f;
                        watermarkHeightRatio = 0.07f;
                    }
                    renderer.watermark =
                        Bitmap.createScaledBitmap(
                            renderer.placeholder,
                            (int) (renderer.layout.width * watermarkWidthRatio),
                            (int) (renderer.layout.width * watermarkHeightRatio),
                            true
                        );
                    // Encoder output matches the template size, replacing the 1280 by 720 default.
                    encoder.width = renderer.layout.width;
                    encoder.height = renderer.layout.height;
                    Log.i("Encoder", "Generating movie...");
                    // Render video frames
                    try {
                        // False from encode still opens the share screen, with null instead of a
                        // file.
                        if (encoder.encode(outputFile, isLoopingMode)) {
                            Log.i("Encoder", "Movie generation complete");
                            MediaScannerConnection.scanFile(
                                viewModel.getApplication(),
                                new String[] {outputFile.toString()},
                                null,
                                new MediaScanListener()
                            );
                            if (viewModel.listener != null) {
                                viewModel.listener.openShareScreen(outputFile);
                            }
                        } else if (viewModel.listener != null) {
                            viewModel.listener.openShareScreen(null);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        Log.e("Encoder", "Movie generation FAILED", e2);
                        String errorMsg = e2.getMessage();
                        // Encode failures reach the listener through onExportSuccess with the
                        // exception message.
                        viewModel.listener.onExportSuccess(errorMsg);
                    }
                } catch (Exception outerException) {
                    // Errors before encoding, such as a watermark size that truncates to 0, are
                    // only printed, and nothing reaches the listener.
                    outerException.printStackTrace();
                }
                break;
            }
            case 1: {
                // === GIF Export ===
                CanvasRenderer renderer = viewModel.renderer;
                ElementLoadCallback callback = new ElementLoadCallback(this, 3);
                // Cleared before the loop; setting it true while frames render cancels the export
                // at the next frame.
                renderer.visible = false;
                // Half the template width, truncated: 1080 gives 540.
                float scaledWidth = (int) (renderer.layout.width * 0.5f);
                float watermarkWidthRatio, watermarkHeightRatio;
                if (renderer.layout.width == 1080 && renderer.layout.height == 1080) {
                    watermarkWidthRatio = 0.15f;
                    watermarkHeightRatio = 0.075f;
                } else if (renderer.layout.width == 1080 && renderer.layout.height == 1920) {
                    watermarkWidthRatio = 0.17f;
                    watermarkHeightRatio = 0.085f;
                } else if (renderer.layout.width == 1280 && renderer.layout.height == 720
                        || renderer.layout.width == 1920 && renderer.layout.height == 1080
                        || renderer.layout.width == 1920 && renderer.layout.height == 1200) {
                    watermarkWidthRatio = 0.11f;
                    watermarkHeightRatio = 0.055f;
                } else {
                    watermarkWidthRatio = 0.14f;
                    watermarkHeightRatio = 0.07f;
                }
                // Example: a 1080 by 1080 template gives 540 times 0.15 and 0.075, so 81 by 40
                // pixels.
                renderer.watermark =
                    Bitmap.createScaledBitmap(
                        renderer.placeholder,
                        (int) (scaledWidth * watermarkWidthRatio),
                        (int) (scaledWidth * watermarkHeightRatio),
                        true
                    );
                // Frames are drawn at half scale; each exit below undoes this with updateScale.
                renderer.layout.setScale(0.5f, renderer.layout.pixelRatio);
                ByteArrayOutputStream gifOutput = new ByteArrayOutputStream();
                byte[] gifBytes;
                encode: {
                    try {
                        // A fresh encoder writes into gifOutput, so the whole GIF is held in
                        // memory until it is saved.
                        GifEncoder gif = new GifEncoder();
                        gif.repeat = -1;
                        gif.delay = 0;
                        gif.started = false;
                        gif.usedEntry = new boolean[256];
                        gif.paletteSize = 7;
                        gif.firstFrame = true;
                        gif.out = gifOutput;
                        boolean headerWritten = false;
                        try {
                            // The GIF89a header is written straight to the stream, and started
                            // records whether that succeeded.
                            for (char c : "GIF89a".toCharArray()) {
                                gif.out.write((byte) c);
                            }
                            headerWritten = true;
                        } catch (IOException e) {
                            // ignore
                        }
                        gif.started = headerWritten;
                        // The delay is in hundredths of a second: 25 fps gives 4, and 30 fps
                        // rounds 3.33 to 3.
                        gif.delay = Math.round(100.0f / renderer.layout.fps);
                        gif.repeat = 0;
                        for (int frameIndex = 0; frameIndex < renderer.layout.frameCount; frameIndex++) {
                            // Check if cancelled
                            if (renderer.visible) {
                                renderer.updateScale();
                                gifBytes = null;
                                break encode;
                            }
                            // Each frame gets a new half-size ARGB_8888 bitmap, for example 540 by
                            // 960 for a 1080 by 1920 template.
                            Bitmap frame = Bitmap.createBitmap(
                                (int) (renderer.layout.width * 0.5f),
                                (int) (renderer.layout.height * 0.5f),
                                Bitmap.Config.ARGB_8888
                            );
                            Canvas canvas = new Canvas(frame);
                            renderer.draw(canvas, frameIndex);
                            gif.addFrame(frame);
                            // Progress is computed from the frame index: after frame 45 of 90 it
                            // reports 50, and after the last frame it reports 98, never 100.
                            float progressPercent = (float) (frameIndex * 100) / renderer.layout.frameCount;
                            callback.onSuccess((int) progressPercent);
                        }
                        gif.finish();
                        gifOutput.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        renderer.updateScale();
                        if (viewModel.listener != null) {
                            viewModel.listener.onExportSuccess(ex.getMessage());
                        }
                        // Returning here skips saving the file and the share screen.
                        return;
                    }
                    // Reset scale
                    renderer.updateScale();
                    gifBytes = gifOutput.toByteArray();
                }
                // Save GIF and share
                if (gifBytes == null) {
                    if (viewModel.listener != null) {
                        viewModel.listener.openShareScreen(null);
                    }
                    break;
                }
                try {
                    File outputFile = FileUtil.a(context, "export.gif");
                    // The stream is closed in finally even when the write fails; that failure then
                    // reaches onExportSuccess.
                    FileOutputStream fos = new FileOutputStream(outputFile.getPath());
                    try {
                        fos.write(gifBytes);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    // Registering with the media scanner makes the saved GIF known to the device's
                    // media store.
                    MediaScannerConnection.scanFile(
                        viewModel.getApplication(),
                        new String[] {outputFile.toString()},
                        null,
                        new MediaScanListener()
                    );
                    if (viewModel.listener != null) {
                        viewModel.listener.openShareScreen(outputFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (viewModel.listener != null) {
                        viewModel.listener.onExportSuccess(e.getMessage());
                    }
                }
                break;
            }
        }
    }
}
