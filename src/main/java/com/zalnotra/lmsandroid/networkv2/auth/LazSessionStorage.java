/*
 * Persists login session values (session id, user id, refresh token, login type, last-login site
 * and account) in the SecurityGuard dynamic data store. It does this through one process-wide
 * instance obtained with getStorage. Each setter and getter maps to a fixed string key, and the
 * per-country variants append the country string to the base key so each country keeps its own
 * entry. The session id and refresh token setters treat null as a request to delete the key.
 * clearUserSession removes user id, session id and refresh token together.
 */
package com.zalnotra.lmsandroid.networkv2.auth;

import android.content.Context;

import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

public class LazSessionStorage {

    /**
     * LAST_LOGIN_ACCOUNT and LOGIN_TYPE also serve as prefixes for per-country keys, so a new
     * constant that starts with either string would share a key with that country-suffixed entry,
     * e.g. "loginTypeX" equals the key for country "X".
     */
    public static final String LAST_LOGIN_SITE = "lastLoginSite";
    public static final String LAST_LOGIN_ACCOUNT = "lastLoginAccount";
    public static final String LOGIN_TYPE = "loginType";
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String SESSION_ID = "sessionId";
    public static final String USER_ID = "userId";
    public static final String SESSION_EXPIRED_TIME = "v_session_expired_time";

    /**
     * Volatile so that a thread reading a non-null reference outside the lock also sees a fully
     * constructed instance; the double-checked locking in getStorage depends on this.
     */
    private static volatile LazSessionStorage localStorage;
    private final IDynamicDataStoreComponent dynamicDataStoreComponent;

    /**
     * Only the first call, the one that creates the instance, uses its context; later calls return
     * the same object and ignore their argument.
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
        dynamicDataStoreComponent = SecurityGuardManager.getInstance(context).getDynamicDataStoreComp();
    }

    public void setSessionId(String sessionId) {
        // Null deletes the key instead of storing a value; LazRemoteLogin.setSessionInvalid relies
        // on this, since isSessionValid there treats an empty read as no session.
        if (sessionId != null) {
            dynamicDataStoreComponent.putString(SESSION_ID, sessionId);
        } else {
            dynamicDataStoreComponent.removeString(SESSION_ID);
        }
    }

    public void setUserId(String userId) {
        dynamicDataStoreComponent.putString(USER_ID, userId);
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

    public void setLastLoginSite(String site) {
        dynamicDataStoreComponent.putString(LAST_LOGIN_SITE, site);
    }

    public void setLastLoginAccount(String account) {
        dynamicDataStoreComponent.putString(LAST_LOGIN_ACCOUNT, account);
    }

    public void setLastLoginAccountWithCountry(String country, String account) {
        // The key is the base key followed directly by the country, e.g. country "TH" gives
        // "lastLoginAccountTH"; a null country gives "lastLoginAccountnull" through string
        // concatenation.
        dynamicDataStoreComponent.putString(LAST_LOGIN_ACCOUNT + country, account);
    }

    public String getLastLoginAccountWithCountry(String country) {
        return dynamicDataStoreComponent.getString(LAST_LOGIN_ACCOUNT + country);
    }

    public void setLoginTypeWithCountry(String country, String loginType) {
        dynamicDataStoreComponent.putString(LOGIN_TYPE + country, loginType);
    }

    public String getLoginTypeWithCountry(String country) {
        return dynamicDataStoreComponent.getString(LOGIN_TYPE + country);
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

    public String getLastLoginSite() {
        return dynamicDataStoreComponent.getString(LAST_LOGIN_SITE);
    }

    public String getLastLoginAccount() {
        return dynamicDataStoreComponent.getString(LAST_LOGIN_ACCOUNT);
    }

    /**
     * Removes only the three per-user session keys; login type, last-login site and account, and
     * their per-country copies are kept.
     */
    public void clearUserSession() {
        dynamicDataStoreComponent.removeString(USER_ID);
        dynamicDataStoreComponent.removeString(SESSION_ID);
        dynamicDataStoreComponent.removeString(REFRESH_TOKEN);
    }

    public void setSessionExpiredTime(long time) {
    }
}
