/*
 * Read access to the stored account profile, plus updateAvatar to change one field and clear to
 * wipe all of them. The string constants at the end are the values that implementers compare the
 * stored type and member level against.
 */
package com.zalnotra.lmsandroid.tracker.network.auth.provider;

public interface ILazAccountService {
  String getId();

  String getName();

  String getEmail();

  String getAvatar();

  void updateAvatar(String avatar);

  String getGender();

  String getPhone();

  String getPhonePrefix();

  boolean enableNewsletter();

  boolean emailConfirmed();

  boolean isVerified();

  String getStatus();

  boolean isLiveUp();

  String getLiveUpStatus();

  boolean isEWalletEnabled();

  String getMemberLevel();

  boolean isLoyaltyMember();

  boolean hasAddress();

  String getTaxId();

  String getBranchId();

  String getType();

  boolean isGuestUser();

  int getOrdersCount();

  boolean userHasDeliveredAppOrders();

  boolean userHasDeliveredOrders();

  long getFirstPurchaseDate();

  long getLastPurchaseDate();

  void clear();

  // Types
  String TYPE_BUYER = "BUYER";
  /**
   * Interface constants are implicitly public static final; isGuestUser in LazAccountService
   * treats both guest values as a guest.
   */
  String TYPE_GUEST = "GUEST";
  String TYPE_GUEST_HAS_ORDER = "GUEST_HAS_ORDER";
  /**
   * This value is matched against the member level, not the account type.
   */
  String MEMBER_LOYALTY = "LOYALTY_MEMBER";
}
