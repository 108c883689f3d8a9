/*
 * Two before/after hook pairs: one around scroll changes, taking l, t, oldl and oldt, and one
 * around computeScroll with no arguments.
 */
package com.zalnotra.lmsandroid.lex.phenix.features.callback;

public interface ScrollCallback {

    public void beforeOnScrollChanged(int l, int t, int oldl, int oldt);

    public void afterOnScrollChanged(int l, int t, int oldl, int oldt);

    public void beforeComputeScroll();

    public void afterComputeScroll();

}
