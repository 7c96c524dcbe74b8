// Stand-in for the camera SDK's JNI library loader (it loads the native decoder/transport libraries, which can't
// be had here). It loads no native code: startup and cleanup do nothing.
package com.garroto.media.util;

public class Library {

    public void startup() {
    }

    public void cleanup() {
    }
}
