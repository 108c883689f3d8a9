// Stand-in for ACCS's app receiver (push channel callbacks).
package com.taobao.accs;

import java.util.Map;

public interface IAppReceiver {
    String getService(String serviceId);

    Map<String, String> getAllServices();

    void onData(String serviceId, String dataId, byte[] data);

    void onBindUser(String userId, int errorCode);

    void onUnbindUser(int errorCode);

    void onSendData(String dataId, int errorCode);

    void onBindApp(int errorCode);

    void onUnbindApp(int errorCode);
}
