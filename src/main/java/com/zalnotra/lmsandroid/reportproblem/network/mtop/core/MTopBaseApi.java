/*
 * Base for API calls in which subclasses supply the request object and its query parameters.
 * request() builds a fresh MTopApiRequest on each call, attaches the query parameters and the
 * common parameters, and keeps it as the latest request. Both execute overloads call request() and
 * then hand off either to the asynchronous path, which delivers to a reactive-streams Subscriber,
 * or to the blocking path, which returns a BaseResponse. toObservable wraps the asynchronous path
 * in an RxJava Observable.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.core;

import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class MTopBaseApi {
    private static final String TAG = "MTopBaseApi";
    private MTopApiRequest mApiRequest;

    public <T> void execute(Subscriber<T> callback) {
        MTopApiRequest request = request();
        request.asyncRequest(callback);
    }

    public <T> BaseResponse<T> execute(ErrorHandler errorHandler) {
        MTopApiRequest request = request();
        return request.syncRequest(errorHandler);
    }

    /**
     * The request must exist before parameters are set on it. Each call replaces mApiRequest, so
     * getApiRequest returns only the most recently built request.
     */
    public MTopApiRequest request() {
        mApiRequest = onCreateApiRequest();
        mApiRequest.setQueryParams(buildQueryParams());
        mApiRequest.setCommonPrams(buildCommonPrams());
        return mApiRequest;
    }

    protected abstract MTopApiRequest onCreateApiRequest();

    protected abstract Map<String, Object> buildQueryParams();

    /**
     * By default, three retries are set; subclasses can override this to change the count or add
     * other common settings.
     */
    protected CommonParams buildCommonPrams() {
        CommonParams commonParams = new CommonParams();
        commonParams.setRetryTimes(3);
        return commonParams;
    }

    public MTopApiRequest getApiRequest() {
        return mApiRequest;
    }

    public Observable toObservable() {
        return toObservable(this);
    }

    /**
     * Observable.create runs the lambda once per subscription, so each subscriber triggers its own
     * request through task, which need not be this object.
     */
    public <O> Observable toObservable(final MTopBaseApi task) {
        // Bridges the reactive-streams callback into the observable's emitter
        return Observable.create(subscriber -> task.execute(new Subscriber() {
            @Override
            public void onComplete() {
                ObservableEmitter emitter = subscriber;
                if (emitter != null) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                ObservableEmitter emitter = subscriber;
                if (emitter != null) {
                    emitter.onError(e);
                }
            }

            @Override
            public void onNext(Object o) {
                ObservableEmitter emitter = subscriber;
                if (emitter != null) {
                    emitter.onNext(o);
                }
            }

            // The Subscription is ignored: nothing here requests, limits or cancels items, so the
            // emitter receives whatever the callback pushes.
            @Override
            public void onSubscribe(Subscription s) {
            }
        }));
    }
}
