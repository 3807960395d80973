/*
 * Receives author screen results: profile data, follow state, load failure details, and whether
 * the user follows and gets reminders.
 */
package com.qualeno.author.main.view;

import com.qualeno.author.main.model.author.AuthorEntity;

public interface AuthorCallBack {
    void setAuthorData(AuthorEntity authorEntity);

    void setAuthorRelation(boolean isFollow);

    void getAuthorFailed(int code, String msg);

    void setAuthorPushRemind(boolean isFollow, boolean isPush);
}
