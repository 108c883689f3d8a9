/*
 * Holds a logged-in account's fields as public mutable properties and serializes them to JSON with
 * fastjson.
 */
package com.zalnotra.pickupservice.threepl.core.base.account;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 账号信息
 * 关键属性：accountId
 *
 */
public class AccountInfo implements Serializable {

    /**
     * String fields start empty rather than null, so the no-arg constructor yields empty strings;
     * only permCodes starts null.
     */
    public String account = "";         // 账号
    public String accountId = "";       // 登录ID
    public String lastName = "";        // 昵称
    public String realmId = "";         // 国家站点
    public String realmName = "";       // 国家站点
    public List<Integer> permCodes = null;    // 权限列表
    public String accessTK = "";
    public String firstLoginTime = "";

    public AccountInfo(){

    }

    /**
     * Leaves realmName and permCodes at their defaults; firstLoginTime is stored as its decimal
     * text, e.g. 42L becomes "42", and a null Long throws NullPointerException.
     */
    public AccountInfo(String account, String accountId, String lastName, String realmId, String accessTK, Long firstLoginTime) {
        this.account = account;
        this.accountId = accountId;
        this.lastName = lastName;
        this.realmId = realmId;
        this.accessTK = accessTK;
        this.firstLoginTime = firstLoginTime.toString();
    }

    public String toJson() {
        return JSON.toJSONString(this);
    }

}
