/*
 * Stands in for com.honeywell.aidc.ScannerUnavailableException (Honeywell AIDC SDK): claim
 * could not take the imager.
 */
package com.honeywell.aidc;

public class ScannerUnavailableException extends Exception {
    public ScannerUnavailableException(String message) {
        super(message);
    }
}
