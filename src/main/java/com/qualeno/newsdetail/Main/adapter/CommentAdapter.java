package com.qualeno.newsdetail.Main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.R;

/**
 * Comment rows under one sticky header that shows the comment count. A tap on a row goes to the
 * item click listener.
 */
public class CommentAdapter extends BaseRecycleAdapter<CommentEntity, CommentAdapter.CommentViewHolder>
        implements StickyRecyclerHeadersAdapter<CommentAdapter.HeaderViewHolder> {
    private int commentCount;

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apptypes_item_comment, parent, false));
    }

    @Override
    public void binderItemHolder(CommentViewHolder holder, final int position) {
        final CommentEntity entity = get(position);
        holder.doBindData(entity);
        holder.itemView.setOnClickListener(v -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onViewClick(v, entity, position);
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        // Every row shares the one count header.
        return 0;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apptypes_item_comment_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.count.setText(commentCount > 0 ? "全部评论(" + commentCount + ")" : "全部评论");
    }

    public static class CommentViewHolder extends BaseRecycleViewHolder<CommentEntity> {
        TextView name;
        TextView time;
        TextView content;

        CommentViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.apptypes_comment_name);
            time = (TextView) itemView.findViewById(R.id.apptypes_comment_time);
            content = (TextView) itemView.findViewById(R.id.apptypes_comment_content);
        }

        @Override
        public void doBindData(CommentEntity entity) {
            name.setText(entity.user_info == null ? "" : entity.user_info.display_name);
            time.setText(entity.created_at > 0 ? DateFormatUtil.dateFormat(entity.created_at) : "");
            content.setText(entity.content);
        }
    }

    public static class HeaderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        TextView count;

        HeaderViewHolder(View itemView) {
            super(itemView);
            count = (TextView) itemView;
        }
    }
}
