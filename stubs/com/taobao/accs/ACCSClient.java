// Stand-in for ACCS (com.taobao.accs.ACCSClient), the vendor push channel: clients per config tag; binding the
// app answers success to the receiver. No channel is opened (the app's receiver ignores all data).
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ACCSClient {
    private static final Map<String, ACCSClient> clients = new HashMap<>();
    private static int environment;

    private final AccsClientConfig config;

    private ACCSClient(AccsClientConfig config) {
        this.config = config;
    }

    public static void setEnvironment(Context context, int env) {
        environment = env;
    }

    public static synchronized void init(Context context, AccsClientConfig config) {
        clients.put(config.getTag(), new ACCSClient(config));
    }

    public static synchronized ACCSClient getAccsClient(String tag) {
        return clients.get(tag);
    }

    public void bindApp(String ttid, IAppReceiver receiver) {
        if (receiver != null) {
            receiver.onBindApp(200);
        }
    }
}
