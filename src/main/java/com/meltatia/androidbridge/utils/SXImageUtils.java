/*
 * Writes JPEG files made from images or video frames using an image-loading library's request
 * builder. createVideoThumbnail loads the file's default image when frameTime is negative;
 * otherwise it asks for a specific frame by frame index, giving the request a signature built from
 * that index. resizeImage scales a file to fit a square bound. Both block on the request result
 * and write the bitmap at JPEG quality 99.
 */
package com.meltatia.androidbridge.utils;

import imaging.RequestBuilder;
import imaging.ImageRequest;
import imaging.EffectAdapter;
import imaging.ComponentRegistry;

import android.content.Context;
import android.graphics.Bitmap;

import frames.FrameLoader;

import launchEditor.ExecutorHolder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import jobs.DownloadJob;

import library.ImageLibrary;

import options.DefaultOptions;

public class SXImageUtils {

    public static void createVideoThumbnail(Context context, String filePath, String outputPath,
                                            int width, int height, long frameTime) {

        Bitmap bitmap = null;

        if (frameTime < 0) {
            try {
                ImageRequest request = ImageLibrary.INSTANCE.with(context).load(filePath);
                EffectAdapter builder = new RequestBuilder(request, request.requestManager, request.resultType);
                bitmap = (Bitmap) builder.submit(width, height).get();
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } else {
            try {
                ImageRequest request = ImageLibrary.INSTANCE.with(context).load(filePath);
                RequestBuilder builder = new RequestBuilder(request, request.requestManager, request.resultType);
                // The signature is built from the frame index, so requests for different frames of
                // the same file carry different signatures.
                builder.signature = new DownloadJob(Long.toString(frameTime));
                // Values beyond the int range are rejected before the cast, so no frame
                // index is truncated.
                if (frameTime > Integer.MAX_VALUE) {
                    // Values beyond the int range are rejected here; because only
                    // InterruptedException and ExecutionException are caught in this branch, this
                    // exception reaches the caller.
                    throw new IllegalArgumentException("Requested frame is out of range");
                }
                int frame = (int) frameTime;
                if (frame < 0) {
                    throw new IllegalArgumentException("Requested frame must be non-negative");
                }
                builder.apply(new ExecutorHolder(new FrameLoader(frame), ComponentRegistry.get(context).bitmapPool,
                        DefaultOptions.INSTANCE, 15, 0));
                bitmap = (Bitmap) builder.submit(width, height).get();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }

        }

        // When loading failed, nothing is written and the caller gets no error, so callers must
        // check for the output file themselves.
        if (bitmap == null) {
            return;
        }

        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 99, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void resizeImage(Context context, String file, String outputPath, int maxSize, boolean mediumOutput) {
        try {
            ImageRequest request = ImageLibrary.INSTANCE.with(context).load(file);
            RequestBuilder builder = new RequestBuilder(request, request.requestManager, request.resultType);
            builder.preload();
            // The bitmap is bounded by maxSize on both sides; any load or write failure is logged
            // and swallowed, leaving no exception for the caller.
            Bitmap bm = (Bitmap) builder.submit(maxSize, maxSize).get();
            try (FileOutputStream out = new FileOutputStream(outputPath)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 99, out);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
