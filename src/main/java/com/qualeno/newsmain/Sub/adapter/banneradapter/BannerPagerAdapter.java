/*
 * Feeds a ViewPager banner carousel of news and ad items. When looping is on, it reports the list
 * as many times longer so the user can swipe far in either direction. instantiateItem maps each
 * pager position back to a list index, takes a pooled view from mViewList or inflates a new one,
 * and binds it through ViewHolder; destroyItem returns the view to that pool. finishUpdate moves
 * the pager off the first and last virtual pages without animation. A click works out the item's
 * landing URI and opens it either in a browser or through the router.
 */
package com.qualeno.newsmain.Sub.adapter.banneradapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceAdEntity;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Number of times the list is repeated in getCount when looping; for example, 4 items give
     * 1200 pages.
     */
    private int MULTIPLE_COUNT = 300;
    Activity context;
    boolean canLoop=true;
    List<NewsEntity> mDatas;
    /**
     * Pool of detached pages; destroyItem fills it and getView drains it, so pages are reused
     * instead of inflated again.
     */
    private List<View> mViewList = new ArrayList<>();
    private int rightMargin;

    public BannerPagerAdapter(Activity context, List<NewsEntity> mDatas, int rightMargin) {
        this.context = context;
        this.rightMargin = rightMargin;
        if (mDatas == null) {
            this.mDatas = new ArrayList<>();
        } else {
            this.mDatas = mDatas;
        }
    }

    /**
     * Maps a virtual pager position to a list index by modulo, so position 7 with 3 items gives 1.
     * An empty list returns 0, which also avoids dividing by zero.
     */
    public int toRealPosition(int postion) {
        int realCount = getRealCount();
        if (realCount == 0)
            return 0;
        return postion % realCount;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    @Override
    public int getCount() {
        return canLoop ? getRealCount() * MULTIPLE_COUNT : getRealCount();
    }

    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int pos = toRealPosition(position);
        View view = getView(pos, container);
        // The listener captures the real list index, not the virtual position.
        view.setOnClickListener(v -> bannerClick(pos));
        // A pooled view may still have a parent, and ViewGroup.addView throws for a child that
        // already has one, so the view is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    /**
     * For ads it records a trace event, reports the click to the ad entity, and takes the ad's
     * landing URI and browser flag. Articles take the resource URL. Any other type keeps the empty
     * URI and still goes to the router.
     */
    private void bannerClick(int position) {
        String landing_uri="";
        boolean outBrowser=false;
        NewsEntity entity = mDatas.get(position);
        if (TextUtils.equals(entity.resource_type, "ad")){
            TraceUtils.onEvent(context,"news_global_detail","type","广告");
            ResourceAdEntity adResource = (ResourceAdEntity) entity.getResource();
            // If the ad payload has not arrived yet, the method returns without navigating.
            if (adResource.getIvankaAdEntity() ==null || adResource.getIvankaAdEntity().getIvankaAdEntity() == null)
                return;
            IvankaAdEntity adEntity=adResource.getIvankaAdEntity().getIvankaAdEntity();
            adEntity.onClick();
            landing_uri=adEntity.landing_uri;
            outBrowser=adEntity.landing_browser;
        }
        else if (entity.getNewsType() == NewsEntity.NEWS_ARTICLE) {//文章
            landing_uri=entity.getResource().getUrl();
        }
        if (outBrowser){
            ActivityHelper.intentWeBrowser(context,landing_uri);
        }else {
            RouterHelper.open(landing_uri,context);
        }

    }

    /**
     * Reuses the oldest pooled view when there is one. Binding is skipped for an empty list, so
     * the view keeps whatever it showed before.
     */
    public View getView(int position, ViewGroup viewGroup) {
        View rootView;
        ViewHolder viewHolder;
        if (mViewList.isEmpty()) {
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_viewpager_item_gallery, viewGroup, false);
            viewHolder = new ViewHolder(rootView);
            rootView.setTag(viewHolder);
        } else {
            rootView = mViewList.remove(0);
            viewHolder = (ViewHolder) rootView.getTag();
        }

        if (mDatas != null && !mDatas.isEmpty()) {
            viewHolder.UpdateUI(viewGroup.getContext(), position, mDatas.get(position));
        }

        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        mViewList.add(view);
    }

    /**
     * When looping, page 0 jumps to page realCount, which maps back to item 0, and the last page
     * jumps to realCount-1, which is the same last item. With 3 items the count is 900, and page
     * 899 jumps to page 2 (899 % 3 = 2). When not looping, the pager is set to the page it is
     * already on.
     */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (container instanceof ViewPager) {
            ViewPager viewpager = (ViewPager) container;
            int position = viewpager.getCurrentItem();
            if (position == 0) {
                position = this.canLoop ? getRealCount() : 0;
                viewpager.setCurrentItem(position, false);
            } else if (position == getCount() - 1) {
                position = this.canLoop ? getRealCount() - 1 : getCount() - 1;
                viewpager.setCurrentItem(position, false);
            }
        }
    }
}
