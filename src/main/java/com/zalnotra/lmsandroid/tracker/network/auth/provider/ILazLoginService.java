package com.zalnotra.lmsandroid.tracker.network.auth.provider;

import com.alibaba.fastjson.JSONObject;

public interface ILazLoginService {
  /**
   * Check if the user is logged in
   */
  boolean isLoggedIn();

  /**
   * Perform auto-login for the given account.
   */
  void autoLogin(String email);

  /**
   * Sign out the current user.
   */
  void signOut();

  /**
   * Refresh the current user's data.
   */
  void refreshUserData();

  void registerMtopSession();

  void unregisterMtopSession();

  void loginWithAuthedData(JSONObject obj);

  void setInAuthProgress(boolean b);

  boolean isAuthInProgress();
}
