/* Stand-in for the MTOP SDK interface of the same name. */
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.MtopResponse;

public interface IRemoteBaseListener extends IRemoteListener {

    /** A failure of the network, of the client or of the gateway itself (ANDROID_SYS_*, FAIL_SYS_*). */
    void onSystemError(int requestType, MtopResponse response, Object context);
}
