/*
 * Two argument-free hooks, run before and after a long-click is performed.
 */
package com.zalnotra.lmsandroid.lex.phenix.features.callback;

public interface ImageSaveCallback {
    void beforePerformLongClick();
    void afterPerformLongClick();
}
