/*
 * What DefaultDecoder and CameraPreviewCallback do with each frame: which code families to look
 * for, whether several codes may come from one frame, whether decoding is on at all (switched at
 * run time by the scanner views), the optional Laplace stability check and interceptor, and what
 * happens to the preview after a result.
 */
package com.melsatia.android.decoder.core;

import com.melsatia.android.decoder.processor.Interceptor;

/**
 * Every setting except decodeEnable is final and fixed when Builder.build runs; decodeEnable
 * starts true in each new config and is the only value that changes afterwards.
 */
public class DecoderConfig {
    private final boolean multiDecode;
    private final boolean continuingScan;
    private final boolean stopPreviewWhenRecoginized;
    private final BarType barType;
    private final boolean antiShake;
    private final float laplaceRate;
    private final Interceptor interceptor;
    private final CameraFrameLevelEnum frameRateLevelEnum;
    // 由UI线程切换，相机线程读取
    private volatile boolean decodeEnable = true;

    /**
     * Reached only from Builder.build, so every field takes either a set value or the Builder
     * default; for example, an unset barType is BarType.DEFAULT and the frame level is HIGH.
     */
    private DecoderConfig(Builder builder) {
        multiDecode = builder.multiDecode;
        continuingScan = builder.continuingScan;
        stopPreviewWhenRecoginized = builder.stopPreviewWhenRecoginized;
        barType = builder.barType;
        antiShake = builder.antiShake;
        laplaceRate = builder.laplaceRate;
        interceptor = builder.interceptor;
        frameRateLevelEnum = builder.frameRateLevelEnum;
    }

    public boolean isMultiDecode() {
        return multiDecode;
    }

    public boolean isContinuingScan() {
        return continuingScan;
    }

    public boolean isStopPreviewWhenRecoginized() {
        return stopPreviewWhenRecoginized;
    }

    public BarType getBarType() {
        return barType;
    }

    public boolean isAntiShake() {
        return antiShake;
    }

    public float getLaplaceRate() {
        return laplaceRate;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public CameraFrameLevelEnum getFrameRateLevelEnum() {
        return frameRateLevelEnum;
    }

    /**
     * Reads the volatile field each time with no caching, so a change made by setDecodeEnable on
     * another thread shows up on the next read.
     */
    public boolean isDecodeEnable() {
        return decodeEnable;
    }

    /**
     * Plain overwrite with no count: two calls with false are undone by a single call with true.
     */
    public void setDecodeEnable(boolean enable) {
        decodeEnable = enable;
    }

    /**
     * Only four values have setters here. In every config this Builder makes, antiShake is false,
     * laplaceRate is 0, interceptor is null and the frame level is HIGH.
     */
    public static class Builder {
        private boolean multiDecode = false;
        private boolean continuingScan = false;
        private boolean stopPreviewWhenRecoginized = false;
        private BarType barType = BarType.DEFAULT;
        private boolean antiShake = false;
        // 0 keeps LaplaceFilter's own limit
        private float laplaceRate = 0f;
        private Interceptor interceptor = null;
        private CameraFrameLevelEnum frameRateLevelEnum = CameraFrameLevelEnum.HIGH;

        public Builder setMultiDecode(boolean multiDecode) {
            this.multiDecode = multiDecode;
            return this;
        }

        public Builder setContinuingScan(boolean continuingScan) {
            this.continuingScan = continuingScan;
            return this;
        }

        public Builder setStopPreviewWhenRecoginized(boolean stop) {
            this.stopPreviewWhenRecoginized = stop;
            return this;
        }

        /**
         * A null argument is stored as given, replacing DEFAULT.
         */
        public Builder setBarType(BarType barType) {
            this.barType = barType;
            return this;
        }

        /**
         * Each call makes a new config with its own decodeEnable, so configs built from one
         * Builder do not share that switch; later setter calls affect only later builds.
         */
        public DecoderConfig build() {
            return new DecoderConfig(this);
        }
    }
}
