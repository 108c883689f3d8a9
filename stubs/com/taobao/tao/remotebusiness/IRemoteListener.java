/* Stand-in for the MTOP SDK interface of the same name: answers of an asynchronous MtopBusiness call. */
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public interface IRemoteListener {

    void onSuccess(int requestType, MtopResponse response, BaseOutDo outputDo, Object context);

    /** A business failure: the gateway answered with a code of the API itself. */
    void onError(int requestType, MtopResponse response, Object context);
}
