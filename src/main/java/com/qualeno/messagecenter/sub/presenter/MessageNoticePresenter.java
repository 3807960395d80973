/*
 * Presenter for the notice message list. getData replays stored MessageNoticeEntity results to the
 * view, with the end-of-list flag and a range refresh, or calls loadData(false) when none are
 * stored.
 */
package com.qualeno.messagecenter.sub.presenter;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.messagecenter.sub.model.msg.notice.MessageNoticeListEntity;
import com.qualeno.messagecenter.sub.view.MessageNoticeCallBack;

public class MessageNoticePresenter extends BasePresenter<MessageNoticeCallBack> {

    private MessageNoticeListEntity listEntity = new MessageNoticeListEntity();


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
