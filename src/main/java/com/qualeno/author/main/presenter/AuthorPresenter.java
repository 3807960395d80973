/*
 * Loads an author's profile and then, only when the user follows that author, their article
 * reminder status, reporting each result to the attached AuthorCallBack view. The detail response
 * is kept in authorEntity, whose follow flag decides whether the second request is made.
 */
package com.qualeno.author.main.presenter;

import android.os.Bundle;

import com.qualeno.author.main.api.AuthorDetailApi;
import com.qualeno.author.main.api.AuthorRemindStatusApi;
import com.qualeno.author.main.model.author.AuthorEntity;
import com.qualeno.author.main.view.AuthorCallBack;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorPresenter extends BasePresenter<AuthorCallBack> {

    private Bundle mBundle;
    private AuthorEntity authorEntity;


    public AuthorPresenter(Bundle bundle) {
        mBundle = bundle;
    }

    public void loadData() {
        // Copies the constructor Bundle into a fresh one so the request does not share the
        // presenter's Bundle; a null Bundle yields an empty one and thus an empty uid.
        Bundle bundle = new Bundle();
        if (mBundle != null) {
            bundle.putAll(mBundle);
        }
        new AuthorDetailApi(new ResponseListener<AuthorEntity>() {
            @Override
            public void onSuccess(AuthorEntity data, boolean isFromCache) {
                // This is stored before onFollowStatusChange runs, because that method reads
                // follow from this field.
                authorEntity = data;
                getViewRef().setAuthorData(authorEntity);
                getViewRef().setAuthorRelation(authorEntity.follow);
                onFollowStatusChange();
            }

            @Override
            public void onErrorResponse(int code, String message) {
                getViewRef().getAuthorFailed(code, message);
            }
        }, bundle).start();
    }

    private void onFollowStatusChange() {
        if (authorEntity.follow) {
            getRemindStatus();
        } else {
            // When the user is not following, reminders are reported as off without a network
            // call.
            getViewRef().setAuthorPushRemind(false, false);
        }
    }


    public void getRemindStatus() {
        Bundle bundle = new Bundle();
        if (mBundle != null) {
            // The detail request keys the id as userId, but the status request reads authorId.
            bundle.putString("authorId", mBundle.getString("userId"));
        }
        new AuthorRemindStatusApi(new ResponseListener<String>() {
            @Override
            public void onSuccess(String data, boolean isFromCache) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A response without a status field reads as false; parse failures are only
                    // printed, and the view is not updated.
                    getViewRef().setAuthorPushRemind(true, jsonObject.optBoolean("status"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(int code, String message) {

            }
        }, bundle).start();
    }
}
