// Stand-in for TLog's upload callback.
package com.taobao.tao.log.upload;

public interface FileUploadListener {
    void onSucessed(String file, String url);

    void onError(String file, String errCode, String msg);
}
