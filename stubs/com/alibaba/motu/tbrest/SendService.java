// Stand-in for TBRest (com.alibaba.motu.tbrest.SendService), the crash/stat reporter: keeps its settings and the
// country; nothing is sent.
package com.alibaba.motu.tbrest;

import android.content.Context;

public class SendService {
    private static final SendService INSTANCE = new SendService();

    public String appId;
    public String appKey;
    public String channel;
    private String country;

    public static SendService getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, String appVersion, String channel,
                     String userNick) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
