// Stand-in for the Baidu map SDK (not served by any registry): only the members the app calls, written from
// the app's callers, not from the SDK's source.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
