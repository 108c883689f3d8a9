/*
 * Stands in for com.honeywell.aidc.BarcodeFailureEvent (Honeywell AIDC SDK): a trigger pull that
 * read nothing.
 */
package com.honeywell.aidc;

public final class BarcodeFailureEvent {
}
