/*
 * Names the app an event belongs to, each carrying its string value.
 */
package com.zalnotra.lmsandroid.tracker.model

enum class AppName(val value: String) {
    FM("FM"),
    GENERAL("General"),
    LM("LM")
}
