/*
 * Describes the request that fetches the article list: it targets the v1 content/articles
 * endpoint, adds a limit parameter to the base request body, and parses the response into a
 * DownloadListEntity.
 */
package com.qualeno.setting.download;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.setting.download.model.DownloadListEntity;
import com.qualeno.setting.request.SettingURL;

import java.util.Map;

public class DownloadRequest extends ConstantsRequest<DownloadListEntity> {

    /**
     * Computed once per request from SettingURL.LIMIT and sent as a string form parameter.
     */
    private String limit= String.valueOf(SettingURL.LIMIT);


    public DownloadRequest(ResponseListener<DownloadListEntity> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1+"content/articles";
    }

    @Override
    public Map<String, String> getRequestBody() {
        // Starts from the base class's body so its shared parameters are kept, then adds limit.
        Map<String, String> body = super.getRequestBody();
        body.put("limit", limit);
        return body;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(DownloadListEntity.class);
    }
}
