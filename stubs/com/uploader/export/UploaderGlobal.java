// Stand-in for the uploader SDK's (AUS) com.uploader.export.UploaderGlobal: the context, the hosts per environment
// and the dependency (which environment is in use) that the app registers before uploading.
package com.uploader.export;

import android.content.Context;

import com.uploader.portal.UploaderDependencyImpl;

import java.util.HashMap;
import java.util.Map;

public final class UploaderGlobal {
    private static Context context;
    private static final Map<Integer, EnvironmentElement> elements = new HashMap<>();
    private static UploaderDependencyImpl dependency;

    private UploaderGlobal() {
    }

    public static synchronized void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static synchronized void putElement(EnvironmentElement element) {
        elements.put(element.environment, element);
    }

    public static synchronized void putDependency(UploaderDependencyImpl d) {
        dependency = d;
    }

    /** The element of the environment the registered dependency chose (online when none was registered). */
    static synchronized EnvironmentElement currentElement() {
        int env = dependency == null ? 0 : dependency.getEnvironment().getEnvironment();
        return elements.get(env);
    }
}
