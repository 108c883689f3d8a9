/*
 * Two before/after hook pairs, one around focus changes and one around window focus changes. The
 * first pair takes the focus flag, direction and previously focused rectangle, and the second
 * takes only the window-focus flag.
 */
package com.zalnotra.lmsandroid.lex.phenix.features.callback;

import android.graphics.Rect;

public interface FocusCallback {
    public void beforeOnFocusChanged(boolean gainFocus, int direction,
                                     Rect previouslyFocusedRect);

    public void afterOnFocusChanged(boolean gainFocus, int direction,
                                    Rect previouslyFocusedRect);

    public void beforeOnWindowFocusChanged(boolean hasWindowFocus);

    public void afterOnWindowFocusChanged(boolean hasWindowFocus);

}
