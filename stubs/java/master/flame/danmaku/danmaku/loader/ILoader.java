// Stand-in for the DanmakuFlameMaster library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.parser.IDataSource;

public interface ILoader {
    IDataSource<?> getDataSource();

    void load(InputStream in) throws IllegalDataException;
}
