/*
 * Before/after layout hook pair; both take the changed flag and l, t, r, b.
 */
package com.zalnotra.lmsandroid.lex.phenix.features.callback;

public interface LayoutCallback {
    void beforeOnLayout(boolean changed, int l, int t, int r, int b);

    void afterOnLayout(boolean changed, int l, int t, int r, int b);
}
