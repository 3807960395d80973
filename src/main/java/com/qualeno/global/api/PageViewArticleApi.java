/*
 * Reports a page view of one article through the udata pageview increment endpoint, with no toast
 * on error.
 */
package com.qualeno.global.api;

import com.qualeno.helper.utils.text.TextUtil;

import java.util.Map;

public class PageViewArticleApi extends ConstantsRequest<String> {
    private String id;

    public PageViewArticleApi(String id){
        setNeedToast(false);
        this.id = id;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1+ TextUtil.format("udata/pageview/articles/%s/inc",id);
    }

    @Override
    public Map<String, String> getRequestBody() {
        // The map comes from ConstantsRequest, which never returns null, so the put needs no null
        // check.
        Map<String,String> header = super.getRequestBody();
        header.put("pv_source","android");
        return header;
    }

    @Override
    public int Method() {
        // Uses method code 1, not the inherited one.
        return 1;
    }
}
