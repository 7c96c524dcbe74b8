// Stand-in for the nekocode RxLifecycle library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source. Hands on to RxJava 2.
package cn.nekocode.rxlifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.BackpressureStrategy;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 把流绑定到 Activity（或 Fragment）的生命周期：销毁时 Observable/Flowable 以 onComplete 结束，
 * Single 直接取消订阅，不发出错误。
 */
public class RxLifecycle {
    private final BehaviorSubject<Object> destroyed = BehaviorSubject.create();

    protected RxLifecycle() {
    }

    public static RxLifecycle bind(final Activity activity) {
        final RxLifecycle lifecycle = new RxLifecycle();
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) return;
                application.unregisterActivityLifecycleCallbacks(this);
                lifecycle.onDestroy();
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        return lifecycle;
    }

    protected void onDestroy() {
        destroyed.onNext(Boolean.TRUE);
    }

    public <T> ObservableTransformer<T, T> withObservable() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    public <T> FlowableTransformer<T, T> withFlowable() {
        return upstream -> upstream.takeUntil(destroyed.toFlowable(BackpressureStrategy.LATEST));
    }

    public <T> SingleTransformer<T, T> withSingle() {
        return upstream -> Single.create(emitter -> {
            final CompositeDisposable disposables = new CompositeDisposable();
            emitter.setDisposable(disposables);
            disposables.add(destroyed.subscribe(event -> disposables.dispose()));
            disposables.add(upstream.subscribe(emitter::onSuccess, e -> {
                if (!emitter.isDisposed()) emitter.onError(e);
            }));
        });
    }
}
