/*
 * Requests the article ids of one premium topic.
 */
package com.qualeno.global.api;

public class GetArticleIdsApi extends ConstantsRequest<String> {
    String topicId;
    public GetArticleIdsApi(String topicId) {
        super();
        this.topicId = topicId;
    }

    @Override
    public String getUrl() {
        // The path starts with a literal apiv1/ prefix instead of ServerAPI.API_V1.
        return String.format("apiv1/premium/topic/%s/article/ids", topicId);
    }

}
