/*
 * Login adapter for the remote-business layer, answering session and login-context queries from
 * LazSessionStorage and LazAccountService. A session counts as valid while a session id is stored.
 * login cancels any earlier pending listener. It fails at once when no refresh token is stored;
 * otherwise it only keeps the listener and flag. isLogining always reports false.
 */
package com.zalnotra.lmsandroid.tracker.network.auth.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalnotra.lmsandroid.tracker.network.auth.LazSessionStorage;
import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;
import com.taobao.tao.remotebusiness.login.LoginContext;
import com.taobao.tao.remotebusiness.login.onLoginListener;

public class LazRemoteLogin implements IRemoteLoginAdapter {
  private Context context;
  private LazSessionStorage sessionStorage;
  private LazAccountService accountService;
  private boolean showLoginUI;
  private onLoginListener onLoginListener;

  public LazRemoteLogin(Context context) {
    this.context = context.getApplicationContext();
    sessionStorage = LazSessionStorage.getStorage(context);
    accountService = LazAccountService.getInstance(context);
  }

  @Override
  public boolean isSessionValid() {
    // Valid means only a non-empty stored session id; no expiry is checked.
    return !TextUtils.isEmpty(sessionStorage.getSessionId());
  }

  @Override
  public void setSessionInvalid(Bundle userInfo) {
    // Passing null makes setSessionId delete the key, so isSessionValid then returns false.
    sessionStorage.setSessionId(null);
  }

  @Override
  public LoginContext getLoginContext() {
    LoginContext loginContext = new LoginContext();
    // The nickname falls back from email to name when the email is null or empty.
    loginContext.nickname = accountService.getEmail();
    if (TextUtils.isEmpty(loginContext.nickname)) {
      loginContext.nickname = accountService.getName();
    }
    loginContext.sid = sessionStorage.getSessionId();
    loginContext.userId = sessionStorage.getUserId();
    return loginContext;
  }

  @Override
  public boolean isLogining() {
    return false;
  }

  @Override
  public void login(onLoginListener loginListener, boolean showLoginUI) {
    // cancel any pending login request before storing the new listener
    if (onLoginListener != null) {
      onLoginListener.onLoginCancel();
    }
    this.onLoginListener = loginListener;
    String refreshToken = sessionStorage.getRefreshToken();
    this.showLoginUI = showLoginUI;
    if (TextUtils.isEmpty(refreshToken)) {
      autoLoginFailed();
    }
  }

  /**
   * auto login failed. notify the listener and reset the request
   */
  private void autoLoginFailed() {
    // Clears the UI flag before notifying, then resetLoginRequest clears it again with the
    // listener.
    if (showLoginUI) {
      showLoginUI = false;
    }
    if (onLoginListener != null) {
      onLoginListener.onLoginFail();
    }
    resetLoginRequest();
  }

  /**
   * Dropping the listener means the next login call has no earlier listener to cancel.
   */
  private void resetLoginRequest() {
    onLoginListener = null;
    showLoginUI = false;
  }
}
