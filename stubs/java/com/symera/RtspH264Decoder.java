// Stand-in for the native RTSP/H.264 decoder (JNI, talks to the camera; can't be had here). It loads no native
// code and no stream can be had: every call answers -1, so MyVideoView reports onInit(info, false) and the
// player stays in its waiting state. InitRtsp (called from Fapp.onCreate) does nothing.
package com.symera;

public class RtspH264Decoder {

    public static void InitRtsp() {
    }

    public static int StartRtspData(int id, String url, byte[] frameInfo) {
        return -1;
    }

    public static int ReceiveRTSPData(int id) {
        return -1;
    }

    public static int ReceiveYUVData(int id, int[] info, byte[] y, byte[] u, byte[] v) {
        return -1;
    }

    public static int StopRtspData(int id) {
        return -1;
    }

    public static int CaptureBMP(int id, byte[] bmp) {
        return -1;
    }

    public static int StartRecordMp4(int id, String path) {
        return -1;
    }

    public static int StopRecordMp4(int id) {
        return -1;
    }
}
