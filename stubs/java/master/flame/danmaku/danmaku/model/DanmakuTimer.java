// Stand-in for the DanmakuFlameMaster library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package master.flame.danmaku.danmaku.model;

/** 弹幕的时间轴，currMillisecond 为从 start() 起走过的毫秒数 */
public class DanmakuTimer {
    public long currMillisecond;
}
