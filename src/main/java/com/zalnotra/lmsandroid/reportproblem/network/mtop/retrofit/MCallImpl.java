/*
 * Runs one service-method call. Each time execute or enqueue is called, the RequestFactory turns
 * the stored arguments into an MTopBaseApi and the query map is logged as JSON. The api is then
 * either run synchronously with the ErrorHandler, or turned into an Observable. That Observable is
 * handed to a LazExecutor, with an MTopSubscriber wrapping the callback.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit;

import com.zalnotra.lmsandroid.reportproblem.network.mtop.callback.MTopSubscriber;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.core.ErrorHandler;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.core.LazExecutor;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.core.MTopBaseApi;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.BaseResponse;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.tracker.network.utils.FASTJsonUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import io.reactivex.Observable;

public class MCallImpl<T> implements MCall<T> {

    private RequestFactory requestFactory;
    private Object[] args;
    private LazExecutor mLazExecutor;
    private ErrorHandler errorHandler;

    public MCallImpl(ErrorHandler errorHandler, RequestFactory requestFactory, Object[] args) {
        this.requestFactory = requestFactory;
        this.errorHandler = errorHandler;
        this.args = args;
        mLazExecutor = new LazExecutor();
        Logger.i(EnvComponentUtils.TAG,"apiName:"+requestFactory.apiName+":"+requestFactory.apiVersion);
    }


    @Override
    public BaseResponse<T> execute() {
        // A new api is built on every call, so calling execute twice sends two requests from the
        // same args. If the argument count does not match, IllegalArgumentException is thrown
        // here.
        MTopBaseApi api = requestFactory.create(args);
        Logger.i(EnvComponentUtils.TAG,"query:"+FASTJsonUtils.toJsonString(api.request().getQueries()));
        return api.execute(errorHandler);
    }

    @Override
    public void enqueue(MCallback<T> callback) {
        MTopBaseApi api = requestFactory.create(args);
        Logger.i(EnvComponentUtils.TAG,"query:"+FASTJsonUtils.toJsonString(api.request().getQueries()));
        Observable observable = api.toObservable();
        // On this path, results reach the callback through MTopSubscriber. The errorHandler field
        // is used only by execute.
        mLazExecutor.execute(observable, new MTopSubscriber<>(callback));
    }
}
