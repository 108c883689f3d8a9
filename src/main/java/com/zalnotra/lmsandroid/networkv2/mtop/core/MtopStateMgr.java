/*
 * Static helpers over the shared MTopInstance client: they report whether init has run and set or
 * clear the session's user id and sid. Before initialization the session calls do nothing.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.core;

public class MtopStateMgr {

    /**
     * mtop 是否已初始化
     */
    public static boolean isInited() {
        return MTopInstance.instance() != null;
    }

    /**
     * 注册会话信息
     */
    public static void registerSession(String userId, String sid) {
        if (MTopInstance.instance() != null) {
            // registerSessionInfo takes sid first and userId second, the reverse of this method's
            // parameter order.
            MTopInstance.instance().registerSessionInfo(sid, userId);
        }
    }

    public static void unregisteSession() {
        if (MTopInstance.instance() != null) {
            // 将sid和user id置为空
            MTopInstance.instance().registerSessionInfo("", "");
        }
    }

}
