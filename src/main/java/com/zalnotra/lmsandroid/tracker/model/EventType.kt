/*
 * Kinds of user interaction an event records, each with its label string.
 */
package com.zalnotra.lmsandroid.tracker.model

enum class EventType(val value: String) {
    CLICK("Click"),
    SCREEN_VIEW("Screen View"),
    SCAN("Scan"),
    PROMPT("Prompt")
}
