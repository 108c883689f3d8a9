// Stand-in for Pexode's image type.
package com.taobao.pexode.mimetype;

public class MimeType {
    public final String name;

    public MimeType(String name) {
        this.name = name;
    }
}
