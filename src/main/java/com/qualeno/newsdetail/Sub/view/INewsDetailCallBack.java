/*
 * Declares the follow-state, follow-change and login callbacks shared by news detail screens.
 */
package com.qualeno.newsdetail.Sub.view;

public interface INewsDetailCallBack {

    void setFollowStatus(boolean isFollowed, String callbackId);

    void onFollowChange(boolean followed);

    void login();
}
