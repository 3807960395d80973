/*
 * Binds "like" notifications into a single row layout showing who liked, when, the liked content,
 * a reply line linking to the object's author, and the thread it belongs to. Each bind sets every
 * text, tag, visibility and listener again from the item. A tap on the avatar opens the liker's
 * page, and a tap on the thread title opens the thread. The reply area, the reply text and the
 * root all go through onItemClcik to the object's own url. Every path logs a "notifications_likes"
 * trace event whose label depends on whether threadType is "news".
 */
package com.qualeno.messagecenter.sub.adapter;

import android.text.Html;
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
import com.qualeno.messagecenter.sub.model.msg.vote.MessageVoteEntity;
import com.qualeno.messagecenter.sub.utils.MessageUserLinkUtils;

import java.util.Date;

public class MessageUpVoteAdapter extends BaseRecycleAdapter<MessageVoteEntity, MessageUpVoteAdapter.UpVoteViewHolder> {


    @Override
    public void binderItemHolder(UpVoteViewHolder holder, int position) {
        holder.doBindData(get(position));
    }

    @Override
    public UpVoteViewHolder createListItemView(ViewGroup parent, int viewType) {
        // Every row uses the same upvote layout, so viewType is not consulted.
        return new UpVoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_center_recycler_item_upvote, parent, false));
    }

    public static class UpVoteViewHolder extends BaseRecycleViewHolder<MessageVoteEntity> {

        WscnImageView avatar;
        TextView tvOrigin;
        TextView tvReply;

        public UpVoteViewHolder(View itemView) {

            super(itemView);
            // tvOrigin and tvReply are kept as fields so that setMovementMethod can be called on
            // them directly in each bind.
            avatar = (WscnImageView) mViewQuery.findViewById(R.id.img_avatar);
            tvOrigin = (TextView) mViewQuery.findViewById(R.id.tv_origin);
            tvReply = (TextView) mViewQuery.findViewById(R.id.tv_reply);

        }

        @Override
        public void doBindData(final MessageVoteEntity item) {
            // The reply line is HTML: an anchor to the object author's user url wraps the author
            // name as returned by getLimitString with limit 14, followed by a colon and the
            // summary, e.g. a summary "ok" reads as the linked name, then ":ok".
            SpannableStringBuilder spanned = HtmlUtils.getHtml(
                    "<a href=\""+ MessageUserLinkUtils.getUserUrlByUserId(item.object.user.id) +"\">"
                            +StringUtils.getLimitString(item.object.user.screenName, item.object.user.username, 14)+ "</a>:"
                            + item.object.summary);
            // createdAt is epoch seconds, and multiplying by 1000 gives milliseconds; a
            // non-numeric value makes parseLong throw.
            Date date = new Date(Long.parseLong(item.createdAt) * 1000L);
            ImageLoadManager.loadCircleImage(item.user.avatar, avatar, R.drawable.default_banner, 0);

            mViewQuery.setClickListener(R.id.img_avatar, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.open(item.user.url, itemView.getContext());
                    TraceUtils.onEvent(itemView.getContext(), "notifications_likes", "components", "用户个人页");

                }
            });
            // tv_content gets the HTML content flattened to plain text, while tv_reply receives
            // the span builder itself so that its anchor is kept.
            mViewQuery.setText(R.id.tv_username, StringUtils.getLimitString(item.user.screenName, item.user.username, 14))
                    .setText(R.id.tv_time, DateFormatUtil.compareDate(new Date(), date, "yyyy-M-d HH:mm"))
                    .setText(R.id.tv_content, Html.fromHtml(item.content).toString())
                    .setText(R.id.tv_reply, spanned)
                    .setText(R.id.tv_origin, item.object.threadTitle)
                    .setClickListener(R.id.tv_origin, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterHelper.open(item.object.threadPermalink, itemView.getContext());
                            // Only the exact string "news" counts as an article here; null, empty
                            // or any other threadType falls to the topic label.
                            if (!TextUtils.isEmpty(item.object.threadType) && TextUtils.equals("news", item.object.threadType)) {
                                TraceUtils.onEvent(itemView.getContext(), "notifications_likes", "components", "文章标题");
                            } else {
                                TraceUtils.onEvent(itemView.getContext(), "notifications_likes", "components", "话题");
                            }

                        }
                    });
            // The same "news" test picks the tag text, which keeps the tag in line with the trace
            // label chosen on tap.
            if (!TextUtils.isEmpty(item.object.threadType) && TextUtils.equals("news", item.object.threadType)) {
                // 文章
                mViewQuery.setText(R.id.tv_tag, "原文");
            } else {
                // 话题
                mViewQuery.setText(R.id.tv_tag, "话题");
            }

            // Without a summary the reply line would hold only the name and colon, so it is
            // hidden; the else branch makes it visible again when a recycled row gets an item that
            // has a summary.
            if (TextUtils.isEmpty(item.object.summary)){
                mViewQuery.setVisible(R.id.tv_reply, View.GONE);
            }else {
                mViewQuery.setVisible(R.id.tv_reply, View.VISIBLE);
            }
            // LinkMovementMethod lets the anchor spans in the text respond to taps.
            tvOrigin.setMovementMethod(LinkMovementMethod.getInstance());
            tvReply.setMovementMethod(LinkMovementMethod.getInstance());

            mViewQuery.setClickListener(R.id.layout_reply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   onItemClcik(item);
                }
            });
            mViewQuery.setClickListener(R.id.root_view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClcik(item);
                }
            });

            // The reply text gets the same handler as the reply area and the root, so tapping it
            // opens the object's url too.
            mViewQuery.setClickListener(R.id.tv_reply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClcik(item);
                }
            });
        }

        /**
         * Shared handler for the three reply-related listeners: it opens object.url and picks the
         * trace label with the same "news" test used for the thread title.
         */
        private void onItemClcik(MessageVoteEntity entity) {
            RouterHelper.open(entity.object.url, itemView.getContext());
            if (!TextUtils.isEmpty(entity.object.threadType) && TextUtils.equals("news", entity.object.threadType)) {
                TraceUtils.onEvent(itemView.getContext(), "notifications_likes", "components", "评论内容");
            } else {
                TraceUtils.onEvent(itemView.getContext(), "notifications_likes", "components", "话题回复");
            }
        }
    }
}
