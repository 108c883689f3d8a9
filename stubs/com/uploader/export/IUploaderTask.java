// Stand-in for the uploader SDK's (AUS) com.uploader.export.IUploaderTask: a file to upload under a business type.
package com.uploader.export;

import java.util.Map;

public interface IUploaderTask {
    String getBizType();

    String getFilePath();

    String getFileType();

    Map<String, String> getMetaInfo();
}
