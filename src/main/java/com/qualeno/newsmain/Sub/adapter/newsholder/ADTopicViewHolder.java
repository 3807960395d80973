/*
 * Shows a topic-style ad: a title line with an ad label in front, and a horizontal list of the
 * ad's topic resources drawn by TopicArtAdAdapter. The constructor sets the list up once, and each
 * bind only replaces its data. doBindData binds the ad now, or after its payload loads, and
 * ignores late callbacks once the holder shows another item. Tapping any list item or the card
 * opens the ad's landing URI.
 */
package com.qualeno.newsmain.Sub.adapter.newsholder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sydanex.recycleritemclicksupport.RecyclerItemClickSupport;
import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.widget.SpaceItemDecoration;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.adapter.TopicArtAdAdapter;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceAdEntity;

/**
 * Function:专题广告
 */

public class ADTopicViewHolder extends BaseRecycleViewHolder<NewsEntity> {
    TextView newsTitle;
    RecyclerView recyclerView;
    private TopicArtAdAdapter adapter;

    public ADTopicViewHolder(View itemView) {
        super(itemView);
        newsTitle = (TextView) mViewQuery.findViewById(R.id.news_title);
        recyclerView = (RecyclerView) mViewQuery.findViewById(R.id.recyclerView);

        // A horizontal layout with 10dp item spacing, plus LinearSnapHelper, makes a fling settle
        // on a single item.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        adapter = new TopicArtAdAdapter();
        SpaceItemDecoration decoration = new SpaceItemDecoration(ScreenUtils.dip2px(10));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    //tag  |  title
    @Override
    public void doBindData(NewsEntity itemDate) {
        // Stored so the deferred callback can check that this holder still shows the same item.
        content = itemDate;
        ResourceAdEntity resourceAdEntity = (ResourceAdEntity) itemDate.getResource();
        IvankaAdListEntity ivankaAdEntity = resourceAdEntity.getIvankaAdEntity();//数据未下载

        if (ivankaAdEntity == null) {
            resourceAdEntity.registerDataSetObserver(() -> {
                if (content != itemDate) return;
                IvankaAdListEntity ivankaAdListEntity = resourceAdEntity.getIvankaAdEntity();
                doBindDate(ivankaAdListEntity.getIvankaAdEntity());
            });
        } else {
            IvankaAdEntity ivankaAd = ivankaAdEntity.getIvankaAdEntity();
            doBindDate(ivankaAd);
        }


    }

    private void doBindDate(IvankaAdEntity ivankaAd) {
        if (ivankaAd == null) {
            return;
        }
        SpannableStringBuilder span = new SpannableStringBuilder("");
        span.append("  广告 | ").append(ivankaAd.title);
        newsTitle.setText(span);
        // Only resources of kind "topic" feed the horizontal list.
        adapter.setData(ivankaAd.getResourcesByKind("topic"));
        adapter.notifyItemChanged();
        // Every list item opens the same landing URI as the card itself, whichever item is tapped.
        // This holder reports no click or impression to the ad entity.
        RecyclerItemClickSupport.addTo(recyclerView).setOnItemClickListener((recyclerView1, position, v) -> {
            RouterHelper.open(ivankaAd.landing_uri, mContext);
        });
        itemView.setOnClickListener(view -> RouterHelper.open(ivankaAd.landing_uri, mContext));
    }
}
