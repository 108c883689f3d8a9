/* Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK, not served by any registry). */
package mtopsdk.mtop.domain;

public enum MethodEnum {
    GET("GET"), POST("POST");

    private final String method;

    MethodEnum(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
