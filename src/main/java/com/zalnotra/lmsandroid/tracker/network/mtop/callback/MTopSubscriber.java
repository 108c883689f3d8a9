/*
 * Adapts a Reactive Streams subscriber to an MCallback. It asks for unbounded demand and forwards
 * each item to onSuccess. It turns any error into an MTopError for onFailure, and reports a
 * success with null when the stream completes without an item.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.callback;

import com.zalnotra.lmsandroid.tracker.network.mtop.common.MTopError;
import com.zalnotra.lmsandroid.tracker.network.mtop.retrofit.MCallback;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MTopSubscriber<T> implements Subscriber<T> {
    private MCallback callback;
    private boolean delivered;

    public MTopSubscriber(MCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        delivered = true;
        this.callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof MTopError) {
            callback.onFailure((MTopError) t);
        } else {
            MTopError error = new MTopError();
            error.setRetCode(MTopError.NETWORK_SDK_ERROR);
            error.setRetMsg(t.getMessage());
            callback.onFailure(error);
        }
    }

    @Override
    public void onComplete() {
        // The delivered flag keeps a completion that follows an item from calling onSuccess a
        // second time.
        if (!delivered) {
            callback.onSuccess(null);
        }
    }
}
