/* Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK): facts about one call. */
package mtopsdk.mtop.util;

import java.io.Serializable;

public class MtopStatistics implements Serializable {

    /** Trace id the gateway gives back (header x-eagleeye-id). */
    public String eagleEyeTraceId = "";
    /** Trace id this client sent (header x-c-traceid). */
    public String clientTraceId = "";
    /** HTTP status of the last attempt; 0 when no answer came. */
    public int statusCode;
    public String retCode = "";
    public String domain = "";
    public int retryTimes;
    public long totalTime;
}
