// Stand-in for the Baidu map SDK (not served by any registry): only the members the app calls, written from
// the app's callers, not from the SDK's source.
package com.baidu.mapapi.map;

/** 地图上的兴趣点；这个地图没有兴趣点，不会被点到 */
public class MapPoi {
}
