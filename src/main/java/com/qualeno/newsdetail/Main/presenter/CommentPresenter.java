package com.qualeno.newsdetail.Main.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.newsdetail.Main.api.ArticleRatingApi;
import com.qualeno.newsdetail.Main.api.CommentListApi;
import com.qualeno.newsdetail.Main.api.DeleteCommentApi;
import com.qualeno.newsdetail.Main.model.ArticleRatingEntity;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.Main.model.CommentListEntity;
import com.qualeno.newsdetail.Main.view.CommentCallBack;
import com.qualeno.rpc.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an article's comments page by page, adds a new comment at the top, deletes the user's own
 * comments and sends the user's rating. The bundle carries the article id as "nid".
 */
public class CommentPresenter extends BasePresenter<CommentCallBack> {
    private Bundle mBundle;
    private CommentListEntity listEntity;

    public CommentPresenter(Bundle bundle) {
        mBundle = bundle == null ? new Bundle() : bundle;
        listEntity = new CommentListEntity();
    }

    public void loadData(boolean isRefresh) {
        Bundle bundle = new Bundle();
        bundle.putAll(mBundle);
        if (isRefresh) {
            listEntity.clear();
        }
        bundle.putInt("limit", listEntity.getLimit());
        bundle.putString("cursor", listEntity.getNextCursor());
        new CommentListApi(new BaseListResponse<CommentListEntity>(listEntity, getViewRef()) {
            @Override
            public void onSuccess(CommentListEntity data, boolean isCache) {
                super.onSuccess(data, isCache);
                getViewRef().bindData(data);
            }
        }, bundle).start();
    }

    /**
     * A comment just written goes to the top of the list.
     */
    public void onCommentSuccess(CommentEntity data) {
        if (data == null) {
            return;
        }
        List<CommentEntity> results = listEntity.getResults();
        if (results == null) {
            results = new ArrayList<>();
            listEntity.setResults(results);
            getViewRef().setData(results, true);
        }
        results.add(0, data);
        getViewRef().onCommentSuccess(data);
    }

    public void deleteComment(final CommentEntity data) {
        new DeleteCommentApi(new ResponseListener<String>() {
            @Override
            public void onSuccess(String response, boolean isCache) {
                List<CommentEntity> results = listEntity.getResults();
                int position = results == null ? -1 : results.indexOf(data);
                if (position >= 0) {
                    results.remove(position);
                    getViewRef().onDeleteSuccess(position);
                }
            }

            @Override
            public void onErrorResponse(int code, String message) {
            }
        }, data.id).start();
    }

    public void onRatingChange(int rating) {
        Bundle bundle = new Bundle();
        bundle.putString("nid", mBundle.getString("nid", ""));
        bundle.putInt("score", rating);
        new ArticleRatingApi(new ResponseListener<ArticleRatingEntity>() {
            @Override
            public void onSuccess(ArticleRatingEntity data, boolean isCache) {
                getViewRef().bindHeaderView(data);
            }

            @Override
            public void onErrorResponse(int code, String message) {
            }
        }, bundle).start();
    }
}
