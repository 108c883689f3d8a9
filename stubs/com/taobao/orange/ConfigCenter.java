// Stand-in for Orange's config centre: delayLoadConfig reads the cached configs (files/orange/configs.json) if
// init has not done so yet.
package com.taobao.orange;

public class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public void delayLoadConfig() {
        OrangeConfig.getInstance().loadCache();
    }
}
