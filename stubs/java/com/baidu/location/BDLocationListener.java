// Stand-in for the Baidu location SDK (not served by any registry): only the members the app calls, written
// from the app's callers, not from the SDK's source.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
