/*
 * Adapts a Reactive Streams subscriber onto an MCallback: each item goes to onSuccess, and every
 * error reaches onFailure as an MTopError, with other throwables wrapped under the
 * NETWORK_SDK_ERROR code and their message. It makes no request on its subscription; with
 * LazExecutor's bridge a request would only log, so items flow regardless.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.callback;

import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.MTopError;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit.MCallback;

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

    }

    @Override
    public void onNext(T t) {
        delivered = true;
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof MTopError) {
            callback.onFailure((MTopError) t);
        } else {
            MTopError mTopError = new MTopError();
            mTopError.setRetCode(MTopError.NETWORK_SDK_ERROR);
            mTopError.setRetMsg(t.getMessage());
            callback.onFailure(mTopError);
        }
    }

    @Override
    public void onComplete() {
        // The delivered flag lets a stream that completes without any item still end with one
        // onSuccess call, passing null.
        if (!delivered) {
            callback.onSuccess(null);
        }
    }
}
