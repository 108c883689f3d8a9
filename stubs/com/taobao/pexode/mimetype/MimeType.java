/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.pexode.mimetype;

public class MimeType {

    private final String name;

    public MimeType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
