/*
 * Request whose whole URL comes from the bundle's "url" entry, with or without a listener. Its
 * toast is always turned off.
 */
package com.qualeno.advertisement.ad;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.rpc.ResponseListener;

public class TrackEventApi extends ConstantsRequest {
    public TrackEventApi(Bundle bundle) {
        this(null, bundle);
    }

    public TrackEventApi(ResponseListener listener, Bundle bundle) {
        super(listener, bundle);
        setNeedToast(false);
    }

    @Override
    public String getUrl() {
        String url = bundle.getString("url");
        // An empty or missing url yields null rather than an empty string.
        return TextUtils.isEmpty(url) ? null : url;
    }


}
