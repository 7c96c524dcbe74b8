// Stand-in for the camera SDK's native Speex audio preprocessor (JNI, can't be had here). It loads no native
// code: the PCM passes through unchanged.
package com.garroto.media.util.codec;

public class Speex {

    public static void init(int frameSize) {
    }

    public static void run(short[] pcm, int offset, int length) {
    }
}
