package app.movie;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A movie renderer, with the output size shared by all renderers. Its encoder is an H.264
 * MediaCodec fed with YUV frames, whose output a MediaMuxer writes into an MP4 file. adapter hears
 * the progress and the finished file.
 */
public abstract class BaseRenderer {
    public static int outputWidth;
    public static int outputHeight;
    public events.EventListener adapter;
    private MediaCodec encoder;
    private MediaMuxer muxer;
    private MediaCodec.BufferInfo info;
    private int track;
    private boolean muxerStarted;
    public int frameCount;
    /** Frames per second of the movie; the presentation time of frame n is n / frameRate. */
    public int frameRate = 30;
    private int videoWidth;
    private int videoHeight;

    /** Opens the output file; frames follow. */
    public void renderTo(File outputFile) throws IOException {
        prepareEncoder(outputFile);
    }

    /** An encoder at the shared output size. */
    public void prepareEncoder(File outputFile) throws IOException {
        prepareEncoder(outputFile, outputWidth, outputHeight);
    }

    /** Starts an H.264 encoder at width x height and opens the MP4 muxer on the file. */
    public void prepareEncoder(File outputFile, int width, int height) throws IOException {
        videoWidth = width;
        videoHeight = height;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 4 * width * height);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        muxer = new MediaMuxer(outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        info = new MediaCodec.BufferInfo();
        track = -1;
        muxerStarted = false;
        frameCount = 0;
    }

    /** Scales the frame to the video size and queues it to the encoder as NV12 (Y, then U and V interleaved). */
    public void encodeFrame(Bitmap frame) {
        int width = videoWidth, height = videoHeight;
        int[] argb = new int[width * height];
        Bitmap.createScaledBitmap(frame, width, height, true).getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                yuv[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    yuv[uv++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    yuv[uv++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        int index = nextInputBuffer();
        ByteBuffer input = encoder.getInputBuffer(index);
        input.clear();
        input.put(yuv);
        encoder.queueInputBuffer(index, 0, yuv.length, frameCount * 1000000L / frameRate, 0);
        frameCount++;
    }

    /** An input buffer of the encoder, draining its output while none is free. */
    private int nextInputBuffer() {
        int index;
        while ((index = encoder.dequeueInputBuffer(10000)) < 0) {
            drainEncoder(false);
        }
        return index;
    }

    /**
     * Moves the encoder's output into the muxer: the output format adds the track and starts the
     * muxer, each encoded buffer becomes a sample. With endOfStream the end is signalled first and
     * the encoder is drained until its last buffer.
     */
    public void drainEncoder(boolean endOfStream) {
        if (endOfStream) {
            encoder.queueInputBuffer(nextInputBuffer(), 0, 0, frameCount * 1000000L / frameRate, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
        while (true) {
            int status = encoder.dequeueOutputBuffer(info, endOfStream ? 10000 : 0);
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (status >= 0) {
                // The codec config (SPS/PPS) is in the output format that the track was added with.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && muxerStarted) {
                    ByteBuffer data = encoder.getOutputBuffer(status);
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(track, data, info);
                }
                encoder.releaseOutputBuffer(status, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /** Stops and releases the encoder and the muxer; the muxer finishes the file. */
    public void releaseEncoder() {
        encoder.stop();
        encoder.release();
        if (muxerStarted) {
            muxer.stop();
        }
        muxer.release();
    }
}
