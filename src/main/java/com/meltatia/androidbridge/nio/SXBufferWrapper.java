/*
 * Pairs a ByteBuffer with a tag for who allocated its memory, so release() can return native
 * memory to the right allocator. Factory methods set the tag and, for malloc and OSG memory, ask
 * native code to create a ByteBuffer over the given pointer. release() frees through the matching
 * native call and then resets the wrapper to an empty Java-owned state.
 */
package com.meltatia.androidbridge.nio;

import java.nio.ByteBuffer;

public class SXBufferWrapper {

    public static final int MEMORY_ALLOCATOR_JAVA = 0;
    public static final int MEMORY_ALLOCATOR_MALLOC = 1;
    public static final int MEMORY_ALLOCATOR_OSG = 2;
    public static final int MEMORY_ALLOCATOR_MEDIACODEC = 3;

    /**
     * Zero for wrappers made by wrapByteBuffer and after release().
     */
    private long  nativePtr;
    private int   allocator;
    private ByteBuffer buffer;

    private SXBufferWrapper() {

    }

    public static SXBufferWrapper wrapByteBuffer(ByteBuffer buffer) {

        SXBufferWrapper result = new SXBufferWrapper();

        // Java-owned buffers need no native free, so nativePtr stays 0.
        result.allocator = MEMORY_ALLOCATOR_JAVA;
        result.buffer    = buffer;

        return result;
    }

    public static SXBufferWrapper wrapMallocBuffer(long ptr, long bufferSize) {

        SXBufferWrapper result = new SXBufferWrapper();

        result.nativePtr = ptr;
        result.allocator = MEMORY_ALLOCATOR_MALLOC;
        result.buffer    = result.nativeNewMallocByteBuffer(ptr, bufferSize);

        return result;
    }

    /**
     * Stores both the pointer and the codec's own buffer; release() frees nothing for this
     * allocator.
     */
    public static SXBufferWrapper wrapMediaCodecBuffer(long ptr, ByteBuffer codecBuffer) {
        SXBufferWrapper result = new SXBufferWrapper();
        result.nativePtr      = ptr;
        result.allocator      = MEMORY_ALLOCATOR_MEDIACODEC;
        result.buffer         = codecBuffer;
        return result;
    }

    public static SXBufferWrapper wrapOSGBuffer(long ptr) {

        SXBufferWrapper result = new SXBufferWrapper();

        result.nativePtr = ptr;
        result.allocator = MEMORY_ALLOCATOR_OSG;
        result.buffer    = result.nativeNewOSGByteBuffer(ptr);

        return result;
    }

    public int getAllocator() {
        return allocator;
    }

    public ByteBuffer getByteBuffer() {
        return buffer;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /**
     * After a release the wrapper is tagged JAVA with a null buffer, so calling release() again
     * takes the no-op branch. An unknown tag throws before any field is reset.
     */
    public void release() {

        switch (allocator) {

            case MEMORY_ALLOCATOR_MALLOC:
                nativeReleaseMallocByteBuffer(nativePtr);
            break;
            case MEMORY_ALLOCATOR_OSG:
                nativeReleaseOSGByteBuffer(nativePtr);
            break;
            case MEMORY_ALLOCATOR_JAVA:
            // nothing to do
            break;
            case MEMORY_ALLOCATOR_MEDIACODEC:
                // nothing to do.
            break;
            default:
                throw new RuntimeException("Unsupported buffer allocator");
        }

        nativePtr = 0;
        allocator = MEMORY_ALLOCATOR_JAVA;
        buffer    = null;
    }

    /* ****************************************************************************************** */

    private native ByteBuffer nativeNewMallocByteBuffer(long ptr, long bufferSize);

    private native void nativeReleaseMallocByteBuffer(long ptr);

    private native ByteBuffer nativeNewOSGByteBuffer(long ptr);

    private native void nativeReleaseOSGByteBuffer(long ptr);
}
