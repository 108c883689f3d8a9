// Stand-in for Security Guard's UMID init callback: the device token and a result code (200 = ok).
package com.alibaba.wireless.security.open.umid;

public interface IUMIDInitListenerEx {
    void onUMIDInitFinishedEx(String token, int resultCode);
}
