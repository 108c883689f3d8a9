/*
 * Call factory that adds an "x-umidtoken" header, taken from the SecurityGuard UMID component, to
 * each request before creating its network call. If the token cannot be obtained or set, the
 * failure is logged and the call is still created without the header.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.net;

import android.content.Context;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.umid.IUMIDComponent;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import java.util.Map;

import mtopsdk.network.Call;
import mtopsdk.network.domain.Request;
import mtopsdk.network.impl.ANetworkCallFactory;
import mtopsdk.network.impl.ANetworkCallImpl;

public class ANetWorkSecurityCallFactory extends ANetworkCallFactory {

    private final String TAG = "ANetWorkSecurityCallFactory";

    public static final String UMID_KEY = "x-umidtoken";

    private Context mContext;

    public ANetWorkSecurityCallFactory(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Call newCall(Request request) {
        // The header is written before the call is created, so the call is built from the request
        // that already carries it.
        updateUmid(request);
        return new ANetworkCallImpl(request, mContext);
    }

    private void updateUmid(Request request) {
        if (request == null) {
            return;
        }
        // Any Throwable is caught here, for example a missing component or a failed token lookup,
        // so header trouble never stops the request.
        try {
            IUMIDComponent umidComp = SecurityGuardManager.getInstance(mContext).getUMIDComp();
            String umid = umidComp.getSecurityToken(0);

            Map<String, String> headers = request.headers;
            headers.put(UMID_KEY, umid);
        } catch (Throwable e) {
            Logger.e(EnvComponentUtils.TAG, "update umid failed:", e);
        }
    }

}
