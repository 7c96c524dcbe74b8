/*
 * Process-wide event bus on RxJava2. getDefault lazily builds one shared instance. postWithCode
 * wraps each event and its int code in a Message and pushes it into one serialized PublishSubject.
 * toObservableWithCode returns a stream that keeps only Messages with the wanted code and event
 * class, cast to that class. Subscribers only see events posted after they subscribe.
 */
package com.example.feng.mylovelookbaby.support.rxbus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线(RxJava2)
 * 按code发送和接收事件：postWithCode(code, event) 发送，toObservableWithCode(code, type) 接收
 */
public class RxBus {
    /**
     * volatile is what lets the unlocked first null check in getDefault see a fully built
     * instance.
     */
    private static volatile RxBus defaultInstance;
    private final Subject<Object> bus;

    private RxBus() {
        // toSerialized lets onNext be called from several threads at once.
        bus = PublishSubject.create().toSerialized();
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 发送一个带code的事件
     */
    public void postWithCode(int code, Object event) {
        // A null event is still posted, but toObservableWithCode never delivers it, since
        // isInstance(null) is false.
        bus.onNext(new Message(code, event));
    }

    /**
     * 接收某个code并且是eventType类型的事件
     */
    public <T> Observable<T> toObservableWithCode(final int code, final Class<T> eventType) {
        return bus.ofType(Message.class)
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message message) throws Exception {
                        // Both must match: postWithCode(1, "hi") reaches a subscriber for (1,
                        // String.class) but not one for (1, Integer.class) or (2, String.class).
                        return message.code == code && eventType.isInstance(message.event);
                    }
                })
                .map(new Function<Message, T>() {
                    @Override
                    public T apply(Message message) throws Exception {
                        return eventType.cast(message.event);
                    }
                });
    }

    /**
     * 带code的事件
     */
    private static class Message {
        private int code;
        private Object event;

        private Message(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
