/*
 * Loads a user's comments page by page into a CommentListEntity. Later pages are requested with
 * downId, the id of the last entry in comments, not with a cursor. BaseListResponse receives the
 * list model and the view for each response. getData replays stored results or starts the first
 * load.
 */
package com.qualeno.messagecenter.sub.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.messagecenter.sub.api.UserCommentApi;
import com.qualeno.messagecenter.sub.model.comment.CommentListEntity;
import com.qualeno.messagecenter.sub.view.UserCommentCallBack;

public class UserCommentPresenter extends BasePresenter<UserCommentCallBack> {

    private CommentListEntity listEntity = new CommentListEntity();

    public void getData() {
        if (listEntity.getResults() != null) {
            getViewRef().setData(listEntity.getResults(), true);
            getViewRef().isListFinish(listEntity.isTouchEnd());
            getViewRef().notifyDateRangeChange();
        } else {
            loadData(false);
        }
    }

    public void loadData(boolean isRefresh) {
        Bundle bundle = new Bundle();
        if (isRefresh) {
            listEntity.clear();
        }
        // downId is sent only when comments is non-null and results holds at least two entries.
        // Otherwise the request carries no downId.
        if (listEntity.comments != null && listEntity.getResults().size() > 1) {
            // Example: if the last comment has id 42, downId is "42". Concatenating with "" turns
            // the id into a string.
            bundle.putString("downId", "" + listEntity.comments.get(listEntity.comments.size() - 1).id);
        }
        UserCommentApi userCommentApi = new UserCommentApi(new BaseListResponse<>(listEntity, getViewRef()), bundle);
        userCommentApi.start();
    }

}
