/*
 * Singleton wrapper over the SecurityGuard dynamic data store that saves a UserInfo snapshot under
 * LoginDataStoreKeys and reads each field back on demand. setUserInfo sends text fields through
 * setDataStoreValue, where an empty value deletes the key, and writes the boolean flags directly.
 * Each getter reads one key. isLoyaltyMember and isGuestUser derive their answer from stored
 * strings. clear removes every key that a getter reads, using the remove call for that key's type.
 */
package com.zalnotra.lmsandroid.tracker.network.auth.provider;

import android.content.Context;
import android.text.TextUtils;

import com.zalnotra.lmsandroid.tracker.network.auth.UserInfo;
import com.zalnotra.lmsandroid.tracker.network.auth.common.LoginDataStoreKeys;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

public class LazAccountService implements ILazAccountService {
  /**
   * Stays null if the constructor's SecurityGuard call threw; only getId checks for that, and the
   * other members use the field directly.
   */
  private IDynamicDataStoreComponent dynamicDataStoreComponent;
  /**
   * Volatile so that the double-checked locking in getInstance publishes a fully constructed
   * object.
   */
  private static volatile LazAccountService accountService;

  private LazAccountService(Context context) {
    try {
      dynamicDataStoreComponent =
          SecurityGuardManager.getInstance(context).getDynamicDataStoreComp();
    } catch (Exception e) {
      // The failure is only logged, so construction still succeeds with a null store component.
      Logger.e("Account",
          "SecurityGuard:::" +e.getMessage());
    }
  }

  /**
   * Only the first call constructs the instance, so later Context arguments have no effect.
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
   * A null argument leaves the store untouched; for a non-null one, e.g. phone "" removes
   * customer_phone and enableNewsletter false stores false.
   */
  public void setUserInfo(UserInfo userInfo) {
    if (userInfo == null) {
      return;
    }
    setDataStoreValue(LoginDataStoreKeys.KEY_ID, userInfo.id);
    setDataStoreValue(LoginDataStoreKeys.KEY_NAME, userInfo.name);
    setDataStoreValue(LoginDataStoreKeys.KEY_EMAIL, userInfo.email);
    setDataStoreValue(LoginDataStoreKeys.KEY_AVATAR, userInfo.avatar);
    setDataStoreValue(LoginDataStoreKeys.KEY_GENDER, userInfo.gender);
    setDataStoreValue(LoginDataStoreKeys.KEY_PHONE, userInfo.phone);
    setDataStoreValue(LoginDataStoreKeys.KEY_PHONE_PREFIX, userInfo.phonePrefixCode);
    dynamicDataStoreComponent.putBoolean(LoginDataStoreKeys.KEY_NEWSLETTER_ENABLE, userInfo.enableNewsletter);
    dynamicDataStoreComponent.putBoolean(LoginDataStoreKeys.KEY_EMAIL_CONFIRMED, userInfo.emailConfirmed);
    dynamicDataStoreComponent.putBoolean(LoginDataStoreKeys.KEY_IS_VERIFIED, userInfo.isVerified);
    setDataStoreValue(LoginDataStoreKeys.KEY_STATUS, userInfo.status);
    dynamicDataStoreComponent.putBoolean(LoginDataStoreKeys.KEY_EWALLET_ENABLED, userInfo.enableEwallet);
    dynamicDataStoreComponent.putBoolean(LoginDataStoreKeys.KEY_LIVE_UP, userInfo.isLiveUp);
    setDataStoreValue(LoginDataStoreKeys.KEY_LIVE_UP_STATUS, userInfo.liveUpStatus);
    setDataStoreValue(LoginDataStoreKeys.KEY_MEMBER_LEVEL, userInfo.memberLevel);
    setDataStoreValue(LoginDataStoreKeys.KEY_TYPE, userInfo.type);
    dynamicDataStoreComponent.putBoolean(LoginDataStoreKeys.KEY_HAS_ADDRESS, userInfo.hasAddress);
    setDataStoreValue(LoginDataStoreKeys.KEY_TAX_ID, userInfo.taxId);
    setDataStoreValue(LoginDataStoreKeys.KEY_BRANCH_ID, userInfo.branchId);
  }

  /**
   * TextUtils.isEmpty is true for null or a zero-length string, so both cases delete the key
   * instead of storing a blank value.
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
    // Returns the empty string when setup failed, rather than dereferencing a null component.
    if (dynamicDataStoreComponent == null) {
      return "";
    }
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_ID);
  }

  @Override
  public String getName() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_NAME);
  }

  @Override
  public String getEmail() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_EMAIL);
  }

  @Override
  public String getAvatar() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_AVATAR);
  }

  @Override
  public void updateAvatar(String avatar) {
    // Goes through setDataStoreValue, so a null or empty avatar deletes the stored one.
    setDataStoreValue(LoginDataStoreKeys.KEY_AVATAR, avatar);
  }

  @Override
  public String getGender() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_GENDER);
  }

  @Override
  public String getPhone() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_PHONE);
  }

  @Override
  public String getPhonePrefix() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_PHONE_PREFIX);
  }

  @Override
  public boolean enableNewsletter() {
    return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_NEWSLETTER_ENABLE);
  }

  @Override
  public boolean emailConfirmed() {
    return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_EMAIL_CONFIRMED);
  }

  @Override
  public boolean isVerified() {
    return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_IS_VERIFIED);
  }

  @Override
  public String getStatus() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_STATUS);
  }

  @Override
  public boolean isLiveUp() {
    return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_LIVE_UP);
  }

  @Override
  public String getLiveUpStatus() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_LIVE_UP_STATUS);
  }

  @Override
  public boolean isEWalletEnabled() {
    return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_EWALLET_ENABLED);
  }

  @Override
  public String getMemberLevel() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_MEMBER_LEVEL);
  }

  @Override
  public boolean isLoyaltyMember() {
    // The constant comes first in the comparison, so a missing member level gives false;
    // "LOYALTY_MEMBER" gives true.
    return LazAccountService.MEMBER_LOYALTY.equals(getMemberLevel());
  }

  @Override
  public boolean hasAddress() {
    return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_HAS_ADDRESS);
  }

  @Override
  public String getTaxId() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_TAX_ID);
  }

  @Override
  public String getBranchId() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_BRANCH_ID);
  }

  @Override
  public String getType() {
    return dynamicDataStoreComponent.getString(LoginDataStoreKeys.KEY_TYPE);
  }

  @Override
  public boolean isGuestUser() {
    // "GUEST" or "GUEST_HAS_ORDER" gives true; "BUYER" or a missing type gives false.
    String accountType = getType();
    return TYPE_GUEST.equals(accountType) || TYPE_GUEST_HAS_ORDER.equals(accountType);
  }

  @Override
  public long getFirstPurchaseDate() {
    // setUserInfo never writes this key or the last-purchase, order-count and delivered-order keys
    // below, so their values come only from other writers of the store.
    return dynamicDataStoreComponent.getLong(LoginDataStoreKeys.KEY_FIRST_PURCHASE_DATE);
  }

  @Override
  public long getLastPurchaseDate() {
    return dynamicDataStoreComponent.getLong(LoginDataStoreKeys.KEY_LAST_PURCHASE_DATE);
  }

  @Override
  public int getOrdersCount() {
    return dynamicDataStoreComponent.getInt(LoginDataStoreKeys.KEY_ORDER_COUNT);
  }

  @Override
  public boolean userHasDeliveredAppOrders() {
    return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_USER_HAS_DELIVERED_APP_ORDERS);
  }

  @Override
  public boolean userHasDeliveredOrders() {
    return dynamicDataStoreComponent.getBoolean(LoginDataStoreKeys.KEY_USER_HAS_DELIVERED_ORDERS);
  }

  /**
   * Session id and refresh token are not touched here; LazSessionStorage.clearUserSession removes
   * those.
   */
  @Override
  public void clear() {
    // remove all stored account keys
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_AVATAR);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_NAME);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_EMAIL);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_ID);
    dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_EWALLET_ENABLED);
    dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_LIVE_UP);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_LIVE_UP_STATUS);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_MEMBER_LEVEL);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_TYPE);
    dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_HAS_ADDRESS);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_TAX_ID);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_BRANCH_ID);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_GENDER);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_PHONE);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_PHONE_PREFIX);
    dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_NEWSLETTER_ENABLE);
    dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_EMAIL_CONFIRMED);
    dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_IS_VERIFIED);
    dynamicDataStoreComponent.removeString(LoginDataStoreKeys.KEY_STATUS);
    dynamicDataStoreComponent.removeLong(LoginDataStoreKeys.KEY_FIRST_PURCHASE_DATE);
    dynamicDataStoreComponent.removeLong(LoginDataStoreKeys.KEY_LAST_PURCHASE_DATE);
    dynamicDataStoreComponent.removeInt(LoginDataStoreKeys.KEY_ORDER_COUNT);
    dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_USER_HAS_DELIVERED_APP_ORDERS);
    dynamicDataStoreComponent.removeBoolean(LoginDataStoreKeys.KEY_USER_HAS_DELIVERED_ORDERS);
  }
}
