// Stand-in for Orange's init settings (com.taobao.orange.OConfig): environment, app key and version, and the
// config host asked for (the stand-in fetches from the gateway and names this host in a header).
package com.taobao.orange;

public class OConfig {
    public final int env;
    public final String appKey;
    public final String appVersion;
    public final String dcHost;
    public final String ackHost;
    public final String[] probeHosts;
    public final String[] dcVips;
    public final String[] ackVips;
    public final int indexUpdateMode;
    public final long time;
    public final boolean reportAck;

    private OConfig(Builder b) {
        env = b.env;
        appKey = b.appKey;
        appVersion = b.appVersion;
        dcHost = b.dcHost;
        ackHost = b.ackHost;
        probeHosts = b.probeHosts;
        dcVips = b.dcVips;
        ackVips = b.ackVips;
        indexUpdateMode = b.indexUpdateMode;
        time = b.time;
        reportAck = b.reportAck;
    }

    public static class Builder {
        private int env;
        private String appKey;
        private String appVersion;
        private String dcHost;
        private String ackHost;
        private String[] probeHosts;
        private String[] dcVips;
        private String[] ackVips;
        private int indexUpdateMode;
        private long time;
        private boolean reportAck;

        public Builder setEnv(int env) {
            this.env = env;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setDcHost(String dcHost) {
            this.dcHost = dcHost;
            return this;
        }

        public Builder setAckHost(String ackHost) {
            this.ackHost = ackHost;
            return this;
        }

        public Builder setProbeHosts(String[] probeHosts) {
            this.probeHosts = probeHosts;
            return this;
        }

        public Builder setDcVips(String[] dcVips) {
            this.dcVips = dcVips;
            return this;
        }

        public Builder setAckVips(String[] ackVips) {
            this.ackVips = ackVips;
            return this;
        }

        public Builder setIndexUpdateMode(int indexUpdateMode) {
            this.indexUpdateMode = indexUpdateMode;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setReportAck(boolean reportAck) {
            this.reportAck = reportAck;
            return this;
        }

        public OConfig build() {
            return new OConfig(this);
        }
    }
}
