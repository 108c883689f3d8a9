/*
 * Keeps the signed-in user's session data in a dynamic data store component obtained from the
 * security manager, behind a process-wide singleton. The data covers the session ID, refresh
 * token, user ID, login type, and last login site and account. Most accessors read or write a
 * single string entry under one of the key constants. The per-country variants append a country
 * code to the base key. clearUserSession removes the user ID, session ID and refresh token and
 * keeps the login type and last-login entries.
 */
package com.zalnotra.lmsandroid.reportproblem.network.auth;

import android.content.Context;

import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

public class LazSessionStorage {
    /**
     * volatile so that the double-checked locking in getStorage publishes a fully constructed
     * instance to other threads.
     */
    private static volatile LazSessionStorage localStorage;
    private final IDynamicDataStoreComponent dynamicDataStoreComponent;
    public static final String SESSION_ID = "sessionId";
    public static final String SESSION_EXPIRED_TIME = "v_session_expired_time";
    public static final String USER_ID = "userId";
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String LOGIN_TYPE = "loginType";
    public static final String LAST_LOGIN_SITE = "lastLoginSite";
    public static final String LAST_LOGIN_ACCOUNT = "lastLoginAccount";

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from building two instances. After the first
     * call, any context passed in later is not used.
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
        this.dynamicDataStoreComponent = SecurityGuardManager.getInstance(context).getDynamicDataStoreComp();
    }

    /**
     * A null session ID deletes the stored entry instead of writing null.
     */
    public void setSessionId(String sessionId) {
        if (sessionId != null) {
            this.dynamicDataStoreComponent.putString(SESSION_ID, sessionId);
        } else {
            this.dynamicDataStoreComponent.removeString(SESSION_ID);
        }
    }

    public void setSessionExpiredTime(long expiredTimeStamp) {
    }

    public void setUserId(String userId) {
        this.dynamicDataStoreComponent.putString(USER_ID, userId);
    }

    /**
     * Follows the same rule as setSessionId: a null token removes the entry.
     */
    public void setRefreshToken(String token) {
        if (token != null) {
            this.dynamicDataStoreComponent.putString(REFRESH_TOKEN, token);
        } else {
            this.dynamicDataStoreComponent.removeString(REFRESH_TOKEN);
        }
    }

    public void setLoginType(String loginType) {
        this.dynamicDataStoreComponent.putString(LOGIN_TYPE, loginType);
    }

    public void setLastLoginSite(String loginSite) {
        this.dynamicDataStoreComponent.putString(LAST_LOGIN_SITE, loginSite);
    }

    public void setLastLoginAccount(String account) {
        this.dynamicDataStoreComponent.putString(LAST_LOGIN_ACCOUNT, account);
    }

    /**
     * The key is LAST_LOGIN_ACCOUNT followed directly by the country code. For example, code "SG"
     * gives "lastLoginAccountSG", which stays separate from the plain lastLoginAccount entry.
     */
    public void setLastLoginAccountWithCountry(String countryCode, String account) {
        this.dynamicDataStoreComponent.putString(LAST_LOGIN_ACCOUNT + countryCode, account);
    }

    public String getLastLoginAccountWithCountry(String countryCode) {
        return this.dynamicDataStoreComponent.getString(LAST_LOGIN_ACCOUNT + countryCode);
    }

    /**
     * Uses the same concatenation as the account keys, so code "SG" gives "loginTypeSG".
     */
    public void setLoginTypeWithCountry(String countryCode, String loginType) {
        this.dynamicDataStoreComponent.putString(LOGIN_TYPE + countryCode, loginType);
    }

    public String getLoginTypeWithCountry(String countryCode) {
        return this.dynamicDataStoreComponent.getString(LOGIN_TYPE + countryCode);
    }

    public String getUserId() {
        return this.dynamicDataStoreComponent.getString(USER_ID);
    }

    public String getRefreshToken() { return this.dynamicDataStoreComponent.getString(REFRESH_TOKEN); }

    public String getSessionId() {
        return this.dynamicDataStoreComponent.getString(SESSION_ID);
    }

    public String getLoginType() {
        return this.dynamicDataStoreComponent.getString(LOGIN_TYPE);
    }

    public String getLastLoginSite() {
        return this.dynamicDataStoreComponent.getString(LAST_LOGIN_SITE);
    }

    public String getLastLoginAccount() {
        return this.dynamicDataStoreComponent.getString(LAST_LOGIN_ACCOUNT);
    }

    /**
     * The login type, last site, and both plain and per-country entries remain, so they can still
     * be read after sign-out.
     */
    public void clearUserSession() {
        this.dynamicDataStoreComponent.removeString(USER_ID);
        this.dynamicDataStoreComponent.removeString(SESSION_ID);
        this.dynamicDataStoreComponent.removeString(REFRESH_TOKEN);
    }
}
