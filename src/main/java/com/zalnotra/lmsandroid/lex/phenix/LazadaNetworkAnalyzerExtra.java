/*
 * Extends the Phenix network analyzer so that its ImageFlow and ImageError points report as
 * ImageFlow2 and ImageError2, with ImageFlow2 gaining a cdnType dimension.
 */
package com.zalnotra.lmsandroid.lex.phenix;

import com.taobao.phenix.compat.stat.NetworkAnalyzerExtra;

import java.util.ArrayList;
import java.util.List;

public class LazadaNetworkAnalyzerExtra extends NetworkAnalyzerExtra {

    public LazadaNetworkAnalyzerExtra() {
        //增加了ImageFlow2
        sPointKvMap.put("ImageFlow",PhenixConstants.MONITOR_POINT);
        // This remaps ImageError to ERROR_POINT, just as the line above remaps ImageFlow.
        sPointKvMap.put("ImageError",PhenixConstants.ERROR_POINT);
        //对应了ImageFlow2增加了cdnType维度
        List<String> list = new ArrayList<>();
        list.add(PhenixConstants.LAZ_PARAM_CDN_TYPE);
        // The cdnType dimension is attached only to ImageFlow2, not to ImageError2.
        sDimensionMap.put(PhenixConstants.MONITOR_POINT, list);
    }

    @Override
    public String keyOfDomain() {
        return PhenixConstants.LAZ_PARAM_DOMAIN;
    }
}
