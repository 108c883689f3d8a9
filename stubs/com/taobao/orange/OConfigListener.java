// Stand-in for Orange's update callback: the namespace and {configVersion, fromCache}.
package com.taobao.orange;

import java.util.Map;

public interface OConfigListener {
    void onConfigUpdate(String namespace, Map<String, String> args);
}
