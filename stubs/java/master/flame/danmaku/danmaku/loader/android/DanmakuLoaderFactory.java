// Stand-in for the DanmakuFlameMaster library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
// The app makes its parser from a null stream only (VideoGroundPlayActivity.createParser), so no loader is ever
// run: the loader keeps nothing.
package master.flame.danmaku.danmaku.loader.android;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    public static ILoader create(String tag) {
        return new ILoader() {
            @Override
            public IDataSource<?> getDataSource() {
                return null;
            }

            @Override
            public void load(InputStream in) {
            }
        };
    }
}
