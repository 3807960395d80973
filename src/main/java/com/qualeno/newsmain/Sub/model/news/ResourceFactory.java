/*
 * Builds the resource object for one feed item. It chooses a class from the item's resource_type
 * and parses the resource JSON into that class with fastjson.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.qualeno.advertisement.manager.IvankaAdDataHelper;

public class ResourceFactory {
    public BaseResourceEntity create(String type,String jsonStr){
        if (TextUtils.equals(type, "topic")) {
            return JSON.parseObject(jsonStr,ResourceTopicEntity.class);
        } else if (TextUtils.equals(type, "newsroom")) {
            return JSON.parseObject(jsonStr,ResourceNewsRoomEntity.class);
        } else if (TextUtils.equals(type, "article")) {
            return JSON.parseObject(jsonStr,ResourceArticleEntity.class);
        }else if (TextUtils.equals(type, "ad")) {
            // Ads are also passed, together with their id, to IvankaAdDataHelper.bind before they
            // are returned.
            ResourceAdEntity adEntity = JSON.parseObject(jsonStr,ResourceAdEntity.class);
            IvankaAdDataHelper.bind(adEntity,adEntity.getId());
            return adEntity;
        } else if (TextUtils.equals(type, "newsrooms")) {
            return JSON.parseObject(jsonStr,ResourceNewsRoomListEntity.class);
        } else {
            // Any other type, including null, is parsed as an article.
            return  JSON.parseObject(jsonStr,ResourceArticleEntity.class);
        }
    }
}
