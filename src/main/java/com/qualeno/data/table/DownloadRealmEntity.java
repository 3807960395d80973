package com.qualeno.data.table;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A downloaded article kept for offline reading: key holds the article id, data the article JSON
 * (a NewsDetailEntity).
 */
public class DownloadRealmEntity extends RealmObject {
    @PrimaryKey
    @Required
    private String key;
    private String data;

    public String getData() {
        return data;
    }
}
