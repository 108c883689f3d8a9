/*
 * Plain public fields: two counts and a list of item details, which stays null until set.
 */
package com.alipay.streammedia.qr;

import java.util.List;

public class QrExtraInfo {
    public int decodedNum;
    public int detectedNum;
    public List<QrExtraItemInfo> items;
}
