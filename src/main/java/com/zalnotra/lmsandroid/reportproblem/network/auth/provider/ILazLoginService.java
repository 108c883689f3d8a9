/*
 * Login operations: check and end the session, log in from a token or from authenticated JSON
 * data, track an in-progress flag, register the Mtop session and refresh user data.
 */
package com.zalnotra.lmsandroid.reportproblem.network.auth.provider;

import com.alibaba.fastjson.JSONObject;

public interface ILazLoginService {
  boolean isLoggedIn();

  void signOut();

  void autoLogin(String token);

  void loginWithAuthedData(JSONObject hboData);

  void setInAuthProgress(boolean inProgress);

  boolean isAuthInProgress();

  void registerMtopSession();

  void unregisterMtopSession();

  void refreshUserData();
}
