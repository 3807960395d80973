/*
 * Lists a user's comments with one row per CommentEntity, showing avatar, name, relative time,
 * content and the title of the article the comment belongs to. ButterKnife.bind in the holder
 * constructor fills the @BindView fields that doBindData then reads.
 */
package com.qualeno.messagecenter.sub.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.utils.AvatarDefaultUtil;
import com.qualeno.helper.utils.Util;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.messagecenter.R;
import com.qualeno.messagecenter.R2;
import com.qualeno.messagecenter.sub.model.comment.CommentEntity;

import java.util.Date;

public class UserCommentAdapter extends BaseRecycleAdapter<CommentEntity, UserCommentAdapter.UserCommentViewHolder> {


    @Override
    public void binderItemHolder(UserCommentViewHolder viewHolder, int position) {
        viewHolder.doBindData(get(position));
    }

    @Override
    public UserCommentViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new UserCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_center_recycler_item_user_comment, parent, false));
    }

    public static class UserCommentViewHolder extends BaseRecycleViewHolder<CommentEntity> {

        @BindView(R2.id.avatar)
        WscnImageView avatar;

        @BindView(R2.id.name)
        TextView name;

        @BindView(R2.id.time)
        TextView time;

        @BindView(R2.id.content)
        TextView content;

        @BindView(R2.id.title)
        TextView title;

        public UserCommentViewHolder(View itemView) {
            super(itemView);
            // This must run before any bind, because doBindData reads the fields it fills; the
            // annotations use R2 ids while the inflated layout comes from R.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void doBindData(CommentEntity item) {
            // When the no-image setting is on and the device is not on Wi-Fi, an empty url is
            // passed so that only the default avatar shows. Otherwise a non-empty avatar url is
            // loaded with "!app.avatar" appended, and an empty one also falls back to the default.
            if (Util.getIsNoImage() && !Util.isConnectWIFI()) {
                ImageLoadManager.loadCircleImage("", avatar, AvatarDefaultUtil.getDefaultAvatarId(), 0);
            } else if (!TextUtils.isEmpty(item.user.avatar)) {
                ImageLoadManager.loadCircleImage(item.user.avatar + "!app.avatar", avatar, AvatarDefaultUtil.getDefaultAvatarId(), 0);
            } else {
                ImageLoadManager.loadCircleImage("", avatar, AvatarDefaultUtil.getDefaultAvatarId(), 0);
            }
            content.setText(item.content);
            name.setText(item.user.name);
            // createdAt is a numeric string of epoch seconds, e.g. "1700000000" gives
            // 1700000000000 ms; parseLong throws on anything else.
            Date date = new Date(Long.parseLong(item.createdAt) * 1000L);
            time.setText(DateFormatUtil.compareDate(new Date(), date, "yyyy-M-d HH:mm"));
            // Without an article, the title view is cleared.
            if (item.article != null) {
                // The fixed prefix is joined straight to the article title by string
                // concatenation, so a null title shows as "null".
                title.setText("原文: " + item.article.title);
            } else {
                title.setText("");
            }

        }
    }
}
