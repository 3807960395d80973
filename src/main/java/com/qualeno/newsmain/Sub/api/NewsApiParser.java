/*
 * Turns a content-feed JSON response into a NewsListEntity that holds the paging cursor and one
 * NewsEntity for each item that has a resource object. ResourceFactory builds each item's resource
 * from its resource_type, and the item's read flag is then filled in from the stored read lists.
 * NewsBannerApi and NewsListApi both parse their replies with it.
 */
package com.qualeno.newsmain.Sub.api;

import com.kronos.volley.ParseError;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.NewsListEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceFactory;
import com.qualeno.rpc.GsonApiParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsApiParser extends GsonApiParser {
    public NewsApiParser() {
        super(NewsListEntity.class);
    }

    @Override
    public Object parse(String json) throws ParseError {
        NewsListEntity listEntity = new NewsListEntity();
        try {
            // A JSONException from malformed input is reported to the caller as a ParseError.
            JSONObject jsonObject = new JSONObject(json);
            // optString yields an empty string when next_cursor is absent, so callers get ""
            // rather than null when the key is missing.
            listEntity.next_cursor = jsonObject.optString("next_cursor");
            listEntity.setResults(new ArrayList<NewsEntity>());
            List<NewsEntity> newsEntityList = listEntity.getResults();
            JSONArray itemArray = jsonObject.optJSONArray("items");
            ResourceFactory factory=new ResourceFactory();
            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject newsJsonObject = itemArray.optJSONObject(i);
                JSONObject resource_jsonObject=newsJsonObject.optJSONObject("resource");
                // Items whose resource is missing or is not an object are dropped, so the result
                // can hold fewer entries than the items array.
                if (resource_jsonObject!=null) {
                    NewsEntity newsEntity = new NewsEntity();
                    // resource_type is set first because the factory picks the resource class from
                    // it, and initIsRead derives the news type from it and from the resource.
                    newsEntity.resource_type = newsJsonObject.optString("resource_type");
                    newsEntity.setResource(factory.create(newsEntity.resource_type,resource_jsonObject.toString()));
                    newsEntity.initIsRead();
                    newsEntityList.add(newsEntity);
                }
            }
        } catch (JSONException e) {
            throw new ParseError(e);
        }
        return listEntity;
    }
}
