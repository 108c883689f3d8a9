/*
 * Serializable holder of a user's profile fields, all public and mutable, with no behaviour. Every
 * boolean flag starts false, and the string fields stay null until assigned.
 */
package com.zalnotra.lmsandroid.reportproblem.network.auth;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String id;
    public String siteId;
    public boolean isVerified = false;
    public boolean hasAddress = false;

    public String email;
    public String phone;
    public String phonePrefixCode;
    public String avatar;
    public String name;
    public String gender;
    public String memberLevel;
    public String type;
    public boolean emailConfirmed = false;
    public String taxId;
    public boolean enableEwallet = false;
    public boolean enableNewsletter = false;
    public boolean b2b = false;
    public boolean isLiveUp = false;
    public String status;
    public String alipayUserId;
    public String liveUpStatus;
    public String branchId;
}
