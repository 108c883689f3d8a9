// Stand-in for TLog's remote-debug message sender (a vendor back-end): a plain marker the initializer keeps.
package com.taobao.android.tlog.message;

public class TLogMessage {
}
