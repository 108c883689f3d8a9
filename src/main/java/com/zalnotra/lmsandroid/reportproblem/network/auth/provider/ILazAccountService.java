/*
 * Read access to the signed-in customer's cached profile, plus an avatar update and a clear of the
 * stored data.
 */
package com.zalnotra.lmsandroid.reportproblem.network.auth.provider;

public interface ILazAccountService {

  /**
   * These are the possible stored customer type values, and the implementation counts both guest
   * values as a guest user.
   */
  String TYPE_BUYER = "BUYER";
  String TYPE_GUEST = "GUEST";
  String TYPE_GUEST_HAS_ORDER = "GUEST_HAS_ORDER";
  /**
   * A stored member level equal to this value makes isLoyaltyMember return true.
   */
  String MEMBER_LOYALTY = "LOYALTY_MEMBER";
  String getId();

  String getName();

  String getEmail();

  String getAvatar();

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

  long getFirstPurchaseDate();

  long getLastPurchaseDate();

  int getOrdersCount();

  boolean userHasDeliveredAppOrders();

  boolean userHasDeliveredOrders();

  void updateAvatar(String avatar);

  void clear();
}
