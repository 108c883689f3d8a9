// Stand-in for the uploader SDK's (AUS) com.uploader.export.EnvironmentElement: the upload host of one environment
// (0 online, 1 pre, 2 daily).
package com.uploader.export;

public class EnvironmentElement {
    public final int environment;
    public final String appKey;
    public final String host;
    public final String ip;

    public EnvironmentElement(int environment, String appKey, String host, String ip) {
        this.environment = environment;
        this.appKey = appKey;
        this.host = host;
        this.ip = ip;
    }
}
