/*
 * Adapts the stored session to the remotebusiness IRemoteLoginAdapter contract. Session validity
 * and the login context come from LazSessionStorage and LazAccountService, and login requests are
 * tracked through a single pending listener.
 */
package com.zalnotra.lmsandroid.reportproblem.network.auth.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalnotra.lmsandroid.reportproblem.network.auth.LazSessionStorage;
import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;
import com.taobao.tao.remotebusiness.login.LoginContext;
import com.taobao.tao.remotebusiness.login.onLoginListener;

public class LazRemoteLogin implements IRemoteLoginAdapter{

  private LazSessionStorage sessionStorage;
  private Context context;

  private LazAccountService accountService;

  public LazRemoteLogin(Context context) {
    // Keeps the application context so that holding this adapter does not retain an activity.
    this.context = context.getApplicationContext();
    sessionStorage = LazSessionStorage.getStorage(context);
    accountService = LazAccountService.getInstance(context);
  }

  @Override
  public boolean isSessionValid() {
    // A session counts as valid only with a non-empty session id; null and "" both count as
    // invalid.
    return !TextUtils.isEmpty(sessionStorage.getSessionId());
  }

  @Override
  public void setSessionInvalid(Bundle bundle) {
    // Clears only the session id; the bundle is ignored and the refresh token is kept.
    sessionStorage.setSessionId(null);
  }

  @Override
  public LoginContext getLoginContext() {
    LoginContext loginContext = new LoginContext();
    // Email is preferred as the nickname, and the name is used only when the email is null or
    // empty.
    loginContext.nickname = accountService.getEmail();

    if (TextUtils.isEmpty(loginContext.nickname)) {
      loginContext.nickname = accountService.getName();
    }

    loginContext.sid = sessionStorage.getSessionId();
    loginContext.userId = sessionStorage.getUserId();

    return loginContext;
  }

  @Override
  public void login(onLoginListener listener, boolean showLoginUI) {
    // Only one listener is held at a time, so a new request first cancels the pending one.
    if (onLoginListener != null) {
      // cancel previous login request
      onLoginListener.onLoginCancel();
    }

    onLoginListener = listener;
    String token = sessionStorage.getRefreshToken();
    this.showLoginUI = showLoginUI;

    // With no refresh token the request fails at once; otherwise the listener stays stored and no
    // callback is made here.
    if (TextUtils.isEmpty(token)) {
      autoLoginFailed();
    }
  }

  /**
   * Notifies the failure before resetLoginRequest, because the reset sets the listener to null.
   */
  private void autoLoginFailed() {
    if (showLoginUI) {
      // reset showLoginUI
      showLoginUI = false;
    }
    if (onLoginListener != null) {
      onLoginListener.onLoginFail();
    }
    resetLoginRequest();
  }

  private void resetLoginRequest() {
    onLoginListener = null;
    showLoginUI = false;
  }

  private onLoginListener onLoginListener;
  private boolean showLoginUI;

  @Override
  public boolean isLogining() {
    return false;
  }
}
