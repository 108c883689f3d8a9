// Stand-in for Phenix's image flow monitor: keeps the analyzer; no stats are sent.
package com.taobao.phenix.compat;

import android.content.Context;

import com.taobao.phenix.compat.stat.NetworkAnalyzer;
import com.taobao.phenix.compat.stat.NetworkAnalyzerExtra;

public class StatMonitor4Phenix {
    private static NetworkAnalyzer analyzer;

    public static void setupFlowMonitor(Context context, NetworkAnalyzer networkAnalyzer, int sampleRate,
                                        NetworkAnalyzerExtra extra) {
        analyzer = networkAnalyzer;
    }
}
