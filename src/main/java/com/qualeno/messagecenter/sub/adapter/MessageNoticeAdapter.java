/*
 * Supplies the message center's notice list by picking one of two row layouts per entity and
 * binding avatar, relative time and HTML content into it. getListType reports each entity's
 * getItemType. createListItemView turns that type into an InvationViewHolder or a
 * NoticeViewHolder, and binderItemHolder hands the entity at the position to whichever holder was
 * made. Both holders parse createdAt as epoch seconds and open links through RouterHelper. Each
 * tap then logs a "notifications_notices" trace event whose label depends on what was tapped.
 */
package com.qualeno.messagecenter.sub.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.text.HtmlUtils;
import com.qualeno.helper.utils.text.StringUtils;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.messagecenter.R;
import com.qualeno.messagecenter.sub.model.msg.notice.MessageNoticeEntity;

import java.util.Date;

public class MessageNoticeAdapter extends BaseRecycleAdapter<MessageNoticeEntity, BaseRecycleViewHolder<MessageNoticeEntity>> {

    @Override
    public void binderItemHolder(BaseRecycleViewHolder<MessageNoticeEntity> viewHolder, int position) {
        viewHolder.doBindData(get(position));
    }

    @Override
    public int getListType(int position) {
        // The value returned here becomes the viewType passed to createListItemView, so only item
        // types 30 and 31 map to a layout below.
        return get(position).getItemType();
    }

    @Override
    public BaseRecycleViewHolder<MessageNoticeEntity> createListItemView(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 30:
                return new InvationViewHolder(layoutInflater.inflate(R.layout.msg_center_recycler_item_invation, parent, false));
            case 31:
                return new NoticeViewHolder(layoutInflater.inflate(R.layout.msg_center_recycler_item_notice, parent, false));
        }
        return null;
    }

    public static class NoticeViewHolder extends BaseRecycleViewHolder<MessageNoticeEntity> {
        WscnImageView imgType;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            // Only the avatar view is kept as a field; the text views are set through mViewQuery
            // by id on each bind.
            imgType = (WscnImageView) mViewQuery.findViewById(R.id.img_type);
        }

        @Override
        public void doBindData(final MessageNoticeEntity item) {
            // createdAt holds epoch seconds as a string, so "1700000000" becomes a Date of
            // 1700000000000 ms; a null or non-numeric value makes Long.parseLong throw.
            Date date = new Date(Long.parseLong(item.createdAt) * 1000L);
            ImageLoadManager.loadCircleImage(item.user.avatar, imgType, R.drawable.default_banner, 0);
            // The time text is derived from the current time and the item time, with the pattern
            // handed along to DateFormatUtil.
            mViewQuery.setText(R.id.tv_time, DateFormatUtil.compareDate(new Date(), date, "yyyy-M-d HH:mm"))
                    .setText(R.id.tv_content, HtmlUtils.getHtml(item.content).toString());
            mViewQuery.setClickListener(R.id.tv_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing when permalink is empty; otherwise the link opens before
                    // any event is traced.
                    if (!TextUtils.isEmpty(item.permalink)) {
                        RouterHelper.open(item.permalink, itemView.getContext());
                        // When a sourceType is present, an event is logged only if it starts with
                        // "chatroom"; when sourceType is empty, the other label is logged.
                        if (!TextUtils.isEmpty(item.sourceType) ) {
                            if (item.sourceType.startsWith("chatroom")) {
                                TraceUtils.onEvent(itemView.getContext(), "notifications_notices", "components", "直播间审核");
                            }
                        } else {
                            TraceUtils.onEvent(itemView.getContext(), "notifications_notices", "components", "预测");
                        }
                    }
                }
            });
        }
    }

    public static class InvationViewHolder extends BaseRecycleViewHolder<MessageNoticeEntity> {
        WscnImageView avatar;

        public InvationViewHolder(View itemView) {
            super(itemView);
            avatar = (WscnImageView) mViewQuery.findViewById(R.id.img_avatar);
        }

        @Override
        public void doBindData(final MessageNoticeEntity item) {
            // Uses the same seconds-to-milliseconds conversion as NoticeViewHolder, e.g.
            // "1700000000" becomes 1700000000000 ms.
            Date date = new Date(Long.parseLong(item.createdAt) * 1000L);
            ImageLoadManager.loadCircleImage(item.user.avatar, avatar, R.drawable.default_banner, 0);
            // The user name comes from getLimitString, which gets screenName, username and a limit
            // of 14.
            mViewQuery.setText(R.id.tv_time, DateFormatUtil.compareDate(new Date(), date, "yyyy-M-d HH:mm"))
                    .setText(R.id.tv_content, HtmlUtils.getHtml(item.content).toString())
                    .setText(R.id.tv_username, StringUtils.getLimitString(item.user.screenName,item.user.username,14));
            mViewQuery.setClickListener(R.id.img_avatar, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar opens the user's url only for items without a permalink; items
                    // that have one ignore avatar taps.
                    if (TextUtils.isEmpty(item.permalink)) {
                        RouterHelper.open(item.user.url, itemView.getContext());
                        TraceUtils.onEvent(itemView.getContext(), "notifications_notices", "components", "用户个人页");
                    }
                }
            });
            mViewQuery.setText(R.id.tv_origin, item.title);
            mViewQuery.setClickListener(R.id.tv_origin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener takes its context from mContext of the base holder, while the
                    // avatar listener uses itemView's context.
                    RouterHelper.open(item.permalink, mContext);
                    TraceUtils.onEvent(mContext, "notifications_notices", "components", "话题");
                }
            });

        }
    }
}
