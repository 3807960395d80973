package com.qualeno.data.table;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A stored live item: jsonData is the item as JSON (read back with NewsLiveDetailEntity.DbModelTo),
 * createTime orders the list.
 */
public class LiveDetailEntity extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    private String jsonData;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }
}
