/*
 * Shows comment notifications in two kinds of row, chosen by each entity's getCommentType: 20
 * builds the row with a reply button and 21 builds the other row. Both holders build an
 * HTML-linked "user:summary" line, load the commenter's avatar as a circle, show the creation time
 * relative to now, and route taps on the thread title and the avatar through RouterHelper while
 * logging a trace event. Only the type-20 row has its reply button wired to the adapter's click
 * listener. In that row the root, the content and the reply areas open the comment's own url.
 */
package com.qualeno.messagecenter.sub.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.qualeno.messagecenter.sub.model.msg.comment.MessageCommentEntity;
import com.qualeno.messagecenter.sub.utils.MessageUserLinkUtils;

import java.util.Date;

public class MessageCommentAdapter extends BaseRecycleAdapter<MessageCommentEntity, BaseRecycleViewHolder<MessageCommentEntity>> {

    /**
     * The row type is the entity's comment type. Any value other than 20 or 21 makes
     * createListItemView return null.
     */
    @Override
    public int getListType(int position) {
        return get(position).getCommentType();
    }

    @Override
    public void binderItemHolder(BaseRecycleViewHolder<MessageCommentEntity> holder, final int position) {
        final MessageCommentEntity entity = get(position);
        // Only the type-20 holder has a reply button. The listener is called without a null check,
        // so adapterItemClickListener has to be set before a reply button is tapped.
        if (holder instanceof CustomCommentViewHolder) {
            ((CustomCommentViewHolder) holder).btnReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterItemClickListener.onViewClick(v, entity, position);
                }
            });
        }
        // The reply button is wired before the data is bound, and it uses the entity and position
        // taken at bind time.
        holder.doBindData(entity);
    }

    @Override
    public BaseRecycleViewHolder<MessageCommentEntity> createListItemView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 20:
                return new CustomCommentViewHolder(inflater.inflate(R.layout.msg_center_recycler_item_comment, parent, false));
            case 21:
                return new FantasticCommentViewHolder(inflater.inflate(R.layout.msg_center_recycler_item_comment_fantastic, parent, false));
        }
        // Reached for any view type other than 20 or 21.
        return null;
    }

    public static class FantasticCommentViewHolder extends BaseRecycleViewHolder<MessageCommentEntity> {
        /**
         * Field initializers run after super(itemView) returns, so these lookups rely on the base
         * constructor having set mViewQuery.
         */
        WscnImageView avatar = (WscnImageView) mViewQuery.findViewById(R.id.img_avatar);
        TextView tvOrigin = (TextView) mViewQuery.findViewById(R.id.tv_origin);
        TextView tvReply = (TextView) mViewQuery.findViewById(R.id.tv_reply);

        public FantasticCommentViewHolder(View itemView) {

            super(itemView);
        }

        @Override
        public void doBindData(final MessageCommentEntity item) {
            // Builds HTML of the form <a href="userUrl">name</a>:summary. The name is whatever
            // getLimitString returns for the screen name, the username and 14. The link span comes
            // from parsing this HTML.
            SpannableStringBuilder replyUserName = HtmlUtils.getHtml(
                    String.format("<a href=\"%s\">%s</a>:%s",
                            MessageUserLinkUtils.getUserUrlByUserId(item.object.user.id),
                            StringUtils.getLimitString(item.object.user.screenName, item.object.user.username, 14),
                            item.object.summary
                    )
            );
            // createdAt is a string of seconds, multiplied by 1000 to get milliseconds. For
            // example, "1500000000" becomes 1500000000000 ms. A null or non-numeric value throws
            // NumberFormatException.
            Date commentTime = new Date(Long.parseLong(item.createdAt) * 1000);
            ImageLoadManager.loadCircleImage(item.user.avatar, avatar, R.drawable.default_banner, 0);
            // The time is formatted against the current moment with the pattern "yyyy-M-d HH:mm".
            // tv_reply receives the parsed HTML with its link spans.
            mViewQuery.setText(R.id.tv_fantasric, StringUtils.getLimitString(item.user.screenName, item.user.username, 14))
                    .setText(R.id.tv_time, DateFormatUtil.compareDate(new Date(), commentTime, "yyyy-M-d HH:mm"))
                    .setText(R.id.tv_content, item.content)
                    .setText(R.id.tv_reply, replyUserName)
                    .setText(R.id.tv_origin, item.object.threadTitle)
                    .setClickListener(R.id.tv_origin, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.open(item.object.threadPermalink, itemView.getContext());
                            // The event label differs from the one the type-20 row logs for the
                            // same title tap.
                            TraceUtils.onEvent(itemView.getContext(), "notifications_comments", "components", "话题");
                        }
                    })
                    .setClickListener(R.id.img_avatar, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.open(item.user.url, itemView.getContext());
                            TraceUtils.onEvent(itemView.getContext(), "notifications_comments", "components", "用户个人页");
                        }
                    });
            // LinkMovementMethod makes the link spans in these text views respond to taps.
            tvOrigin.setMovementMethod(LinkMovementMethod.getInstance());
            tvReply.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static class CustomCommentViewHolder extends BaseRecycleViewHolder<MessageCommentEntity> {

        WscnImageView avatar = (WscnImageView) mViewQuery.findViewById(R.id.img_avatar);
        TextView tvOrigin = (TextView) mViewQuery.findViewById(R.id.tv_origin);
        TextView tvReply = (TextView) mViewQuery.findViewById(R.id.tv_reply);
        TextView btnReply = (TextView) mViewQuery.findViewById(R.id.btn_reply);

        public CustomCommentViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void doBindData(final MessageCommentEntity item) {

            // Builds the same "user:summary" HTML link line as the type-21 row.
            SpannableStringBuilder replyUserName = HtmlUtils.getHtml(
                    String.format("<a href=\"%s\">%s</a>:%s",
                            MessageUserLinkUtils.getUserUrlByUserId(item.object.user.id),
                            StringUtils.getLimitString(item.object.user.screenName, item.object.user.username, 14),
                            item.object.summary
                    )
            );
            // Seconds are converted to milliseconds the same way as in the type-21 row.
            Date commentTime = new Date(Long.parseLong(item.createdAt) * 1000);
            ImageLoadManager.loadCircleImage(item.user.avatar, avatar, R.drawable.default_banner, 0);
            mViewQuery.setText(R.id.tv_username, StringUtils.getLimitString(item.user.screenName, item.user.username, 14))
                    .setText(R.id.tv_time, DateFormatUtil.compareDate(new Date(), commentTime, "yyyy-M-d HH:mm"))
                    .setText(R.id.tv_content, item.content)
                    .setText(R.id.tv_reply, replyUserName)
                    .setText(R.id.tv_origin, item.object.threadTitle)
                    .setClickListener(R.id.tv_origin, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.open(item.object.threadPermalink, itemView.getContext());
                            TraceUtils.onEvent(itemView.getContext(), "notifications_comments", "components", "文章标题");
                        }
                    })
                    .setClickListener(R.id.img_avatar, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.open(item.user.url, itemView.getContext());
                            TraceUtils.onEvent(itemView.getContext(), "notifications_comments", "components", "用户个人页");
                        }
                    });
            tvOrigin.setMovementMethod(LinkMovementMethod.getInstance());
            tvReply.setMovementMethod(LinkMovementMethod.getInstance());

            // The root, the content, the reply block and the reply text all lead to onItemClick,
            // so any tap on the body opens the comment's url. tv_reply also keeps its link spans
            // through LinkMovementMethod.
            mViewQuery.setClickListener(R.id.root_view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });

            mViewQuery.setClickListener(R.id.tv_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });

            mViewQuery.setClickListener(R.id.layout_reply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });

            mViewQuery.setClickListener(R.id.tv_reply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });

            // The comparison is exact and case-sensitive: only a type equal to "COMMENT" shows the
            // reply button.
            if (TextUtils.equals("COMMENT", item.type)) {
                mViewQuery.setVisible(R.id.btn_reply, View.VISIBLE);
            } else {
                mViewQuery.setVisible(R.id.btn_reply, View.GONE);
            }

            // The reply line is hidden when the quoted summary is empty and shown otherwise.
            if (item.object != null && TextUtils.isEmpty(item.object.summary)) {
                mViewQuery.setVisible(R.id.tv_reply, View.GONE);
            } else {
                mViewQuery.setVisible(R.id.tv_reply, View.VISIBLE);
            }

            // A thread type of "news" gets the "原文" tag, and every other thread type, including
            // null, gets "话题".
            if (TextUtils.equals(item.object.threadType, "news")) {
                mViewQuery.setText(R.id.tv_tag, "原文");
            } else {
                mViewQuery.setText(R.id.tv_tag, "话题");
            }

        }

        /**
         * Opens the comment's own url. The logged label depends on item.type, not on
         * object.threadType as the tag does.
         */
        private void onItemClick(MessageCommentEntity item) {
            RouterHelper.open(item.url, itemView.getContext());
            if (TextUtils.equals(item.type, "news")) {
                TraceUtils.onEvent(mContext, "notifications_comments", "components", "评论内容");
            } else {
                TraceUtils.onEvent(mContext, "notifications_comments", "components", "话题回复");
            }

        }

    }
}
