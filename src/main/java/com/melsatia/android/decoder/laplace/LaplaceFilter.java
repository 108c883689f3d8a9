/*
 * Decides whether a stream of NV21 camera frames has become steady by computing a native sharpness
 * value for each frame and comparing consecutive values. checkStable keeps the two latest values
 * in a deque and the relative change between them in mLastRate. It reports stable once two
 * successive changes are both nonzero and below laplaceRateMax.
 */
package com.melsatia.android.decoder.laplace;

import java.math.BigDecimal;
import java.util.ArrayDeque;

public class LaplaceFilter {

    private static final String TAG = "LaplaceFilter";

    /**
     * The deque is filled until it holds DetectFrames - 1 values; with 3 it holds two, so each
     * check compares the newest frame with the one before it.
     */
    private int DetectFrames = 3;
    private ArrayDeque<Float> mLaplaceQueue = new ArrayDeque<>();
    private float mLastRate = 0;

    private byte[] yByte;
    private byte[] uvByte;
    private int widthHeightProduct;

    private int frameWidth;
    private int frameHeight;

    private float laplaceRateMax = 0.15f;
    public void setLaplaceRateMax(float rate) {
        // Zero is ignored, since a threshold of 0 would make every frame unstable.
        if (rate != 0) {
            laplaceRateMax = rate;
        }
    }

    /**
     * 一次laplace图像稳定检测，通过多帧(默认3帧)连续的梯度比相比上一阶段都小于0.15，我们认为图像处于稳定状态
     * @param src nv21帧数据
     * @param width 帧宽度
     * @param height 帧高度
     * @return 是否稳定
     */
    public boolean checkStable(byte[] src, int width, int height) {
        float laplaceStd = getLaplaceStd(src, width, height);

        // The first and second frames only fill the deque and return false; the second also
        // records the first rate, so stable can be reported from the third frame at the earliest.
        if (mLaplaceQueue.size() == 0) {
            mLaplaceQueue.addFirst(laplaceStd);
        } else if (mLaplaceQueue.size() < DetectFrames - 1) {
            mLaplaceQueue.addFirst(laplaceStd);
            mLastRate = calculateRate(mLaplaceQueue.getLast(), laplaceStd);
        } else {
            return doCheck(laplaceStd);
        }
        return false;
    }

    //最近两次连续比较
    private boolean doCheck(float laplaceStd) {
        mLaplaceQueue.pollLast();
        mLaplaceQueue.addFirst(laplaceStd);
        Float last = mLaplaceQueue.getLast();
        float currentRate = calculateRate(last, laplaceStd);
        float tempLastRate = mLastRate;
        mLastRate = currentRate;

        // A rate of 0 comes from a zero or unchanged value and counts as unstable.
        if (tempLastRate != 0 && currentRate != 0
                && tempLastRate < laplaceRateMax && currentRate < laplaceRateMax) {
            return true;
        } else {
            return false;
        }
    }

    private float calculateRate(float initStd, float currentStd) {
        if (initStd != 0 && currentStd != 0) {
            // Relative change of the truncated values against the older one: 2.0 and 2.1 give
            // |2.00 - 2.10| * 100 / 200 = 0.05, below the default 0.15.
            return Math.abs(subtract(getFloat(initStd), getFloat(currentStd))) * 100 / (initStd * 100);
        }
        return 0;
    }

    private float getLaplaceStd(byte[] src, int width, int height) {
        int length = src.length;
        int imageLength = width * height;
        // Frames shorter than one Y plane yield a constant 1, so two such frames in a row give a
        // rate of 0.
        if (length < imageLength) {
            return 1;
        } else {
            // Buffers are reallocated only when the dimensions change; the chroma buffer takes its
            // size from the frame length at that moment.
            if (frameWidth != width || frameHeight != height) {
                widthHeightProduct = imageLength;
                frameWidth = width;
                frameHeight = height;
                yByte = new byte[imageLength];
                uvByte = new byte[src.length - widthHeightProduct];
            }
            System.arraycopy(src, 0, yByte, 0, widthHeightProduct);
            System.arraycopy(src, widthHeightProduct, uvByte, 0, src.length - widthHeightProduct);

            return LaplaceTransform.getLaplaceStd(yByte, uvByte, width, height);
        }
    }

    private static float getFloat(float value) {
        BigDecimal b = new BigDecimal(value);
        // Truncates toward zero to two decimals, so 2.199 becomes 2.19.
        return b.setScale(2, BigDecimal.ROUND_DOWN).floatValue();
    }

    /**
     * 提供精确的减法运算
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static float subtract(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2).floatValue();
    }
}
