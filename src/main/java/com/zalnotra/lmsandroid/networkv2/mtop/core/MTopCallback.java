/*
 * Adapts the MTOP listener callbacks to a reactive-streams Subscriber. Success, error and
 * system-error callbacks all take the same path: MTopResponseHandler parses the raw response
 * against returnType, and the subscriber gets the data followed by completion, or gets one error.
 * A failed business result is first passed to AuthCertifiedManager and then signalled as the
 * response's error. An exception thrown while handling becomes an MTopError that carries the
 * transport return code and the exception message.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.core;

import com.zalnotra.lmsandroid.networkv2.auth.AuthCertifiedManager;
import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError;
import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse;
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.lang.reflect.Type;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.reactivestreams.Subscriber;

public class MTopCallback<T> implements IRemoteBaseListener{

    private static final String TAG = "MTopCallback";

    /**
     * Raw subscriber that is signalled once per handled response, either with onNext and
     * onComplete or with onError.
     */
    private Subscriber mSubscriber;

    /**
     * Passed to MTopResponseHandler, which converts the successful data into this type.
     */
    private Type returnType;

    public MTopCallback(Subscriber subscriber, Type returnType) {
        mSubscriber = subscriber;
        this.returnType = returnType;
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        // Which callback fired is not used; success is decided by the parsed body, so a system
        // error with a valid success body still completes normally.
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

    private void handleMTopResponse(MtopResponse response) {
        try {
            BaseResponse responseEntity = MTopResponseHandler.handleResponse(response, returnType);
            Logger.i(EnvComponentUtils.TAG, "RetCode:" + responseEntity.getErrorCode());
            Logger.i(EnvComponentUtils.TAG, "RetMsg:" + responseEntity.getRetMessage());
            if (responseEntity.isSuccess()) {
                Logger.i(EnvComponentUtils.TAG, String.format("api:%s,MTopAsyncCallback:%s, eagle id:%s", response.getApi(), responseEntity.getData(), responseEntity.getEagleId()));
                // Reactive streams forbid null onNext values, so a success with no data goes
                // straight to completion.
                if (responseEntity.getData() != null) {
                    mSubscriber.onNext(responseEntity.getData());
                }
                mSubscriber.onComplete();
            } else {
                Logger.e(EnvComponentUtils.TAG, String.format("api:%s, MTopAsyncError:%s, eagle id:%s", response.getApi(), responseEntity.getRetMessage(), responseEntity.getEagleId()));
                // Every unsuccessful parsed result passes through here before the subscriber sees
                // the error.
                AuthCertifiedManager.getInstance().processUnauthorizedResponse(responseEntity);
                mSubscriber.onError(responseEntity.getError());
            }
        } catch (Exception e) {
            MTopError error = new MTopError();
            error.setRetCode(response.getRetCode());
            error.setRetMsg(e.getMessage());
            mSubscriber.onError(error);
        }
    }
}
