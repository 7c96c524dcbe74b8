// Stand-in for the com.xm.utils FileUtils helper (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.xm.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class FileUtils {

    /** 让媒体库收录这个文件，相册里才看得到 */
    public static void fileScan(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
