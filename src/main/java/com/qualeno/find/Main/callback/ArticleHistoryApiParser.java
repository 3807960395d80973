/*
 * Turns a response body holding a JSON array into a list of ArticleHistoryEntity, one per element,
 * reading each field with the lenient opt getters.
 */
package com.qualeno.find.Main.callback;

import com.kronos.volley.ParseError;
import com.qualeno.find.Main.model.ArticleHistoryEntity;
import com.qualeno.rpc.GsonApiParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleHistoryApiParser extends GsonApiParser<Object> {
    public ArticleHistoryApiParser() {
        super(Object.class);
    }

    @Override
    public Object parse(String response) throws ParseError {
        List<ArticleHistoryEntity> list=new ArrayList<>();
        try {
            JSONArray jsonArray=new JSONArray(response);
            for (int i=0;i<jsonArray.length();i++){
                // getJSONObject throws if an element is not an object, which ends the whole parse.
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                ArticleHistoryEntity entity=new ArticleHistoryEntity();
                // The opt getters do not throw on a missing key: absent numbers become 0, booleans
                // false and strings empty, so an element with only a title still yields an entity.
                entity.id=jsonObject.optInt("id");
                entity.content_short=jsonObject.optString("content_short");
                entity.display_time=jsonObject.optLong("display_time");
                entity.image_uri=jsonObject.optString("image_uri");
                entity.is_priced=jsonObject.optBoolean("is_priced");
                entity.status=jsonObject.optString("status");
                entity.title=jsonObject.optString("title");
                entity.uri=jsonObject.optString("uri");
                list.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseError(e);
        }
        return list;
    }
}
