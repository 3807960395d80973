/*
 * Adapts author entries to BaseListModel: getResults returns the public items list and setResults
 * replaces it, both by reference, so any change made through either one is seen by the other.
 */
package com.qualeno.global.model.follow;

import com.qualeno.baseui.model.BaseListModel;
import com.qualeno.global.model.follow.child.AuthorEntity;

import java.util.List;

public class AuthorListEntity extends BaseListModel<AuthorEntity> {

    public List<AuthorEntity> items;

    @Override
    public List<AuthorEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<AuthorEntity> results) {
        items=results;
    }
}
