/*
 * Holds four public ints; the empty constructor leaves them zero, the other sets all four, and
 * only x and y have getters.
 */
package com.alipay.streammedia.qr;

public class DetectRect {
    public int x;
    public int y;
    public int w;
    public int h;

    public DetectRect() {
    }

    public DetectRect(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
