// Stand-in for the uploader SDK's (AUS) com.uploader.portal.UploaderEnvironmentImpl2: which environment's upload host
// (0 online, 1 pre, 2 daily) the uploads use.
package com.uploader.portal;

import android.content.Context;

public class UploaderEnvironmentImpl2 {
    private int environment;

    public UploaderEnvironmentImpl2(Context context) {
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public int getEnvironment() {
        return environment;
    }
}
