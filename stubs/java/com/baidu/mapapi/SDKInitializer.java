// Stand-in for the Baidu map SDK (not served by any registry): only the members the app calls, written from
// the app's callers, not from the SDK's source.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** 没有地图引擎要加载，什么也不做 */
    public static void initialize(Context context) {
    }
}
