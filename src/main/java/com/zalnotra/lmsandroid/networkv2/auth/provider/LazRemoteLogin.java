/*
 * Adapts the stored session to the remote-business login interface. A session counts as valid
 * while a session id is stored, and the login context is built from the stored session id, user id
 * and the account's email or name. login keeps at most one pending listener, cancelling any
 * earlier one. It reports failure at once when no refresh token is stored.
 */
package com.zalnotra.lmsandroid.networkv2.auth.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalnotra.lmsandroid.networkv2.auth.LazSessionStorage;
import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;
import com.taobao.tao.remotebusiness.login.LoginContext;
import com.taobao.tao.remotebusiness.login.onLoginListener;

public class LazRemoteLogin implements IRemoteLoginAdapter {

    private Context context;

    private LazSessionStorage sessionStorage;

    private LazAccountService accountService;

    private onLoginListener onLoginListener;

    private boolean showLoginUI;

    public LazRemoteLogin(Context context) {
        this.context = context.getApplicationContext();
        this.sessionStorage = LazSessionStorage.getStorage(context);
        this.accountService = LazAccountService.getInstance(context);
    }

    @Override
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(sessionStorage.getSessionId());
    }

    @Override
    public void setSessionInvalid(Bundle bundle) {
        // Clears only the session id; refresh token and user id stay, and the bundle is not read.
        sessionStorage.setSessionId(null);
    }

    @Override
    public LoginContext getLoginContext() {
        LoginContext context = new LoginContext();
        context.nickname = accountService.getEmail();
        // Falls back to the name when no email is stored, e.g. email "" and name "Ana" gives
        // nickname "Ana".
        if (TextUtils.isEmpty(context.nickname)) {
            context.nickname = accountService.getName();
        }
        context.sid = sessionStorage.getSessionId();
        context.userId = sessionStorage.getUserId();

        return context;
    }

    @Override
    public void login(onLoginListener onLoginListener, boolean showLoginUI) {
        // A listener from an earlier call that was never answered is told it was cancelled before
        // it is replaced.
        if (this.onLoginListener != null) this.onLoginListener.onLoginCancel();

        this.onLoginListener = onLoginListener;
        String refreshToken = sessionStorage.getRefreshToken();
        this.showLoginUI = showLoginUI;
        if (TextUtils.isEmpty(refreshToken)) {
            autoLoginFailed();
        }
    }

    @Override
    public boolean isLogining() {
        return false;
    }

    private void autoLoginFailed() {
        if (showLoginUI) {
            showLoginUI = false;
        }

        // The listener is notified before resetLoginRequest nulls the field, so the fail callback
        // still reaches it.
        if (onLoginListener != null) onLoginListener.onLoginFail();
        resetLoginRequest();
    }

    /**
     * Runs after each failure result, so a later login call does not cancel a listener that has
     * already been answered.
     */
    private void resetLoginRequest() {
        onLoginListener = null;
        showLoginUI = false;
    }
}
