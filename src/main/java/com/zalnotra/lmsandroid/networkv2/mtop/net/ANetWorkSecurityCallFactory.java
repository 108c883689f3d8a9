/*
 * Extends the mtop SDK's ANetworkCallFactory so that each call it creates carries a security token
 * header. newCall first puts the token from SecurityGuardManager's UMID component into the request
 * headers under UMID_KEY. It then wraps the request in an ANetworkCallImpl bound to the stored
 * context. If fetching the token fails, the failure is logged and the call is still created
 * without the header.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.net;

import android.content.Context;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import mtopsdk.network.Call;
import mtopsdk.network.domain.Request;
import mtopsdk.network.impl.ANetworkCallFactory;
import mtopsdk.network.impl.ANetworkCallImpl;

public class ANetWorkSecurityCallFactory extends ANetworkCallFactory {
    private final String TAG = "ANetWorkSecurityCallFactory";
    public final static String UMID_KEY = "x-umidtoken";
    private Context mContext;

    public ANetWorkSecurityCallFactory(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Call newCall(Request request) {
        // 获取UMID
        updateUmid(request);

        return new ANetworkCallImpl(request, mContext);
    }


    /**
     * A null request is skipped. Any Throwable from the security component, Errors included, is
     * caught here, so getting the token can never stop newCall from returning a call. The put
     * replaces any value already stored under UMID_KEY.
     */
    private void updateUmid(Request request) {
        if (null == request) {
            return;
        }

        try {
            String scToken = SecurityGuardManager.getInstance(mContext).getUMIDComp().getSecurityToken(0);
            request.headers.put(UMID_KEY, scToken);
        } catch (Throwable t) {
            Logger.e(EnvComponentUtils.TAG, "update umid failed:", t);
        }
    }
}
