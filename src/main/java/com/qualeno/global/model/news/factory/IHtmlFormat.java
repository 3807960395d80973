/*
 * Contract for turning one content entity into an HTML string.
 */
package com.qualeno.global.model.news.factory;

import com.qualeno.global.model.news.child.ContentArgsEntity;

public interface IHtmlFormat {
    String format(ContentArgsEntity entity);
}
