/*
 * Base for an API definition. Subclasses supply the MTopApiRequest and its query map, and the base
 * attaches CommonParams and runs the call. It can run asynchronously into a Subscriber,
 * synchronously into a BaseResponse, or lazily as an Rx Observable. Every execution path goes
 * through request(), which builds a fresh request each time.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.core;

import com.zalnotra.lmsandroid.networkv2.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class MTopBaseApi {

    private static final String TAG = MTopBaseApi.class.getSimpleName();

    private MTopApiRequest mApiRequest;

    public <T> void execute(Subscriber<T> subscriber) {
        //订阅相应
        request().asyncRequest(subscriber);
    }

    public <T> BaseResponse<T> execute(ErrorHandler errorHandler) {
        return request().syncRequest(errorHandler);
    }

    /**
     * Each call replaces mApiRequest, so getApiRequest returns the request built by the most
     * recent request() or execute call.
     */
    public MTopApiRequest request() {
        mApiRequest = onCreateApiRequest();
        mApiRequest.setQueryParams(buildQueryParams());
        mApiRequest.setCommonPrams(buildCommonPrams());
        return mApiRequest;
    }



    public Observable toObservable() {
        return toObservable(this);
    }

    public <O> Observable toObservable(final MTopBaseApi api) {
        // Nothing is sent until subscription; each subscriber triggers its own async execution,
        // whose callbacks are forwarded to the emitter.
        return Observable.create(emitter -> api.execute(new Subscriber() {
            @Override
            public void onSubscribe(Subscription s) {
            }

            @Override
            public void onNext(Object o) {
                if (emitter != null) {
                    emitter.onNext(o);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (emitter != null) {
                    emitter.onError(t);
                }
            }

            @Override
            public void onComplete() {
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        }));
    }

    protected abstract MTopApiRequest onCreateApiRequest();

    /**
     * 构建查询参数
     */
    protected abstract Map<String, Object> buildQueryParams();

    /**
     * 构建公共请求参数
     */
    protected CommonParams buildCommonPrams() {
        // Defaults to three retries, with the timeouts left at -1 so the SDK defaults apply.
        CommonParams params = new CommonParams();
        params.setRetryTimes(3);
        return params;
    }

    public MTopApiRequest getApiRequest() {
        return mApiRequest;
    }
}
