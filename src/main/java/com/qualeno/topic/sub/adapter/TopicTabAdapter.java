/*
 * Feeds TopicTabEntity items into three row layouts. Position 0 uses the top layout, odd positions
 * use the tab layout, and other even positions use its right-hand variant; the last two share one
 * holder class. Each holder loads a 640-wide thumbnail, shows the HTML title, and shows the latest
 * content time with a suffix. That time is white when it is older than a day and orange otherwise.
 * A tap turns the entity's uri into an Intent and starts it with a shared-element transition on
 * the image.
 */
package com.qualeno.topic.sub.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.widget.OverlayImageView;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.text.HtmlUtils;
import com.qualeno.helper.utils.text.SpannedHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.topic.R;
import com.qualeno.topic.sub.model.child.TopicTabEntity;

public class TopicTabAdapter extends BaseRecycleAdapter<TopicTabEntity, BaseRecycleViewHolder> {

    private String TAG = "TopicTabAdapter";

    @Override
    public void binderItemHolder(BaseRecycleViewHolder holder, int position) {

        Log.d(TAG, "binderItemHolder: position==" + position + " holderclass = " + holder.getClass().getName());

        holder.doBindData(get(position));

        if (holder instanceof TopicTabViewHolder) {
            holder.doBindData(get(position));
        }else if(holder instanceof TopicTabViewTopHolder){
            holder.doBindData(get(position));
        }
    }

    @Override
    public int getListType(int listItemPosition) {
        Log.d(TAG, "getListType: listItemPosition = " + listItemPosition);
        // Type 0 is the top row, and the rest alternate: positions 1, 3 and 5 get type 1, while 2,
        // 4 and 6 get type 2. This matches a grid where item 0 spans both columns and items 1 and
        // 2 share the next row.
        if(listItemPosition == 0){
            return 0;
        }
        return listItemPosition % 2 == 1 ? 1 : 2;
    }

    @Override
    public BaseRecycleViewHolder createListItemView(ViewGroup parent, int viewType) {
        Log.d(TAG, "createListItemView: viewtype = " + viewType);

        // The viewType values follow getListType: 0 builds the top holder, 1 the plain tab layout,
        // and anything else the right-hand layout, still using TopicTabViewHolder.
        if(viewType == 0){
            return new TopicTabViewTopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_recycler_item_top_tab, parent, false));
        }else if(viewType == 1){
            return new TopicTabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_recycler_item_tab, parent, false));
        }else {
            return new TopicTabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_recycler_item_tab_right, parent, false));
        }


    }

    /**
     * Binds a regular one-column cell; ButterKnife.bind in the constructor fills its view fields
     * through the matching ViewBinding class.
     */
    class TopicTabViewHolder extends BaseRecycleViewHolder<TopicTabEntity> {

        @BindView(R.id.topicIv)
        OverlayImageView topicIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.contentTv)
        TextView contentTv;

        public TopicTabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void doBindData(TopicTabEntity content) {
            this.content = content;

            ImageLoadManager.loadImage(ImageUtlFormatHelper
                    .formatImageWithThumbnail(this.content.image_uri, 640, 0),
                    topicIv, DefaultValue.DEFAULT_IMAGE_BACKGROUND);

            CharSequence formatText = SpannedHelper.trim(HtmlUtils.getHtml(this.content.title));
            titleTv.setText(formatText);

            // The time is compared in seconds, so the clock is divided by 1000 first, and a gap
            // over 86400 seconds (one day) turns the text white. Example: a time 90000 seconds old
            // shows white, and one 3600 seconds old shows orange.
            if ((System.currentTimeMillis()/1000 - this.content.most_recent_content_time) > 86400){
                contentTv.setTextColor(Color.parseColor("#ffffff"));
            }else{
                contentTv.setTextColor(ContextCompat.getColor(contentTv.getContext(),R.color.global_orange_color));
            }
            // Regular cells use dateFormatNoHM while the top row uses dateFormat, so the same
            // timestamp can render differently in the two kinds of row.
            String time = DateFormatUtil.dateFormatNoHM(this.content.most_recent_content_time);
            contentTv.setText(time + "更新");

            itemView.setOnClickListener(v -> {
                // When the router cannot map the uri it returns null, and the tap does nothing.
                Intent intent = RouterHelper.getIntentFromUrl(this.content.uri, mContext);
                if (intent == null) return;
                // mContext must be an Activity, or this cast throws ClassCastException. The image
                // is shared under the topic_share_element name so the opened screen can animate
                // from it.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext,
                        topicIv, mContext.getString(R.string.topic_share_element));
                ActivityCompat.startActivity(mContext, intent, options.toBundle());
            });
        }
    }

    /**
     * Binds the full-width top row in the same way as TopicTabViewHolder, but with its own field
     * names and the dateFormat style of timestamp.
     */
    class TopicTabViewTopHolder extends BaseRecycleViewHolder<TopicTabEntity>{

        @BindView(R.id.topicIv)
        OverlayImageView ivTopic;
        @BindView(R.id.titleTv)
        TextView tvTitle;
        @BindView(R.id.contentTv)
        TextView tvContent;

        public TopicTabViewTopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void doBindData(TopicTabEntity content) {
            this.content = content;

            ImageLoadManager.loadImage(ImageUtlFormatHelper
                            .formatImageWithThumbnail(this.content.image_uri, 640, 0),
                    ivTopic, DefaultValue.DEFAULT_IMAGE_BACKGROUND);

            CharSequence formatText = SpannedHelper.trim(HtmlUtils.getHtml(this.content.title));
            tvTitle.setText(formatText);

            if ((System.currentTimeMillis()/1000 - this.content.most_recent_content_time) > 86400){
                tvContent.setTextColor(Color.parseColor("#ffffff"));
            }else{
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(),R.color.global_orange_color));
            }
            String time = DateFormatUtil.dateFormat(this.content.most_recent_content_time);
            tvContent.setText(time + "更新");

            itemView.setOnClickListener(v -> {
                Intent intent = RouterHelper.getIntentFromUrl(this.content.uri, mContext);
                if (intent == null) return;
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext,
                        ivTopic, mContext.getString(R.string.topic_share_element));
                ActivityCompat.startActivity(mContext, intent, options.toBundle());
            });
        }
    }

    private void ifEx24hoursetColor(long most_recent_content_time,TextView content){
        if(most_recent_content_time >= 86400){
            content.setTextColor(Color.WHITE);
        }else{
            content.setTextColor(Color.parseColor("#FF9933"));
        }
    }
}
