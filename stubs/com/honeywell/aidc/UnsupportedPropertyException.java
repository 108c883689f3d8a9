/*
 * Stands in for com.honeywell.aidc.UnsupportedPropertyException (Honeywell AIDC SDK): a reader
 * property the device does not know.
 */
package com.honeywell.aidc;

public class UnsupportedPropertyException extends Exception {
    public UnsupportedPropertyException(String message) {
        super(message);
    }
}
