/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.pexode.mimetype;

public class DefaultMimeTypes {

    public static final MimeType JPEG = new MimeType("image/jpeg");
    public static final MimeType PNG = new MimeType("image/png");
    public static final MimeType WEBP = new MimeType("image/webp");
    public static final MimeType WEBP_A = new MimeType("image/webp-alpha");
}
