/*
 * Aggregates one decode outcome: status codes, timing and frame counters, optional QR and
 * one-dimensional extra info, detection rectangles and a list of TBarResult entries. All state
 * sits in public fields with pass-through accessors. toString summarises retCode and only the
 * first result entry, and resultIsValid combines the two boolean flags. The static transType turns
 * an integer type code into a display name without needing an instance.
 */
package com.alipay.streammedia.qr;

import java.util.List;

public class QrDecodeResult {
    public List<DetectRectResult> detectRect;
    public int detectedStatus;
    public boolean isRecognized;
    public boolean isSensitivityFilter;
    public OnedExtraInfo onedExtraInfo;
    public long qrDetectToDecodeCostFrames;
    public long qrDetectToDecodeCostTime;
    public QrExtraInfo qrExtraInfo;
    public int qrMode;
    public long qrMotionToDetectCostFrames;
    public long qrMotionToDetectCostTime;
    public List<TBarResult> qrResult;
    /**
     * The only numeric field that toString reports.
     */
    public int retCode;
    public int sensitivityLevel;
    public int totalTime;
    public int xnnTime;

    /**
     * Builds a summary such as {retCode:0, resultList:} when qrResult is null or empty. Otherwise
     * resultList holds the content and subType of entry 0 only, and any further entries are left
     * out.
     */
    public String toString() {
        String resultList = "";
        // The null check runs first so an unset list never reaches size(), and the size check
        // keeps get(0) from throwing IndexOutOfBoundsException on an empty list.
        if (getQrResult() != null && getQrResult().size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("context:");
            sb.append(getQrResult().get(0).content);
            sb.append(", type:");
            sb.append(getQrResult().get(0).subType);
            resultList = sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("{retCode:");
        sb2.append(this.retCode);
        sb2.append(", resultList:");
        sb2.append(resultList);
        sb2.append("}");
        return sb2.toString();
    }

    /**
     * True only when isRecognized is true and isSensitivityFilter is false, so a recognized result
     * that the filter flag marks returns false.
     */
    public boolean resultIsValid() {
        return isRecognized() && !isSensitivityFilter();
    }

    public List<DetectRectResult> getDetectRect() {
        return this.detectRect;
    }

    public void setDetectRect(List<DetectRectResult> detectRect) {
        this.detectRect = detectRect;
    }

    public QrExtraInfo getQrExtraInfo() {
        return this.qrExtraInfo;
    }

    public void setQrExtraInfo(QrExtraInfo qrExtraInfo) {
        this.qrExtraInfo = qrExtraInfo;
    }

    public OnedExtraInfo getOnedExtraInfo() {
        return this.onedExtraInfo;
    }

    public void setOnedExtraInfo(OnedExtraInfo onedExtraInfo) {
        this.onedExtraInfo = onedExtraInfo;
    }

    public int getDetectedStatus() {
        return this.detectedStatus;
    }

    public void setDetectedStatus(int detectedStatus) {
        this.detectedStatus = detectedStatus;
    }

    public boolean isRecognized() {
        return this.isRecognized;
    }

    /**
     * setIsRecognized and setRecognized write the same field, so either can be used and the last
     * call wins.
     */
    public void setIsRecognized(boolean isRecognized) {
        this.isRecognized = isRecognized;
    }

    public int getRetCode() {
        return this.retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getQrMode() {
        return this.qrMode;
    }

    public void setQrMode(int qrMode) {
        this.qrMode = qrMode;
    }

    public List<TBarResult> getQrResult() {
        return this.qrResult;
    }

    public void setQrResult(List<TBarResult> qrResult) {
        this.qrResult = qrResult;
    }

    public boolean isSensitivityFilter() {
        return this.isSensitivityFilter;
    }

    /**
     * setIsSensitivityFilter and setSensitivityFilter both assign isSensitivityFilter, so the last
     * call decides what resultIsValid sees.
     */
    public void setIsSensitivityFilter(boolean isSensitivityFilter) {
        this.isSensitivityFilter = isSensitivityFilter;
    }

    public int getSensitivityLevel() {
        return this.sensitivityLevel;
    }

    public void setSensitivityLevel(int sensitivityLevel) {
        this.sensitivityLevel = sensitivityLevel;
    }

    public int getTotalTime() {
        return this.totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getXnnTime() {
        return this.xnnTime;
    }

    public void setXnnTime(int xnnTime) {
        this.xnnTime = xnnTime;
    }

    /**
     * Alias of setIsRecognized; both assign isRecognized.
     */
    public void setRecognized(boolean recognized) {
        this.isRecognized = recognized;
    }

    /**
     * Alias of setIsSensitivityFilter; both assign isSensitivityFilter.
     */
    public void setSensitivityFilter(boolean sensitivityFilter) {
        this.isSensitivityFilter = sensitivityFilter;
    }

    public long getQrDetectToDecodeCostTime() {
        return this.qrDetectToDecodeCostTime;
    }

    public void setQrDetectToDecodeCostTime(long qrDetectToDecodeCostTime) {
        this.qrDetectToDecodeCostTime = qrDetectToDecodeCostTime;
    }

    public long getQrMotionToDetectCostTime() {
        return this.qrMotionToDetectCostTime;
    }

    public void setQrMotionToDetectCostTime(long qrMotionToDetectCostTime) {
        this.qrMotionToDetectCostTime = qrMotionToDetectCostTime;
    }

    public long getQrDetectToDecodeCostFrames() {
        return this.qrDetectToDecodeCostFrames;
    }

    public void setQrDetectToDecodeCostFrames(long qrDetectToDecodeCostFrames) {
        this.qrDetectToDecodeCostFrames = qrDetectToDecodeCostFrames;
    }

    public long getQrMotionToDetectCostFrames() {
        return this.qrMotionToDetectCostFrames;
    }

    public void setQrMotionToDetectCostFrames(long qrMotionToDetectCostFrames) {
        this.qrMotionToDetectCostFrames = qrMotionToDetectCostFrames;
    }

    /**
     * Maps an exact type code to a name, with each case matching one value. For example,
     * transType(32) gives CODE128, while an unlisted code such as 3 or 0 falls to unknown. Case
     * order does not matter because every label is distinct.
     */
    public static String transType(int type) {
        switch (type) {
            case 1:
                return "EAN13";
            case 2:
                return "EAN8";
            case 4:
                return "UPCA";
            case 8:
                return "UPCE";
            case 16:
                return "CODE39";
            case 32:
                return "CODE128";
            case 64:
                return "ITF";
            case 128:
                return "EAN14";
            case 256:
                return "CODE93";
            case 513:
                return "QR";
            case 2049:
                return "PDF417";
            case 512:
                return "CODABAR";
            case 2048:
                return "RSSEXPANDED";
            case 1024:
                return "RSS14";
            // Any unlisted value, negative ones included, ends here instead of throwing, so
            // callers always get a non-null string.
            default:
                return "unknown";
        }
    }
}
