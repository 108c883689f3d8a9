/*
 * Serializable holder for a customer profile. LazAccountService.setUserInfo copies every field
 * except b2b and siteId into the data store. Booleans default to false and strings to null, and a
 * null or empty string there removes the stored key.
 */
package com.zalnotra.lmsandroid.networkv2.auth;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public boolean isVerified = false;
    public boolean hasAddress = false;
    public boolean emailConfirmed = false;
    public boolean enableNewsletter = false;
    public String name;
    public String email;
    public String gender;
    public String id;
    public String avatar;
    public String phone;
    public String phonePrefixCode;
    public String status;
    public String alipayUserId;
    public boolean enableEwallet = false;
    public String memberLevel;

    public String type;
    public String taxId;
    public String branchId;

    public boolean b2b = false;

    public String siteId;

    public boolean isLiveUp = false;
    public String liveUpStatus;
}
