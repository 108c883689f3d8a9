/*
 * Turns mtop SDK listener callbacks into Reactive Streams signals for one subscriber. The success,
 * error and system-error callbacks all go to one handler, which parses the response into the given
 * return type through MTopResponseHandler. The response's own success flag decides the outcome,
 * not which callback fired. On success the data, if any, is emitted and the stream completes. On
 * failure the response goes to AuthCertifiedManager and then its error is emitted. A parsing
 * exception becomes an MTopError that carries the raw retCode and the exception message.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.core;

import com.zalnotra.lmsandroid.tracker.network.auth.AuthCertifiedManager;
import com.zalnotra.lmsandroid.tracker.network.mtop.common.MTopError;
import com.zalnotra.lmsandroid.tracker.network.mtop.response.BaseResponse;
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
    /**
     * Target type for the payload, passed unchanged to MTopResponseHandler.handleResponse.
     */
    private Type returnType;

    public MTopCallback(Subscriber subscriber, Type returnType) {
        mSubscriber = subscriber;
        this.returnType = returnType;
    }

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

    /**
     * onNext and onComplete run after the try block, through the success flag. An exception thrown
     * from the subscriber's onNext is therefore not caught here and is not turned into an onError.
     */
    private void handleMTopResponse(MtopResponse mtopResponse) {
        T data = null;
        boolean success = false;
        try {
            BaseResponse<T> response = MTopResponseHandler.handleResponse(mtopResponse, returnType);
            Logger.i(EnvComponentUtils.TAG, "RetCode:" + response.getErrorCode());
            Logger.i(EnvComponentUtils.TAG, "RetMsg:" + response.getRetMessage());
            if (response.isSuccess()) {
                Logger.i(EnvComponentUtils.TAG,
                    String.format("api:%s,MTopAsyncCallback:%s, eagle id:%s", mtopResponse.getApi(),
                        response.getData(),
                        response.getEagleId()));
                data = response.getData();
                success = true;
            } else {
                Logger.e(EnvComponentUtils.TAG,
                    String.format("api:%s, MTopAsyncError:%s, eagle id:%s", mtopResponse.getApi(),
                        response.getRetMessage(),
                        response.getEagleId()));
                // The auth manager sees the failed response before the subscriber receives its
                // error.
                AuthCertifiedManager.getInstance().processUnauthorizedResponse(response);
                mSubscriber.onError(response.getError());
            }
        } catch (Exception e) {
            // Any exception raised while parsing or logging lands here, and the subscriber is then
            // given the error instead of data.
            MTopError error = new MTopError();
            error.setRetCode(mtopResponse.getRetCode());
            error.setRetMsg(e.getMessage());
            mSubscriber.onError(error);
        }
        if (success) {
            // A successful response with null data still completes, just without onNext, so the
            // stream can end with zero items.
            if (data != null) {
                mSubscriber.onNext(data);
            }
            mSubscriber.onComplete();
        }
    }
}
