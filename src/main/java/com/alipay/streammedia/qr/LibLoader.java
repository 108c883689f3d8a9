/*
 * Pluggable hook for loading a library by name; failures surface as UnsatisfiedLinkError or
 * SecurityException.
 */
package com.alipay.streammedia.qr;

public interface LibLoader {
    void loadLibrary(String libraryName) throws UnsatisfiedLinkError, SecurityException;
}
