/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.phenix.compat;

import android.app.Application;

import com.taobao.phenix.compat.stat.NetworkAnalyzer;
import com.taobao.phenix.compat.stat.NetworkAnalyzerExtra;

public class StatMonitor4Phenix {

    private static volatile NetworkAnalyzer sAnalyzer;
    private static volatile NetworkAnalyzerExtra sAnalyzerExtra;
    private static volatile int sSampling;

    public static void setupFlowMonitor(Application application, NetworkAnalyzer analyzer, int sampling,
                                        NetworkAnalyzerExtra analyzerExtra) {
        sAnalyzer = analyzer;
        sSampling = sampling;
        sAnalyzerExtra = analyzerExtra;
    }
}
