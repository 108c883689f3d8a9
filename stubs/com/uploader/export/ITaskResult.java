// Stand-in for the uploader SDK's (AUS) com.uploader.export.ITaskResult: what an upload gave back.
package com.uploader.export;

import java.util.Map;

public interface ITaskResult {
    /** JSON {ossBucketName, ossEndpoint, ossObjectKey}. */
    String getBizResult();

    String getFileUrl();

    Map<String, String> getResult();
}
