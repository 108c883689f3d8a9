/*
 * Serializable holder for one user's profile fields. LazAccountService.setUserInfo copies every
 * field except siteId, alipayUserId and b2b into the data store.
 */
package com.zalnotra.lmsandroid.tracker.network.auth;

import java.io.Serializable;

public class UserInfo implements Serializable {
  public String id;
  public String name;
  public String email;
  public String avatar;
  public String gender;
  public String type;
  public String phone;
  public String phonePrefixCode;
  public String status;
  public String liveUpStatus;
  public String branchId;
  public String memberLevel;
  public String taxId;
  public String siteId;
  public String alipayUserId;
  /**
   * The boolean flags default to false, so an unset flag is written as false, not skipped.
   */
  public boolean isVerified = false;
  public boolean hasAddress = false;
  public boolean emailConfirmed = false;
  public boolean enableEwallet = false;
  public boolean enableNewsletter = false;
  public boolean b2b = false;
  public boolean isLiveUp = false;
}
