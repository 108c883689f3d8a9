/*
 * Single hook that returns a Drawable to use in place of the given one.
 */
package com.zalnotra.lmsandroid.lex.phenix.features.callback;

import android.graphics.drawable.Drawable;

public interface ImageCallback {
    Drawable wrapImageDrawable(Drawable drawable);
}
