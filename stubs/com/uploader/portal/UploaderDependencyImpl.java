// Stand-in for the uploader SDK's (AUS) com.uploader.portal.UploaderDependencyImpl: hands the chosen environment to
// UploaderGlobal.putDependency.
package com.uploader.portal;

import android.content.Context;

public class UploaderDependencyImpl {
    private final UploaderEnvironmentImpl2 environment;

    public UploaderDependencyImpl(Context context, UploaderEnvironmentImpl2 environment) {
        this.environment = environment;
    }

    public UploaderEnvironmentImpl2 getEnvironment() {
        return environment;
    }
}
