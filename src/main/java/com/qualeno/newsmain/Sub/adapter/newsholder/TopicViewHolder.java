/*
 * Shows a topic's title over a horizontally scrolling, snapping strip of its articles, using the
 * same layout as NewsRoomListViewHolder. doBindView sets up the inner RecyclerView, the
 * TopicArtAdapter and the spacing once per holder. doBindData loads the ResourceTopicEntity's
 * articles into that adapter and sets a click listener that opens the tapped article's uri through
 * RouterHelper.
 */
package com.qualeno.newsmain.Sub.adapter.newsholder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sydanex.recycleritemclicksupport.RecyclerItemClickSupport;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.widget.SpaceItemDecoration;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.adapter.TopicArtAdapter;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceTopicEntity;

public class TopicViewHolder extends BaseRecycleViewHolder<NewsEntity> implements IReadListener<NewsEntity> {
    TextView newsTitle;
    RecyclerView recyclerView;
    private TopicArtAdapter adapter;
    public TopicViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void doBindView(View view) {
        super.doBindView(view);
        newsTitle = (TextView) mViewQuery.findViewById(R.id.news_title);
        recyclerView = (RecyclerView) mViewQuery.findViewById(R.id.recyclerView);
        // This is configured once per holder, since repeating the decoration or the snap attach on
        // each bind would stack or conflict.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TopicArtAdapter();
        recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dip2px(10)));
        recyclerView.setAdapter(adapter);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_recycler_item_child_topic;
    }

    @Override
    public void doBindData(NewsEntity newsEntity) {
        final ResourceTopicEntity resourceTopicEntity=(ResourceTopicEntity) newsEntity.getResource();

        SpannableStringBuilder topicTitle=new SpannableStringBuilder("");
        topicTitle.append(resourceTopicEntity.title);
        adapter.setData(resourceTopicEntity.articles);
        // notifyDataSetChanged redraws the whole strip, since a recycled holder may be showing a
        // different topic's articles.
        adapter.notifyDataSetChanged();
        newsTitle.setText(topicTitle);
        // The listener is set on each bind so the lambda uses this bind's entity. position indexes
        // the same articles list given to the adapter.
        RecyclerItemClickSupport.addTo(recyclerView).setOnItemClickListener((recyclerView, position, v) -> {

            RouterHelper.open(resourceTopicEntity.articles.get(position).uri,mContext);
        });
    }

    /**
     * Has no effect, and doBindData does not call it, so topic rows show no read state.
     */
    @Override
    public void onItemSave(NewsEntity newsEntity) {

    }
}
