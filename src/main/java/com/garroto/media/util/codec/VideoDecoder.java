/*
 * Thin Java wrapper over a native decoder identified by an int handle, where 0 means none is open.
 * open creates the native instance and keeps its handle, decodeAndRender passes one frame through
 * it, and close frees it and resets the handle so a second close does nothing. The static natives
 * take the handle explicitly.
 */
package com.garroto.media.util.codec;

public class VideoDecoder {
    private int mHandle = 0;

    public native static int Startup();

    public native static void Cleanup();

    public int open(int w, int h, Object obj) {
        int[] handle = new int[1];
        int res = VideoDecoder.Create(w, h, obj, handle);
        if (res == 0) {
            mHandle = handle[0];
        }

        return res;
    }

    public int surfaceChanged(int w, int h, Object obj) {
        return VideoDecoder.ReCreateSurface(mHandle, w, h, obj);
    }

    public void close() {
        if (mHandle != 0) {
            VideoDecoder.Close(mHandle);
            mHandle = 0;
        }
    }

    /**
     * Reused argument block for Decode with fixed slots: offset, length, rgb_offset, rgb_length,
     * width, height, h265. Because it is shared, one instance must not decode on two threads at
     * once.
     */
    private final int[] paramReuse = new int[7];
    public int decodeAndRender(DecodeParam param) {
        int retVal;
        paramReuse[0] = param.offset; paramReuse[1] = param.length; paramReuse[2] = param.rgb_offset; paramReuse[3] = param.rgb_length;
        paramReuse[4] = param.width; paramReuse[5] = param.height; paramReuse[6] = param.h265;

        // On success, the first six slots are copied back into param, since the native side may
        // update them; h265 is input only.
        if ((retVal = VideoDecoder.Decode(mHandle, param.buffer, param.rgb, paramReuse)) == 0) {
            param.offset = paramReuse[0]; param.length = paramReuse[1]; param.rgb_offset = paramReuse[2]; param.rgb_length = paramReuse[3];
            param.width = paramReuse[4]; param.height = paramReuse[5];
        }
        return retVal;
    }

    private static native int Create(int w, int h, Object obj, int[] handle);

    private static native void Close(int handle);

    private static native int ReCreateSurface(int handle, int w, int h, Object obj);

    public static native int StartRecordMp4(int handle, byte[] buf, byte[] mp4Name, int[] fpsAndCodecId);
    public static native int StopRecordMp4(int handle);

    private static native int Decode(int handle, byte[] buf, byte[] rgb, int[] info);

    public static class DecodeParam {
        public byte[] buffer;
        public int offset;
        public int length;

        public byte[] rgb;
        public int rgb_offset;
        public int rgb_length;

        public int width;
        public int height;
        public int h265;
    }
}
