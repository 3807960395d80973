/*
 * Presenter for the up-vote message list. getData replays stored MessageVoteEntity results to the
 * view, with the end-of-list flag and a range refresh, or calls loadData(false) when none are
 * stored.
 */
package com.qualeno.messagecenter.sub.presenter;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.messagecenter.sub.model.msg.vote.MessageVoteListEntity;
import com.qualeno.messagecenter.sub.view.MessageUpVoteCallBack;

public class MessageUpVotePresenter extends BasePresenter<MessageUpVoteCallBack> {

    private MessageVoteListEntity listEntity = new MessageVoteListEntity();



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

    }

}
