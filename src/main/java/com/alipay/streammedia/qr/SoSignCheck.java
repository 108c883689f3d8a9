/*
 * Single check method that returns a boolean and is declared to throw UnsatisfiedLinkError or
 * SecurityException.
 */
package com.alipay.streammedia.qr;

public interface SoSignCheck {
    boolean check() throws UnsatisfiedLinkError, SecurityException;
}
