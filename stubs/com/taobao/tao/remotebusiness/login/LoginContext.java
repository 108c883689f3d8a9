/* Stand-in for the MTOP SDK class of the same name: who is signed in. */
package com.taobao.tao.remotebusiness.login;

public class LoginContext {
    public String nickname;
    public String sid;
    public String userId;
}
