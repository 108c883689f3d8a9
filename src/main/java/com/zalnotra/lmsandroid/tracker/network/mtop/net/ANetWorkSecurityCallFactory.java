/*
 * Extends the mtop network call factory so that each new call first gets a security token header
 * from the security guard component. The call itself is a plain ANetworkCallImpl built from the
 * stored context.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.net;

import android.content.Context;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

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
        this.mContext = context;
    }

    @Override
    public Call newCall(Request request) {
        // The header is added before the call is built, so the request handed to ANetworkCallImpl
        // already carries it.
        updateUmid(request);
        return new ANetworkCallImpl(request, mContext);
    }

    /**
     * 采取header方式，自动获取umidtoken
     */
    private void updateUmid(Request request) {
        if (request == null) {
            return;
        }

        // Catching Throwable means any failure to get the token is only logged, and the request
        // goes on without the header.
        try {
            String mySeurityToken = SecurityGuardManager.getInstance(mContext).getUMIDComp().getSecurityToken(0);
            request.headers.put(UMID_KEY, mySeurityToken);
        } catch (Throwable throwable) {
            Logger.e(EnvComponentUtils.TAG, "update umid failed:", throwable);
        }
    }
}
