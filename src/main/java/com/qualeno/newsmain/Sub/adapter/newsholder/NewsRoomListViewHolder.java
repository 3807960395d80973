/*
 * Shows a heading over a horizontally scrolling, snapping strip of items from a
 * ResourceNewsRoomListEntity. doBindView builds the inner RecyclerView, its TopicNewsRoomAdapter
 * and its spacing once per holder. doBindData replaces the adapter's data for each bound item and
 * sets a click listener that opens the tapped item's URL through RouterHelper. It uses the same
 * layout as TopicViewHolder.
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
import com.qualeno.newsmain.Sub.adapter.TopicNewsRoomAdapter;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceNewsRoomListEntity;

public class NewsRoomListViewHolder extends BaseRecycleViewHolder<NewsEntity> {
    TextView newsTitle;
    RecyclerView recyclerView;
    private TopicNewsRoomAdapter adapter;
    public NewsRoomListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void doBindView(View view) {
        super.doBindView(view);
        newsTitle = (TextView) mViewQuery.findViewById(R.id.news_title);
        recyclerView = (RecyclerView) mViewQuery.findViewById(R.id.recyclerView);
        // This is done once per holder because adding the decoration or attaching a snap helper
        // again on every bind would stack the spacing or clash with the fling listener already
        // set.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TopicNewsRoomAdapter();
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
        final ResourceNewsRoomListEntity resourceTopicEntity=(ResourceNewsRoomListEntity)newsEntity.getResource();

        SpannableStringBuilder newsRoomTitle=new SpannableStringBuilder("");
        // The heading is fixed text, not taken from the entity.
        newsRoomTitle.append("最新视频");
        adapter.setData(resourceTopicEntity.items);
        adapter.notifyDataSetChanged();
        newsTitle.setText(newsRoomTitle);
        // The listener is registered on every bind so the lambda captures this bind's entity.
        // position indexes its items list, which is the same list just handed to the adapter.
        RecyclerItemClickSupport.addTo(recyclerView).setOnItemClickListener((recyclerView, position, v) -> {

            RouterHelper.open(resourceTopicEntity.items.get(position).getUrl(),mContext);
        });
    }
}
