/*
 * Read access to the signed-in customer's stored profile, plus avatar update and clear;
 * LazAccountService implements it over the dynamic data store.
 */
package com.zalnotra.lmsandroid.networkv2.auth.provider;

public interface ILazAccountService {
    /**
     * Values compared against getMemberLevel and getType: isLoyaltyMember matches MEMBER_LOYALTY,
     * and isGuestUser matches either guest type.
     */
    String MEMBER_LOYALTY = "LOYALTY_MEMBER";
    String TYPE_BUYER = "BUYER";
    String TYPE_GUEST_HAS_ORDER = "GUEST_HAS_ORDER";
    String TYPE_GUEST = "GUEST";

    String getId();
    String getName();

    String getEmail();

    String getAvatar();

    void updateAvatar(String newAvatar);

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

    /**
     * 会员等级，黄金会员为 LOYALTY_MEMBER
     */
    String getMemberLevel();

    /**
     * 判断是否为黄金会员
     */
    boolean isLoyaltyMember();

    boolean hasAddress();

    String getTaxId();

    String getBranchId();

    String getType();

    boolean isGuestUser();//游客或有单游客

    long getFirstPurchaseDate();

    long getLastPurchaseDate();

    int getOrdersCount();

    boolean userHasDeliveredAppOrders();

    boolean userHasDeliveredOrders();

    void clear();
}
