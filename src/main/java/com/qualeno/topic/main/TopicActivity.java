/*
 * Shows one topic: a collapsing header with image, title and description, a list of content
 * groups, and a share button. The presenter is built from the intent extras, and loadData is
 * called on first data init, on pull-to-refresh and from the network error view; it answers with
 * bindData or loadFailed. Each answer ends the refresh spinner and switches the view manager to
 * the content view or an error view. Pull-to-refresh is allowed only while the app bar is fully
 * expanded, which the offset listener tracks in isCanRefresh.
 */
package com.qualeno.topic.main;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kronos.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.OverlayImageView;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.helper.utils.text.StringUtils;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.topic.R;
import com.qualeno.topic.R2;
import com.qualeno.topic.main.adapter.TopicAdapter;
import com.qualeno.topic.main.model.TopicEntity;
import com.qualeno.topic.main.model.child.ContentGroupEntity;
import com.qualeno.topic.main.presenter.TopicPresenter;
import com.qualeno.topic.main.view.TopicCallBack;
import com.qualeno.topic.sub.widget.DraweeTransform;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

@BindRouter(urls = "wscn://qualeno.com/topics/:nid")
public class TopicActivity extends BaseActivity<TopicCallBack, TopicPresenter> implements TopicCallBack {

    @BindView(R2.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;

    @BindView(R2.id.recycleView)
    CustomRecycleView recycleView;

    @BindView(R2.id.ptrLayout)
    PullToRefreshAdapterView ptrLayout;

    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R2.id.topicIv)
    OverlayImageView topicIv;

    @BindView(R2.id.iconBack)
    IconView iconBack;

    @BindView(R2.id.iconShare)
    IconView iconShare;

    @BindView(R2.id.titleTv)
    TextView titleTv;

    @BindView(R2.id.detailTv)
    TextView tvDetail;

    @BindView(R2.id.title_textview)
    TextView tvToolBarContent;

    @BindView(R2.id.topic_view_header_layout)
    RelativeLayout rlTopicHead;

    /**
     * Starts false and stays so until the offset listener first reports an offset of 0.
     */
    private boolean isCanRefresh;
    private TopicAdapter adapter;

    IRefreshListener iRefreshListener = () -> {
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared-element transitions exist only from Lollipop on, so the enter transition is set
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementEnterTransition(createTransitionSet());
        }
    }

    @Override
    protected TopicPresenter doGetPresenter() {
        // The presenter receives the launching intent's extras as they are.
        return new TopicPresenter(getIntent().getExtras());
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.topic_activity_main;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this);

        // Sizes the header to a 16:9 box at full screen width; for a 1080 px wide screen the
        // height is 1080*9/16 = 607 px after integer division.
        CollapsingToolbarLayout.LayoutParams p = (CollapsingToolbarLayout.LayoutParams) rlTopicHead.getLayoutParams();
        p.height = ScreenUtils.getScreenWidth() * 9 / 16;
        rlTopicHead.setLayoutParams(p);
        rlTopicHead.requestLayout();

        setStatusBarTranslucentCompat();
        // Shows the toolbar title only once the app bar has moved up by 100dp or more; for
        // example, an offset of -50dp keeps it invisible.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int offset = Math.abs(verticalOffset);
            if (offset < ScreenUtils.dip2px(100)) {
                tvToolBarContent.setVisibility(View.INVISIBLE);
            } else {
                tvToolBarContent.setVisibility(View.VISIBLE);
            }
            isCanRefresh = verticalOffset == 0;
        });

        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isCanRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                iRefreshListener.onRefresh();
            }
        });

        iconBack.setOnClickListener(v -> onBackPressed());

        viewManager.setNetErrorListener(view1 -> mPresenter.loadData());

    }


    @Override
    public void doInitData() {
        super.doInitData();
        mPresenter.loadData();
    }


    @Override
    public void loadFailed(int code) {
        // Ends the refresh spinner first on both outcomes; code 600 selects the network error
        // view, whose listener reloads, and any other code selects the generic load error view.
        ptrLayout.onRefreshComplete();
        if (code == 600) {
            viewManager.showNetworkErrorView();
        } else {
            viewManager.showLoadErrorView();
        }
    }

    @Override
    public void bindData(TopicEntity topicEntity) {
        ptrLayout.onRefreshComplete();
        viewManager.showContentView();
        // Header, list and share button are all refreshed on every successful load, so a
        // pull-to-refresh replaces all three.
        setTopViewData(topicEntity);
        setAdapterData(topicEntity);
        setShareListener(topicEntity);
    }

    private void setAdapterData(TopicEntity topicEntity) {
        // Copies the groups into a new list so the adapter does not hold the entity's own list;
        // the first load creates the adapter, and later loads hand it the new data.
        List<ContentGroupEntity> list = new ArrayList<>();
        list.addAll(topicEntity.newsroom_content_group);
        if (adapter == null) {
            adapter = new TopicAdapter(list);
            recycleView.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }
    }

    private void setTopViewData(TopicEntity topicEntity) {
        String url = ImageUtlFormatHelper.formatImageWithThumbnail(topicEntity.image_uri, 640, 0);
        titleTv.setText(topicEntity.title);
        ImageLoadManager.loadImage(url, topicIv, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
        tvDetail.setText(topicEntity.content);
        tvToolBarContent.setText(topicEntity.title);
        // Reset to invisible on each bind; the offset listener makes it visible again once the bar
        // has scrolled far enough.
        tvToolBarContent.setVisibility(View.INVISIBLE);
    }


    private void setShareListener(TopicEntity topicEntity) {
        // The share entity is built at tap time from the topic captured in this bind, and passed
        // to the share route in a Bundle under the key shareEntity.
        iconShare.setOnClickListener(v -> {
            ShareEntity shareEntity = new ShareEntityBuilder()
                    .setImageUrl(topicEntity.image_uri)
                    .setShareTitle(topicEntity.title)
                    .setShareContent(getContent(topicEntity))
                    .setTargetUrl("https://m.topics.example/topic/" + topicEntity.id)
                    .create();
            Bundle bundle = new Bundle();
            bundle.putParcelable("shareEntity", shareEntity);
            RouterHelper.open("wscn://qualeno.com/share", this, bundle);
        });
    }

    /**
     * Uses the topic's content, falling back to the first content group's title when the content
     * is empty and groups exist; the topic title goes in square brackets before it.
     */
    private String getContent(TopicEntity topicEntity) {
        String content = topicEntity.content;
        List<ContentGroupEntity> entities = topicEntity.newsroom_content_group;
        if (TextUtils.isEmpty(content)) {
            if (entities != null && !entities.isEmpty()) {
                content = entities.get(0).title;
            }
        }
        return StringUtils.combineString("[", topicEntity.title, "]", content);
    }

    @TargetApi(19)
    public static TransitionSet createTransitionSet() {
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeBounds());
        set.addTransition(new DraweeTransform(ScalingUtils.ScaleType.CENTER_CROP,
                ScalingUtils.ScaleType.CENTER_CROP));
        return set;

    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling; the back icon calls this
        // too.
        finish();
    }

    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }
}
