/*
 * Three before/after hook pairs for the draw, dispatchDraw and onDraw stages, each given the
 * Canvas.
 */
package com.zalnotra.lmsandroid.lex.phenix.features.callback;

import android.graphics.Canvas;

public interface CanvasCallback {
    void beforeDraw(Canvas canvas);

    void afterDraw(Canvas canvas);

    void beforeDispatchDraw(Canvas canvas);

    void afterDispatchDraw(Canvas canvas);

    void beforeOnDraw(Canvas canvas);

    void afterOnDraw(Canvas canvas);
}
