package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcelable;

/**
 * The resource of a feed item (article, topic, news room, ad ...): what the feed opens and marks
 * as read.
 */
public interface BaseResourceEntity extends Parcelable {

    String getId();

    String getUrl();
}
