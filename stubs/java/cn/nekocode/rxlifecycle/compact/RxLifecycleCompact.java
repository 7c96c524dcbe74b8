// Stand-in for the nekocode RxLifecycle library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source. Hands on to RxJava 2.
package cn.nekocode.rxlifecycle.compact;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cn.nekocode.rxlifecycle.RxLifecycle;

/** support 包的 FragmentActivity 和 Fragment 的绑定 */
public class RxLifecycleCompact extends RxLifecycle {

    private RxLifecycleCompact() {
    }

    public static RxLifecycle bind(FragmentActivity activity) {
        return RxLifecycle.bind(activity);
    }

    public static RxLifecycle bind(final Fragment fragment) {
        final FragmentManager manager = fragment.getFragmentManager();
        if (manager == null) return RxLifecycle.bind(fragment.getActivity());
        final RxLifecycleCompact lifecycle = new RxLifecycleCompact();
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (f != fragment) return;
                manager.unregisterFragmentLifecycleCallbacks(this);
                lifecycle.onDestroy();
            }
        }, false);
        return lifecycle;
    }
}
