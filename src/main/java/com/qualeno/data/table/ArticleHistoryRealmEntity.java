package com.qualeno.data.table;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * One read article, keyed by article id: json is the NewsReadEntity as JSON, timestamp the time
 * of the last read in milliseconds.
 */
public class ArticleHistoryRealmEntity extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    private String json;
    private long timestamp;

    public void setId(String id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
