// Stand-in for the Baidu map SDK (not served by any registry): only the members the app calls, written from
// the app's callers, not from the SDK's source.
package com.baidu.mapapi.map;

/** 加到地图上的覆盖物的描述 */
public abstract class OverlayOptions {
}
