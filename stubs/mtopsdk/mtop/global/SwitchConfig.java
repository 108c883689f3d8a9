/*
 * Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK). errorMappingMsgMap holds the app's own texts
 * for network ("NETWORK_ERROR_MAPPING"), flow-limit ("FLOW_LIMIT_ERROR_MAPPING") and service
 * ("SERVICE_ERROR_MAPPING") failures; MtopBusiness answers those failures with them.
 */
package mtopsdk.mtop.global;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SwitchConfig {

    public static final Map<String, String> errorMappingMsgMap = new ConcurrentHashMap<>();
}
