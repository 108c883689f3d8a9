/* Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK): makes the HTTP calls of an Mtop instance. */
package mtopsdk.network.impl;

import android.content.Context;

import mtopsdk.network.Call;
import mtopsdk.network.domain.Request;

public class ANetworkCallFactory implements Call.Factory {

    private final Context context;

    public ANetworkCallFactory(Context context) {
        this.context = context;
    }

    @Override
    public Call newCall(Request request) {
        return new ANetworkCallImpl(request, context);
    }
}
