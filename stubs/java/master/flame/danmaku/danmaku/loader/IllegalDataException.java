// Stand-in for the DanmakuFlameMaster library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
}
