/*
 * Holds string keys and values for image loading: the cdn-type header name, the request-parameter
 * names, the monitoring point names, the mtop extra-info keys returned by LazadaNetworkAnalyzer,
 * and a CDN configuration map filled once in a static block.
 */
package com.zalnotra.lmsandroid.lex.phenix;

import java.util.HashMap;
import java.util.Map;

public class PhenixConstants {
    public static final String HEADER_CDN_TYPE = "cdn-type";
    public static final String LAZ_PARAM_CDN_TYPE = "cdnType";
    public static final String LAZ_PARAM_DOMAIN = "laz_override_domain";
    public static final String LAZ_PARAM_REQUEST_TIME = "laz_request_time";
    public static final String ERROR_POINT = "ImageError2";
    public static final String MONITOR_POINT = "ImageFlow2";

    public static final String MTOP_EXTRA_CDN_IP_PORT = "mtop_extra_ip_port";
    public static final String MTOP_EXTRA_RESPONSE_CODE = "mtop_extra_response_code";
    public static final String MTOP_EXTRA_FIRST_DATA = "mtop_extra_first_data";
    public static final String MTOP_EXTRA_HIT_CDN_CACHE = "mtop_extra_hit_cdn_cache";
    public static final String MTOP_EXTRA_CONNECT_TYPE = "mtop_extra_connect_type";
    public static final String MTOP_EXTRA_SEND_BEFORE = "mtop_extra_send_before";
    /**
     * A single comma-separated string. Entries starting with a dot are stored exactly as written.
     */
    public static final String ALI_DOMINS = ".wimg.taobao.com,.alicdn.com,.taobaocdn.com,img.taobao.com,i.mmcdn.cn,laz-img.alicdn.com," +
            ".wimg.taobao.com,.alicdn.com,.taobaocdn.com,img.taobao.com,i.mmcdn.cn,laz-img.alicdn.com,gw.alicdn.com";
    /**
     * A mutable HashMap that holds three comma-separated or single-domain values, keyed by name.
     */
    public static final Map<String, String> CDN = new HashMap<>();//laz CDN


    static {
        CDN.put("domainConvertExcludePath","i.mmcdn.cn,cbu01.alicdn.com,laz-img.alicdn.com,.slatic.net");
        CDN.put("aliCdnDomain",ALI_DOMINS);
        // The destination domain also appears as the last entry of ALI_DOMINS.
        CDN.put("domainDest","gw.alicdn.com");
    }


}
