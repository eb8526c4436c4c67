/*
 * Drives a native GIF renderer through create, start, cancel and release calls keyed by the handle
 * in nativePtr. start creates the renderer, launches it and blocks in loop until it ends or is
 * cancelled. release frees the renderer and zeroes the handle.
 */
package com.meltatia.androidbridge.exporter;

import com.meltatia.androidbridge.utils.FileUtils;

import java.io.File;

public class SXGIFExporter extends SXExporter {
    public static final int MEDIA_TYPE_FLAT = 0;
    public static final int MEDIA_TYPE_MOVIE = 2;
    public static final int MEDIA_TYPE_STATIC = 1;
    private int height;
    private int mediaType;
    /**
     * Zero means no native renderer; onCancel and release check it, so a second release does
     * nothing.
     */
    private long nativePtr = 0;
    private int width;

    private native void nativeCancel(long j);

    private native long nativeCreate(String str, String str2, int i, int i2);

    private native void nativeRelease(long j);

    private native void nativeStart(long j, String str, int i);

    public SXGIFExporter(SXExporter.Listener listener, int width2, int height2, int mediaType2) {
        super(listener);
        this.width = width2;
        this.height = height2;
        this.mediaType = mediaType2;
    }

    public synchronized void start(String inputJson, String outputPath) {
        if (!outputPath.endsWith(".gif")) {
            throw new RuntimeException("Output path must ends with .gif");
        }
        this.outputPath = outputPath;
        this.cancelled = false;
        File outputFile = new File(outputPath);
        // Passes the parent directory and the name from FileUtils.filenameWithoutExtension rather
        // than the full path; a zero handle means creation failed.
        this.nativePtr = nativeCreate(outputFile.getParent(), FileUtils.filenameWithoutExtension(outputFile.getName(), ".gif"), this.width, this.height);
        if (this.nativePtr == 0) {
            throw new RuntimeException("Failed to allocate renderer");
        }
        // mediaType is passed through unchanged; SXFileExporter always gives 0, MEDIA_TYPE_FLAT.
        nativeStart(this.nativePtr, inputJson, this.mediaType);
        loop();
    }

    public synchronized void onCancel() {
        if (this.nativePtr != 0) {
            nativeCancel(this.nativePtr);
        }
    }

    public synchronized void release() {
        if (this.nativePtr != 0) {
            nativeRelease(this.nativePtr);
            this.nativePtr = 0;
        }
    }
}
