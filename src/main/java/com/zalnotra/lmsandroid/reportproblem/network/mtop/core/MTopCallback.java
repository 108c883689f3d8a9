/*
 * Adapts mtop listener callbacks to a reactive-streams Subscriber. System-error, success and error
 * notifications all take the same path: the raw response is parsed by MTopResponseHandler into a
 * BaseResponse, and the parsed success flag decides the outcome. On success, non-null data is
 * emitted and the stream completes. On failure, the response goes to AuthCertifiedManager and then
 * the subscriber receives the parsed error.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.core;

import com.zalnotra.lmsandroid.reportproblem.network.auth.AuthCertifiedManager;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.MTopError;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.BaseResponse;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.lang.reflect.Type;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.reactivestreams.Subscriber;

public class MTopCallback<T> implements IRemoteBaseListener {

    private static final String TAG = "MTopCallback";
    private Subscriber mSubscriber;
    private Type returnType;

    /**
     * returnType is passed to the response handler so the data field is re-parsed into that type;
     * if it is null, the data stays in its generic parsed form.
     */
    public MTopCallback(Subscriber callback, Type returnType) {
        this.mSubscriber = callback;
        this.returnType = returnType;
    }

    /**
     * A system error is not treated specially here; whether the body counts as success is decided
     * by the parsed response.
     */
    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        handleMTopResponse(mtopResponse);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        handleMTopResponse(mtopResponse);
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        handleMTopResponse(mtopResponse);
    }

    private void handleMTopResponse(MtopResponse mtopResponse) {
        try {
            BaseResponse baseResponse = MTopResponseHandler.handleResponse(mtopResponse, returnType);
            Logger.i(EnvComponentUtils.TAG, "RetCode:" + baseResponse.getErrorCode());
            Logger.i(EnvComponentUtils.TAG, "RetMsg:" + baseResponse.getRetMessage());
            if (baseResponse.isSuccess()) {
                Logger.i(EnvComponentUtils.TAG, String.format("api:%s,MTopAsyncCallback:%s, eagle id:%s",
                        mtopResponse.getApi(), baseResponse.getData(), baseResponse.getEagleId()));
                // A successful response with null data completes without any onNext, so
                // subscribers see an empty stream.
                if (baseResponse.getData() != null) {
                    mSubscriber.onNext(baseResponse.getData());
                }
                mSubscriber.onComplete();
            } else {
                Logger.e(EnvComponentUtils.TAG, String.format("api:%s, MTopAsyncError:%s, eagle id:%s",
                        mtopResponse.getApi(), baseResponse.getRetMessage(), baseResponse.getEagleId()));
                // Unauthorized handling runs before the subscriber is told of the error.
                AuthCertifiedManager.getInstance().processUnauthorizedResponse(baseResponse);
                mSubscriber.onError(baseResponse.getError());
            }

        } catch (Exception e) {
            // Exceptions from parsing, logging or the subscriber's own callbacks all land here.
            // The error carries the transport retCode and the exception message.
            MTopError error = new MTopError();
            error.setRetCode(mtopResponse.getRetCode());
            error.setRetMsg(e.getMessage());
            mSubscriber.onError(error);
        }
    }
}
