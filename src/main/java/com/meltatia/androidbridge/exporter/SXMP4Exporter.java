/*
 * Drives a native MP4 renderer through create, start, cancel and release calls keyed by the handle
 * in nativePtr, configured with size, frame rate, bitrate and an audio flag. start checks the .mp4
 * suffix, creates the renderer, launches it and blocks in loop until it ends or is cancelled.
 */
package com.meltatia.androidbridge.exporter;

import com.meltatia.androidbridge.utils.FileUtils;

import java.io.File;

public class SXMP4Exporter extends SXExporter {
    private boolean enableAudio;
    private int framerate;
    private int height;
    private int bitrate;
    private long nativePtr = 0;
    private int width;

    private native void nativeCancel(long j);

    private native long nativeCreate(String str, String str2, int i, int i2, int i3, int i4, boolean z);

    private native void nativeRelease(long j);

    private native void nativeStart(long j, String str);

    public SXMP4Exporter(SXExporter.Listener listener, int width2, int height2, int framerate2, int bitrate2, boolean enableAudio2) {
        super(listener);
        this.width = width2;
        this.height = height2;
        this.framerate = framerate2;
        this.bitrate = bitrate2;
        this.enableAudio = enableAudio2;
    }

    public synchronized void start(String inputJson, String outputPath) {
        // The suffix check is case-sensitive, so a path ending in .MP4 is rejected.
        if (!outputPath.endsWith(".mp4")) {
            throw new RuntimeException("Output path must ends with .mp4");
        }
        this.outputPath = outputPath;
        this.cancelled = false;
        File outputFile = new File(outputPath);
        // Directory and name without extension are passed separately; a zero handle means
        // allocation failed, and no export starts.
        this.nativePtr = nativeCreate(outputFile.getParent(), FileUtils.filenameWithoutExtension(outputFile.getName(), ".mp4"), this.width, this.height, this.framerate, this.bitrate, this.enableAudio);
        if (this.nativePtr == 0) {
            throw new RuntimeException("Failed to allocate renderer");
        }
        nativeStart(this.nativePtr, inputJson);
        loop();
    }

    public synchronized void onCancel() {
        if (this.nativePtr != 0) {
            nativeCancel(this.nativePtr);
        }
    }

    public synchronized void release() {
        // Zeroing the handle makes any later release or onCancel do nothing.
        if (this.nativePtr != 0) {
            nativeRelease(this.nativePtr);
            this.nativePtr = 0;
        }
    }
}
