/*
 * Hosts a NewsDetailFragment that shows one article, passing it a copy of the intent extras, and
 * logs a news_detail_show event whose type follows the source extra. Back, share and font taps and
 * the text-selection menu only forward to that fragment. actionMode records whether the current
 * selection menu has already been replaced, and onActionModeFinished clears it.
 */
package com.qualeno.newsdetail.Main;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kronos.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.FragmentHelper;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.Sub.NewsDetailFragment;

@BindRouter(urls = {
        "weex://qualeno.com/articles/:nid",
        "weex://weexcn.com/mobile/article/:nid"
})
public class NewsDetailActivity extends BaseActivity implements MenuItem.OnMenuItemClickListener {

    ActionMode actionMode;
    NewsDetailFragment newsDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, so it is in effect before the base class builds the
        // content view.
        setStatusBarTranslucentCompat();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_activity;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        ButterKnife.bind(this, view);
        super.doInitSubViews(view);


    }

    @Override
    public void doInitData() {
        super.doInitData();
        newsDetailFragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        Bundle oldExtras = getIntent().getExtras();
        // With no extras the source is null, which falls through to the last branch.
        String source = oldExtras != null ? oldExtras.getString("source") : null;
        if (oldExtras != null) {
            bundle.putAll(oldExtras);
        }
        newsDetailFragment.setArguments(bundle);
        // push logs 推送 (push); market_news or AMarketNews log the A-share news, notices and
        // research label; subscription logs 订阅新闻 (subscribed news); anything else, null included,
        // logs 主站新闻 (main site news).
        if (TextUtils.equals(source, "push")) {
            TraceUtils.onEvent(this, "news_detail_show", "type", "推送");
        } else if (TextUtils.equals(source, "market_news") ||
                TextUtils.equals(source, "AMarketNews")) {
            TraceUtils.onEvent(this, "news_detail_show", "type", "A股相关新闻、公告、研报");
        } else if (TextUtils.equals(source, "subscription")) {
            TraceUtils.onEvent(this, "news_detail_show", "type", "订阅新闻");
        } else {
            TraceUtils.onEvent(this, "news_detail_show", "type", "主站新闻");
        }
        FragmentHelper.addFragment(getSupportFragmentManager(), R.id.top_layout, newsDetailFragment);

    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // Replaces the system selection menu with 复制 (copy, id 1) and 分享 (share, id 2), only on
        // KitKat or later and only while no mode is tracked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && actionMode == null) {
            this.actionMode = mode;

            Menu menu = mode.getMenu();
            menu.clear();
            menu.add(Menu.NONE, 1, Menu.NONE, "复制").setOnMenuItemClickListener(this);
            menu.add(Menu.NONE, 2, Menu.NONE, "分享").setOnMenuItemClickListener(this);
        }

        super.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Clearing this lets the next selection get the custom menu again.
        actionMode = null;
        super.onActionModeFinished(mode);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 1) {
            responseToCopy();
        } else if (item.getItemId() == 2) {
            responseToShare();
        }
        // Returns true for every item, unknown ids included, marking the click as handled.
        return true;
    }


    private void responseToShare() {
        if (newsDetailFragment != null) {
            newsDetailFragment.responseToShareText();
        }

    }

    private void responseToCopy() {
        if (newsDetailFragment != null) {
            newsDetailFragment.responseToCopy();
        }

    }

    @OnClick(2131427402)
    void clickBack() {
        finish();
    }

    @OnClick(2131427778)
    void clickShare() {
        // The fragment is null only before doInitData runs; a tap then does nothing.
        if (newsDetailFragment != null) {
            newsDetailFragment.responseToShare();
        }

    }


    @OnClick(2131427841)
    void clickTextType() {
        if (newsDetailFragment != null) {
            newsDetailFragment.showFontDialog();
        }

    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }
}
