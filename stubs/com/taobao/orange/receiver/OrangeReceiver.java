// Stand-in for Orange's connectivity receiver: when the network comes back, the configs are fetched again.
package com.taobao.orange.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.orange.OrangeConfig;

public class OrangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        OrangeConfig.getInstance().forceCheckUpdate();
    }
}
