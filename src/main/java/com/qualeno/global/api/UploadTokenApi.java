/*
 * Requests an upload token from the qiniu/upload/token endpoint under API_V1.
 */
package com.qualeno.global.api;

import com.qualeno.rpc.ResponseListener;

public class UploadTokenApi extends ConstantsRequest<String> {
    public UploadTokenApi(ResponseListener<String> responseListener) {
        super(responseListener);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "qiniu/upload/token";
    }

}
