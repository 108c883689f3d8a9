/*
 * Builds and sends one mtop request per call: a subclass supplies the request object through
 * onCreateApiRequest and its query parameters through buildQueryParams, and request() adds common
 * parameters (three retries by default) before handing the request on. The execute overloads then
 * take either the async path, which feeds a Reactive Streams subscriber, or the sync path, which
 * returns a BaseResponse using the given ErrorHandler. toObservable wraps the async path in an
 * RxJava Observable that forwards each signal to the emitter.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.core;

import com.zalnotra.lmsandroid.tracker.network.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.tracker.network.mtop.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class MTopBaseApi {
    private static final String TAG = "MTopBaseApi";
    /**
     * Holds the request from the latest request() call; null until the first call and replaced on
     * every later call.
     */
    private MTopApiRequest mApiRequest;

    /**
     * Results arrive only through the subscriber, via whatever asyncRequest does with it.
     */
    public <T> void execute(Subscriber<T> subscriber) {
        request().asyncRequest(subscriber);
    }

    /**
     * 同步请求
     */
    public <T> BaseResponse<T> execute(final ErrorHandler errorHandler) {
        return request().syncRequest(errorHandler);
    }

    protected abstract Map<String, Object> buildQueryParams();

    /**
     * onCreateApiRequest must run first because the two setters act on the object it returns. A
     * new request is made on each call, so a reference taken earlier from getApiRequest no longer
     * matches the one just sent.
     */
    public MTopApiRequest request() {
        mApiRequest = onCreateApiRequest();
        mApiRequest.setQueryParams(buildQueryParams());
        mApiRequest.setCommonPrams(buildCommonPrams());
        return mApiRequest;
    }

    /**
     * Subclasses override this to change the retry count or add other shared parameters.
     */
    protected CommonParams buildCommonPrams() {
        CommonParams commonPrams = new CommonParams();
        commonPrams.setRetryTimes(3);
        return commonPrams;
    }

    protected abstract MTopApiRequest onCreateApiRequest();

    public MTopApiRequest getApiRequest() {
        return mApiRequest;
    }

    public Observable toObservable() {
        return toObservable(this);
    }

    /**
     * 将原始类型T转成Observable
     *
     * @param baseApi baseApi
     *
     * @return <R> Observable
     */
    public <O> Observable toObservable(final MTopBaseApi baseApi) {
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(final ObservableEmitter subscriber) throws Exception {
                baseApi.execute(new Subscriber() {
                    @Override
                    public void onSubscribe(Subscription s) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (subscriber != null) {
                            subscriber.onNext(o);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (subscriber != null) {
                            subscriber.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (subscriber != null) {
                            subscriber.onComplete();
                        }
                    }
                });
            }
        });
    }
}
