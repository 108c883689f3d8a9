/*
 * Checked exception with an int code and a name. Built from an int, the name is looked up among
 * the NativeExceptionCode values; built from an enum value, the message, code and name all come
 * from it.
 */
package com.alipay.streammedia.qr;

public class QrNativeException extends Exception {
    private int code;
    private String name;

    /**
     * For example, code -7 keeps -7 in the message and in getCode, but the name falls back to
     * UNKNOWN_ERROR.
     */
    public QrNativeException(int code) {
        super("native engine error " + code);
        this.code = code;
        this.name = NativeExceptionCode.nameOf(code);
    }

    public QrNativeException(NativeExceptionCode code) {
        super(code.name());
        this.code = code.getCode();
        this.name = code.name();
    }

    public QrNativeException(NativeExceptionCode code, Throwable cause) {
        super(code.name(), cause);
        this.code = code.getCode();
        this.name = code.name();
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public enum NativeExceptionCode {
        UNKNOWN_ERROR(-1),
        PARAM_ERROR(-2),
        RUNTIME_ERROR(-3);

        private final int code;

        NativeExceptionCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Linear scan of the values; -2 gives PARAM_ERROR.
         */
        static String nameOf(int code) {
            for (NativeExceptionCode c : values()) {
                if (c.code == code) {
                    return c.name();
                }
            }
            return UNKNOWN_ERROR.name();
        }
    }
}
