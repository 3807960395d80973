package com.qualeno.messagecenter.sub;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.messagecenter.sub.adapter.CollectionNewsRoomAdapter;
import com.qualeno.messagecenter.sub.model.collection.newsroom.NewsRoomEntity;
import com.qualeno.messagecenter.sub.presenter.CollectionNewsRoomPresenter;
import com.qualeno.messagecenter.sub.view.CollectionNewsRoomCallBack;

/**
 * Starred news rooms. A row's swipe menu removes its star.
 */
public class CollectionNewsRoomFragment extends BaseCollectionFragment<NewsRoomEntity, CollectionNewsRoomCallBack, CollectionNewsRoomPresenter> implements CollectionNewsRoomCallBack {

    @Override
    protected CollectionNewsRoomPresenter doGetPresenter() {
        return new CollectionNewsRoomPresenter(getArguments());
    }

    @Override
    public BaseRecycleAdapter doInitAdapter() {
        CollectionNewsRoomAdapter newsRoomAdapter = new CollectionNewsRoomAdapter();
        newsRoomAdapter.setAdapterItemClickListener((view, data, position) -> mPresenter.removeCollection(position));
        return newsRoomAdapter;
    }

    @Override
    void loadData(boolean isRefresh) {
        mPresenter.loadData(isRefresh);
    }

    @Override
    void getData() {
        mPresenter.getData();
    }
}
