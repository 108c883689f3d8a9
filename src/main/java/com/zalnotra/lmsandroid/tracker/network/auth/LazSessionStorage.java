/*
 * Keeps login session values and last-login details in the SecurityGuard dynamic data store under
 * fixed string keys, behind one lazily created shared instance. The setters for session id and
 * refresh token delete the key when given null. The other setters pass the value through
 * unchanged. The per-country methods append the country code to a base key, so each country gets
 * its own entry. clearUserSession drops only the user id, session id and refresh token, and leaves
 * the login type and last-login entries in place.
 */
package com.zalnotra.lmsandroid.tracker.network.auth;

import android.content.Context;

import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

public class LazSessionStorage {
  public final static String SESSION_ID = "sessionId";

  public final static String USER_ID = "userId";

  public final static String REFRESH_TOKEN = "refreshToken";

  public static final String SESSION_EXPIRED_TIME = "v_session_expired_time";

  public static final String LOGIN_TYPE = "loginType";

  public static final String LAST_LOGIN_SITE = "lastLoginSite";

  public static final String LAST_LOGIN_ACCOUNT = "lastLoginAccount";

  private final IDynamicDataStoreComponent dynamicDataStoreComponent;

  /**
   * Volatile so that a thread passing the unsynchronized null check in getStorage sees a fully
   * constructed instance.
   */
  private static volatile LazSessionStorage localStorage;

  /**
   * Double-checked locking: only the first call creates the instance, so the store is bound
   * through the Context of that first call and later contexts are ignored.
   */
  public static LazSessionStorage getStorage(Context context) {
    if (localStorage == null) {
      synchronized (LazSessionStorage.class) {
        if (localStorage == null) {
          localStorage = new LazSessionStorage(context);
        }
      }
    }
    return localStorage;
  }

  private LazSessionStorage(Context context) {
    // No try/catch here, so any exception from SecurityGuard setup propagates out of getStorage
    // and the instance stays unset.
    dynamicDataStoreComponent = SecurityGuardManager.getInstance(context).getDynamicDataStoreComp();
  }

  public void setSessionExpiredTime(long timeInSecond) {
  }

  /**
   * A null sid deletes the key instead of storing null; LazRemoteLogin.setSessionInvalid relies on
   * this to end the session.
   */
  public void setSessionId(String sid) {
    if (sid != null) {
      dynamicDataStoreComponent.putString(SESSION_ID, sid);
    } else {
      dynamicDataStoreComponent.removeString(SESSION_ID);
    }
  }

  /**
   * No null check, unlike setSessionId, so the value goes to the store as given.
   */
  public void setUserId(String uid) {
    dynamicDataStoreComponent.putString(USER_ID, uid);
  }

  public void setRefreshToken(String refreshToken) {
    if (refreshToken != null) {
      dynamicDataStoreComponent.putString(REFRESH_TOKEN, refreshToken);
    } else {
      dynamicDataStoreComponent.removeString(REFRESH_TOKEN);
    }
  }

  public void setLoginType(String loginType) {
    dynamicDataStoreComponent.putString(LOGIN_TYPE, loginType);
  }

  // 记录用户最后一次是在哪个账号登录所用的站点
  public void setLastLoginSite(String lastLoginSite) {
    dynamicDataStoreComponent.putString(LAST_LOGIN_SITE, lastLoginSite);
  }

  // 记录用户最后一次登录的邮箱 or 手机号
  public void setLastLoginAccount(String lastLoginAccount) {
    dynamicDataStoreComponent.putString(LAST_LOGIN_ACCOUNT, lastLoginAccount);
  }

  // 每个站点的登录邮箱or手机号独立保存一份
  public void setLastLoginAccountWithCountry(String countryCode, String account) {
    // The key is the base name plus the code, e.g. country "sg" gives "lastLoginAccountsg"; a null
    // code is concatenated as the text "null".
    dynamicDataStoreComponent.putString(LAST_LOGIN_ACCOUNT + countryCode, account);
  }

  public String getLastLoginAccountWithCountry(String countryCode) {
    return dynamicDataStoreComponent.getString(LAST_LOGIN_ACCOUNT + countryCode);
  }

  // 每个站点的登录方式独立保存一份
  public void setLoginTypeWithCountry(String countryCode, String loginType) {
    // Same scheme as the account key: "loginType" plus "th" gives "loginTypeth".
    dynamicDataStoreComponent.putString(LOGIN_TYPE + countryCode, loginType);
  }

  public String getLoginTypeWithCountry(String countryCode) {
    return dynamicDataStoreComponent.getString(LOGIN_TYPE + countryCode);
  }

  public String getUserId() {
    return dynamicDataStoreComponent.getString(USER_ID);
  }

  public String getRefreshToken() {
    return dynamicDataStoreComponent.getString(REFRESH_TOKEN);
  }

  public String getSessionId() {
    return dynamicDataStoreComponent.getString(SESSION_ID);
  }

  public String getLoginType() {
    return dynamicDataStoreComponent.getString(LOGIN_TYPE);
  }

  // 记录用户最后一次是在哪个账号登录所用的站点
  public String getLastLoginSite() {
    return dynamicDataStoreComponent.getString(LAST_LOGIN_SITE);
  }

  // 记录用户最后一次登录的邮箱 or 手机号
  public String getLastLoginAccount() {
    return dynamicDataStoreComponent.getString(LAST_LOGIN_ACCOUNT);
  }

  /**
   * clear user's session data only
   */
  public void clearUserSession() {
    // Only these three keys are removed; login type, last login site and the per-country entries
    // survive.
    dynamicDataStoreComponent.removeString(USER_ID);
    dynamicDataStoreComponent.removeString(SESSION_ID);
    dynamicDataStoreComponent.removeString(REFRESH_TOKEN);
  }
}
