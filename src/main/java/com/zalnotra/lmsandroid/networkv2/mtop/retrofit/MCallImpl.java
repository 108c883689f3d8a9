/*
 * Runs one proxied service call. The constructor stores the arguments and logs the api name and
 * version. execute and enqueue each ask RequestFactory to build a new MTopBaseApi from those
 * arguments and log its query parameters. execute returns the response synchronously through the
 * error handler. enqueue turns the api into an RxJava Observable and hands it to this call's
 * LazExecutor, with an MTopSubscriber that forwards the result to the MCallback.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.retrofit;

import com.zalnotra.lmsandroid.networkv2.mtop.callback.MTopSubscriber;
import com.zalnotra.lmsandroid.networkv2.mtop.core.ErrorHandler;
import com.zalnotra.lmsandroid.networkv2.mtop.core.LazExecutor;
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopBaseApi;
import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse;
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.FASTJsonUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import io.reactivex.Observable;

public class MCallImpl<T> implements MCall<T> {

    private RequestFactory requestFactory;
    private ErrorHandler errorHandler;
    private Object[] args;
    private LazExecutor mLazExecutor;

    public MCallImpl(ErrorHandler errorHandler, RequestFactory requestFactory, Object[] args) {
        this.requestFactory = requestFactory;
        this.errorHandler = errorHandler;
        this.args = args;
        mLazExecutor = new LazExecutor();

        Logger.i(EnvComponentUtils.TAG, "apiName:" + requestFactory.apiName + ":" + requestFactory.apiVersion);
    }

    @Override
    public BaseResponse<T> execute() {
        // The arguments are converted again on every execute or enqueue. If their count does not
        // match the parsed parameters, IllegalArgumentException is thrown here before anything is
        // sent.
        MTopBaseApi mTopBaseApi = requestFactory.create(args);
        Logger.i(EnvComponentUtils.TAG, "query:" + FASTJsonUtils.toJsonString(mTopBaseApi.request().getQueries()));
        return mTopBaseApi.execute(errorHandler);
    }

    @Override
    public void enqueue(MCallback<T> callback) {
        MTopBaseApi mTopBaseApi = requestFactory.create(args);
        Logger.i(EnvComponentUtils.TAG, "query:" + FASTJsonUtils.toJsonString(mTopBaseApi.request().getQueries()));
        Observable mTopObserver = mTopBaseApi.toObservable();
        mLazExecutor.execute(mTopObserver, new MTopSubscriber<>(callback));
    }

}
