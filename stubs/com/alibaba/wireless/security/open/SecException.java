// Stand-in for Security Guard's com.alibaba.wireless.security.open.SecException: a failure of the security SDK
// with its error code.
package com.alibaba.wireless.security.open;

public class SecException extends Exception {
    private final int errorCode;

    public SecException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
