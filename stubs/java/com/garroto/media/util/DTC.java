// Stand-in for the camera SDK's DTC stream transport (native code talking to the camera/stream server; no
// device or native library can be had here). It loads no native code and no stream can be had: Create and
// GetConnectStatus throw, which AbstractDTC reports as DTC_ERROR_UNKNOWN, so the player shows its error state.
package com.garroto.media.util;

public class DTC {

    public static int Create(String addr, short port, String token, String data) {
        throw new RuntimeException("DTC: 无法连接设备 " + addr + ":" + (port & 0xFFFF));
    }

    public static int GetConnectStatus(int handle) {
        throw new RuntimeException("DTC: 无效连接 " + handle);
    }

    /**
     * @return 3 码流结束
     */
    public static int RecvFrame(int handle, byte[] buf, int[] len, int[] type, int[] key, short[] no) {
        return 3;
    }

    public static int SendFrame(int handle, byte[] frame, int pos, int len, short type) {
        return -1;
    }

    public static void Close(int handle) {
    }

    public static void CloseGracefully(int handle) {
    }
}
