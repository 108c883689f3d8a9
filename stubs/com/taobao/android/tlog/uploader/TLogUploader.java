// Stand-in for TLog's remote-debug uploader (a vendor back-end): a plain marker the initializer keeps.
package com.taobao.android.tlog.uploader;

public class TLogUploader {
}
