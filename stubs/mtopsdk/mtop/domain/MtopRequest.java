/* Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK): one API call (name, version, JSON data). */
package mtopsdk.mtop.domain;

public class MtopRequest {

    private String apiName;
    private String version;
    private String data = "{}";
    private boolean needEcode;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isNeedEcode() {
        return needEcode;
    }

    public void setNeedEcode(boolean needEcode) {
        this.needEcode = needEcode;
    }

    public String getKey() {
        return apiName + "$" + version;
    }
}
