/*
 * Plain public fields: a content string, a subtype and four rect ints, with no methods.
 */
package com.alipay.streammedia.qr;

public class TBarResult {
    public String content;
    public int subType;
    public int rectX;
    public int rectY;
    public int rectW;
    public int rectH;
}
