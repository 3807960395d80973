package com.qualeno.messagecenter.sub;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sydanex.recycleritemclicksupport.RecyclerItemClickSupport;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.messagecenter.sub.adapter.CollectionLiveAdapter;
import com.qualeno.messagecenter.sub.model.collection.live.CollectionLiveEntity;
import com.qualeno.messagecenter.sub.presenter.CollectionLivePresenter;
import com.qualeno.messagecenter.sub.view.CollectionLiveCallBack;

/**
 * Starred live items under sticky day headers. A long press on a row asks whether to remove its
 * star.
 */
public class CollectionLiveFragment extends BaseCollectionFragment<CollectionLiveEntity, CollectionLiveCallBack, CollectionLivePresenter> implements CollectionLiveCallBack {

    @Override
    protected CollectionLivePresenter doGetPresenter() {
        return new CollectionLivePresenter(getArguments());
    }

    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new CollectionLiveAdapter();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        recycleView.addItemDecoration(new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter));
        // The footer and the empty view are rows of the list too; only item rows answer.
        RecyclerItemClickSupport.addTo(recycleView).setOnItemLongClickListener((recyclerView, position, v) -> {
            if (position < 0 || position >= adapter.getListItemCount()) {
                return false;
            }
            new AlertDialog.Builder(getContext())
                    .setMessage("是否删除")
                    .setPositiveButton("确定", (dialog, which) -> mPresenter.removeCollection(position))
                    .setNegativeButton("取消", null).show();
            return true;
        });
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
