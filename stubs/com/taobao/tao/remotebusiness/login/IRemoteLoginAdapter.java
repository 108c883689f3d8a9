/* Stand-in for the MTOP SDK interface of the same name: the host app's sign-in, as the SDK sees it. */
package com.taobao.tao.remotebusiness.login;

import android.os.Bundle;

public interface IRemoteLoginAdapter {

    void login(onLoginListener listener, boolean showLoginUI);

    boolean isSessionValid();

    boolean isLogining();

    LoginContext getLoginContext();

    void setSessionInvalid(Bundle bundle);
}
