/*
 * Declares a callback that receives measured width and height specs as longs.
 */
package com.zalnotra.lmsandroid.lex.phenix;

public interface IViewMeasure {

    void setMeasuredDimension(long widthMeasureSpec, long heightMeasureSpec);
}
