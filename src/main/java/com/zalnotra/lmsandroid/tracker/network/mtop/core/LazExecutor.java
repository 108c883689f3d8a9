/*
 * Runs an RxJava Observable on one scheduler and delivers its events on another to a Reactive
 * Streams Subscriber. The defaults are the IO scheduler for work and the Android main thread for
 * delivery. init replaces those defaults for instances made later with the no-arg constructor.
 * execute bridges the two APIs by wrapping the subscriber's methods as RxJava callbacks and
 * handing it a Subscription whose cancel disposes the RxJava subscription.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.core;

import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LazExecutor {
    /**
     * 观察主线程
     */
    private static Scheduler sDefaultObserveScheduler = AndroidSchedulers.mainThread();
    /**
     * 同步请求线程
     */
    private static Scheduler sDefaultSubscriberScheduler = Schedulers.io();

    private final Scheduler mSubscribeScheduler;
    private final Scheduler mObserveScheduler;

    /**
     * Reads the static defaults at construction, so a later init call does not change this
     * instance.
     */
    public LazExecutor() {
        this(sDefaultSubscriberScheduler, sDefaultObserveScheduler);
    }

    public LazExecutor(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.mSubscribeScheduler = subscribeScheduler;
        this.mObserveScheduler = observeScheduler;
    }

    @SuppressWarnings("unchecked")
    public <T> Disposable execute(Observable observable, final Subscriber subscriber) {
        // With no subscriber nothing is subscribed and null is returned, so callers must handle a
        // null Disposable.
        if (subscriber == null) {
            return null;
        }
        Consumer<T> onNext = new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                subscriber.onNext(t);
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                subscriber.onError(throwable);
            }
        };
        Action onComplete = new Action() {
            @Override
            public void run() throws Exception {
                subscriber.onComplete();
            }
        };
        Consumer<Disposable> onSubscribe = new Consumer<Disposable>() {
            @Override
            public void accept(final Disposable disposable) throws Exception {
                Subscription subscription = new Subscription() {
                    @Override
                    public void request(long n) {
                        // Demand is only logged; items are pushed regardless of n, so a subscriber
                        // cannot slow the stream.
                        Logger.d(EnvComponentUtils.TAG, "LazExecutor:request：" + n);
                    }

                    @Override
                    public void cancel() {
                        Logger.d(EnvComponentUtils.TAG, "LazExecutor:cancel");
                        // Cancelling disposes the RxJava subscription, which ends delivery to the
                        // subscriber.
                        disposable.dispose();
                    }
                };
                subscriber.onSubscribe(subscription);
            }
        };
        // materialize turns the error and completion into ordinary items before observeOn, so an
        // error cannot overtake values still queued for the observe thread; dematerialize restores
        // them afterwards.
        return observable.subscribeOn(mSubscribeScheduler)
                .materialize()
                .observeOn(mObserveScheduler)
                .dematerialize()
                .subscribe(onNext, onError, onComplete, onSubscribe);
    }

    public static void init(Scheduler subscriberScheduler, Scheduler observerScheduler) {
        sDefaultSubscriberScheduler = subscriberScheduler;
        sDefaultObserveScheduler = observerScheduler;
    }
}
