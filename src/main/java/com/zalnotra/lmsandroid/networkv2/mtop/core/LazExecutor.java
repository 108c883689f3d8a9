/*
 * Runs an Observable on a subscribe scheduler and delivers its events to a reactive-streams
 * Subscriber on an observe scheduler, returning the Disposable. The defaults are the io scheduler
 * for work and the Android main thread for delivery, held in static fields that init replaces. The
 * no-argument constructor copies those statics when it runs, so init must be called before
 * executors are created for its values to apply.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.core;

import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;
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

    private static Scheduler sDefaultObserveScheduler =  AndroidSchedulers.mainThread();
    private static Scheduler sDefaultSubscriberScheduler =  Schedulers.io();

    private final Scheduler mSubscribeScheduler;
    private final Scheduler mObserveScheduler;


    public LazExecutor() {
        this(sDefaultSubscriberScheduler, sDefaultObserveScheduler);
    }

    public LazExecutor(Scheduler subscribeScheduler, Scheduler observerScheduler) {
        mSubscribeScheduler = subscribeScheduler;
        mObserveScheduler = observerScheduler;
    }

    /**
     * Returns null without subscribing when subscriber is null, so callers must null-check the
     * result before disposing it.
     */
    public <T> Disposable execute(Observable ob, final Subscriber<T> subscriber) {
        if (subscriber == null) {
            return null;
        }
        Consumer<T> onNextConsumer = new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                subscriber.onNext(t);
            }
        };
        Consumer<Throwable> onErrorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                subscriber.onError(t);
            }
        };
        Action onCompleteAction = new Action() {

            @Override
            public void run() throws Exception {
                subscriber.onComplete();
            }
        };

        // Bridges the Rx disposable to a reactive-streams subscription so the subscriber can cancel
        Consumer<Disposable> onSubscribeConsumer = new Consumer<Disposable>() {
            @Override
            public void accept(final Disposable disposable) throws Exception {
                // request only logs the demand and never limits emission, so items flow no matter
                // how many the subscriber requests; cancel disposes the Rx subscription.
                Subscription subscription = new Subscription() {
                    @Override
                    public void request(long n) {
                        Logger.d(EnvComponentUtils.TAG, "LazExecutor:request：" + n);
                    }

                    @Override
                    public void cancel() {
                        Logger.d(EnvComponentUtils.TAG, "LazExecutor:cancel");
                        disposable.dispose();
                    }
                };
                subscriber.onSubscribe(subscription);
            }
        };

        // observeOn alone may let an error overtake items still queued for the observe thread.
        // materialize turns every event into an ordinary Notification so they all keep their order
        // across the thread switch, and dematerialize turns them back into real onNext, onError
        // and onComplete calls.
        ob = ob.subscribeOn(mSubscribeScheduler)
                .materialize()
                .observeOn(mObserveScheduler)
                .dematerialize();
        return ob.subscribe(onNextConsumer, onErrorConsumer, onCompleteAction, onSubscribeConsumer);
    }

    public static void init(Scheduler subscriberScheduler, Scheduler observerScheduler) {
        sDefaultSubscriberScheduler = subscriberScheduler;
        sDefaultObserveScheduler = observerScheduler;
    }
}
