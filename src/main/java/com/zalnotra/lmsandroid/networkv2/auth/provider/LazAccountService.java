/*
 * Stores and reads the signed-in customer's profile in the SecurityGuard dynamic data store, as
 * one process-wide instance implementing ILazAccountService. setUserInfo copies a UserInfo into
 * the store under the LoginDataStoreKeys keys, and each getter reads one key back. isLoyaltyMember
 * and isGuestUser are derived from the stored member level and type. clear removes the profile
 * keys, each with the remove call matching the type it is stored as. Session id and refresh token
 * are not touched here; LazSessionStorage handles them.
 */
package com.zalnotra.lmsandroid.networkv2.auth.provider;

import android.content.Context;
import android.text.TextUtils;

import com.zalnotra.lmsandroid.networkv2.auth.UserInfo;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

import static com.zalnotra.lmsandroid.networkv2.auth.common.LoginDataStoreKeys.*;

public class LazAccountService implements ILazAccountService {

    private static volatile LazAccountService accountService;

    /**
     * Stays null if the constructor's lookup throws; getId checks for this and returns an empty
     * string.
     */
    private IDynamicDataStoreComponent dynamicDataStoreComponent;

    private LazAccountService(Context context) {
        // A failure to get the store is logged and swallowed, so getInstance still returns an
        // instance.
        try {
            dynamicDataStoreComponent = SecurityGuardManager.getInstance(context)
                    .getDynamicDataStoreComp();
        } catch (Exception ex) {
            Logger.e("Account","SecurityGuard:::"+ex.getMessage());
        }

    }

    /**
     * Uses the same double-checked locking as LazSessionStorage.getStorage: the volatile field
     * keeps a half-built instance from being seen, and only the first caller's context is used.
     */
    public static LazAccountService getInstance(Context context) {
        if (accountService == null) {
            synchronized (LazAccountService.class) {
                if (accountService == null) {
                    accountService = new LazAccountService(context);
                }
            }
        }

        return accountService;
    }

    /**
     * A null UserInfo leaves the store unchanged. String fields go through setDataStoreValue, so a
     * null or empty value deletes any older entry instead of leaving a stale one. Boolean fields
     * are always written, false included.
     */
    public void setUserInfo(final UserInfo userInfo) {
        if (userInfo == null) return;
        setDataStoreValue(KEY_ID, userInfo.id);
        setDataStoreValue(KEY_NAME, userInfo.name);
        setDataStoreValue(KEY_EMAIL, userInfo.email);
        setDataStoreValue(KEY_AVATAR, userInfo.avatar);
        setDataStoreValue(KEY_GENDER, userInfo.gender);
        setDataStoreValue(KEY_PHONE, userInfo.phone);
        setDataStoreValue(KEY_PHONE_PREFIX, userInfo.phonePrefixCode);
        dynamicDataStoreComponent.putBoolean(KEY_NEWSLETTER_ENABLE, userInfo.enableNewsletter);
        dynamicDataStoreComponent.putBoolean(KEY_EMAIL_CONFIRMED, userInfo.emailConfirmed);
        dynamicDataStoreComponent.putBoolean(KEY_IS_VERIFIED, userInfo.isVerified);
        setDataStoreValue(KEY_STATUS, userInfo.status);
        dynamicDataStoreComponent.putBoolean(KEY_EWALLET_ENABLED, userInfo.enableEwallet);
        dynamicDataStoreComponent.putBoolean(KEY_LIVE_UP, userInfo.isLiveUp);
        setDataStoreValue(KEY_LIVE_UP_STATUS, userInfo.liveUpStatus);
        setDataStoreValue(KEY_MEMBER_LEVEL, userInfo.memberLevel);
        setDataStoreValue(KEY_TYPE, userInfo.type);
        dynamicDataStoreComponent.putBoolean(KEY_HAS_ADDRESS, userInfo.hasAddress);
        setDataStoreValue(KEY_TAX_ID, userInfo.taxId);
        setDataStoreValue(KEY_BRANCH_ID, userInfo.branchId);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so both remove the key; e.g. an avatar of ""
     * clears KEY_AVATAR rather than storing an empty string.
     */
    private void setDataStoreValue(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            dynamicDataStoreComponent.removeString(key);
        } else {
            dynamicDataStoreComponent.putString(key, value);
        }
    }

    @Override
    public String getId() {
        // Returns "" when the store could not be obtained; otherwise returns whatever the store
        // gives for KEY_ID, which is absent after clear or after setUserInfo with an empty id.
        return dynamicDataStoreComponent == null ? "" : dynamicDataStoreComponent.getString(KEY_ID);
    }

    @Override
    public String getName() {
        return dynamicDataStoreComponent.getString(KEY_NAME);
    }

    @Override
    public String getEmail() {
        return dynamicDataStoreComponent.getString(KEY_EMAIL);
    }

    @Override
    public String getAvatar() {
        return dynamicDataStoreComponent.getString(KEY_AVATAR);
    }

    @Override
    public void updateAvatar(String url) {
        // Follows the same empty-means-remove rule as setUserInfo, so passing null or "" drops the
        // stored avatar.
        setDataStoreValue(KEY_AVATAR, url);
    }

    @Override
    public String getGender() {
        return dynamicDataStoreComponent.getString(KEY_GENDER);
    }

    @Override
    public String getPhone() {
        return dynamicDataStoreComponent.getString(KEY_PHONE);
    }

    @Override
    public String getPhonePrefix() {
        return dynamicDataStoreComponent.getString(KEY_PHONE_PREFIX);
    }

    @Override
    public boolean enableNewsletter() {
        return dynamicDataStoreComponent.getBoolean(KEY_NEWSLETTER_ENABLE);
    }

    @Override
    public boolean emailConfirmed() {
        return dynamicDataStoreComponent.getBoolean(KEY_EMAIL_CONFIRMED);
    }

    @Override
    public boolean isVerified() {
        return dynamicDataStoreComponent.getBoolean(KEY_IS_VERIFIED);
    }

    @Override
    public String getStatus() {
        return dynamicDataStoreComponent.getString(KEY_STATUS);
    }

    @Override
    public boolean isLiveUp() {
        return dynamicDataStoreComponent.getBoolean(KEY_LIVE_UP);
    }

    @Override
    public String getLiveUpStatus() {
        return dynamicDataStoreComponent.getString(KEY_LIVE_UP_STATUS);
    }

    @Override
    public boolean isEWalletEnabled() {
        return dynamicDataStoreComponent.getBoolean(KEY_EWALLET_ENABLED);
    }

    @Override
    public String getMemberLevel() {
        return dynamicDataStoreComponent.getString(KEY_MEMBER_LEVEL);
    }

    @Override
    public boolean isLoyaltyMember() {
        // Calling equals on the constant keeps a null member level from throwing; null or any
        // other level gives false.
        return MEMBER_LOYALTY.equals(getMemberLevel());
    }

    @Override
    public boolean hasAddress() {
        return dynamicDataStoreComponent.getBoolean(KEY_HAS_ADDRESS);
    }

    @Override
    public String getTaxId() {
        return dynamicDataStoreComponent.getString(KEY_TAX_ID);
    }

    @Override
    public String getBranchId() {
        return dynamicDataStoreComponent.getString(KEY_BRANCH_ID);
    }

    @Override
    public String getType() {
        return dynamicDataStoreComponent.getString(KEY_TYPE);
    }

    @Override
    public boolean isGuestUser() {
        // True only for the two guest types; BUYER, any other type or no stored type gives false.
        String type = getType();
        return TYPE_GUEST.equals(type) || TYPE_GUEST_HAS_ORDER.equals(type);
    }

    @Override
    public long getFirstPurchaseDate() {
        return dynamicDataStoreComponent.getLong(KEY_FIRST_PURCHASE_DATE);
    }

    @Override
    public long getLastPurchaseDate() {
        return dynamicDataStoreComponent.getLong(KEY_LAST_PURCHASE_DATE);
    }

    @Override
    public int getOrdersCount() {
        return dynamicDataStoreComponent.getInt(KEY_ORDER_COUNT);
    }

    @Override
    public boolean userHasDeliveredAppOrders() {
        return dynamicDataStoreComponent.getBoolean(KEY_USER_HAS_DELIVERED_APP_ORDERS);
    }

    @Override
    public boolean userHasDeliveredOrders() {
        return dynamicDataStoreComponent.getBoolean(KEY_USER_HAS_DELIVERED_ORDERS);
    }

    @Override
    public void clear() {
        // Each key is removed with the call matching the type it was written with (removeString,
        // removeBoolean, removeLong, removeInt). A profile key added to setUserInfo also needs a
        // line here, or its value survives clear.
        dynamicDataStoreComponent.removeString(KEY_AVATAR);
        dynamicDataStoreComponent.removeString(KEY_NAME);
        dynamicDataStoreComponent.removeString(KEY_EMAIL);
        dynamicDataStoreComponent.removeString(KEY_ID);
        dynamicDataStoreComponent.removeBoolean(KEY_EWALLET_ENABLED);
        dynamicDataStoreComponent.removeBoolean(KEY_LIVE_UP);
        dynamicDataStoreComponent.removeString(KEY_LIVE_UP_STATUS);
        dynamicDataStoreComponent.removeString(KEY_MEMBER_LEVEL);
        dynamicDataStoreComponent.removeString(KEY_TYPE);
        dynamicDataStoreComponent.removeBoolean(KEY_HAS_ADDRESS);
        dynamicDataStoreComponent.removeString(KEY_TAX_ID);
        dynamicDataStoreComponent.removeString(KEY_BRANCH_ID);


        dynamicDataStoreComponent.removeString(KEY_GENDER);
        dynamicDataStoreComponent.removeString(KEY_PHONE);
        dynamicDataStoreComponent.removeString(KEY_PHONE_PREFIX);
        dynamicDataStoreComponent.removeBoolean(KEY_NEWSLETTER_ENABLE);
        dynamicDataStoreComponent.removeBoolean(KEY_EMAIL_CONFIRMED);
        dynamicDataStoreComponent.removeBoolean(KEY_IS_VERIFIED);
        dynamicDataStoreComponent.removeString(KEY_STATUS);
        dynamicDataStoreComponent.removeLong(KEY_FIRST_PURCHASE_DATE);
        dynamicDataStoreComponent.removeLong(KEY_LAST_PURCHASE_DATE);
        dynamicDataStoreComponent.removeInt(KEY_ORDER_COUNT);
        dynamicDataStoreComponent.removeBoolean(KEY_USER_HAS_DELIVERED_APP_ORDERS);
        dynamicDataStoreComponent.removeBoolean(KEY_USER_HAS_DELIVERED_ORDERS);
    }
}
