/*
 * Carries two int counts and a list of OnedExtraItemInfo entries through public fields and
 * pass-through accessors. Nothing ties either count to the list size. setItems keeps the caller's
 * list reference, so later changes to that list show through getItems.
 */
package com.alipay.streammedia.qr;

import java.util.List;

public class OnedExtraInfo {
    public int decodedNum;
    public int detectedNum;
    public List<OnedExtraItemInfo> items;

    public int getDetectedNum() {
        return this.detectedNum;
    }

    public void setDetectedNum(int detectedNum) {
        this.detectedNum = detectedNum;
    }

    public int getDecodedNum() {
        return this.decodedNum;
    }

    public void setDecodedNum(int decodedNum) {
        this.decodedNum = decodedNum;
    }

    public List<OnedExtraItemInfo> getItems() {
        return this.items;
    }

    public void setItems(List<OnedExtraItemInfo> items) {
        this.items = items;
    }
}
