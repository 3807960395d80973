/*
 * Fetches one article's content by nid, with extract=1 set in the URL's query string.
 */
package com.qualeno.global.api;

import com.qualeno.helper.utils.text.TextUtil;

public class PaidSubscriptionDetailApi  extends ConstantsRequest<String> {
    private String nid;
    public PaidSubscriptionDetailApi(String nid) {
        super();
        this.nid = nid;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + TextUtil.format("content/articles/%s?extract=1",nid);
    }

}
