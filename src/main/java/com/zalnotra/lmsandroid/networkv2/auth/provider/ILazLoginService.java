/*
 * Contract for login operations: auto-login, sign-out, login from already-authenticated JSON data,
 * mtop session registration, an auth-progress flag and user data refresh.
 */
package com.zalnotra.lmsandroid.networkv2.auth.provider;

import com.alibaba.fastjson.JSONObject;

public interface ILazLoginService {

    void autoLogin(String interruptStr);

    void signOut();

    void loginWithAuthedData(JSONObject authedData);

    void registerMtopSession();

    void unregisterMtopSession();

    void setInAuthProgress(boolean inAuthProgress);

    boolean isAuthInProgress();

    boolean isLoggedIn();

    void refreshUserData();
}
