/*
 * Before/after measure hook pair; both are given the width and height measure specs.
 */
package com.zalnotra.lmsandroid.lex.phenix.features.callback;

public interface MeasureCallback {
    public void beforeOnMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public void afterOnMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
