/*
 * Shows an author's profile: a header pager with a dot indicator above a pager holding the
 * author's article list. The presenter is built from the launch intent's extras, and loadData runs
 * in doInitData. Its result comes back through setAuthorData, which fills the header views, builds
 * the article pager and prepares the share content, or through getAuthorFailed, which picks an
 * error view. avatar, username and shareEntity are filled only by setAuthorData, so the avatar tap
 * and the share icon depend on that call having run.
 */
package com.qualeno.author.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.kronos.router.BindRouter;
import com.qualeno.author.R;
import com.qualeno.author.R2;
import com.qualeno.author.main.adapter.AuthorHeadAdapter;
import com.qualeno.author.main.model.author.AuthorEntity;
import com.qualeno.author.main.presenter.AuthorPresenter;
import com.qualeno.author.main.view.AuthorCallBack;
import com.qualeno.author.sub.AuthorArticleFragment;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.global.customView.indicator.MagicIndicator;
import com.qualeno.global.customView.indicator.ViewPagerHelper;
import com.qualeno.global.customView.indicator.circlenavigator.CircleNavigator;
import com.qualeno.global.utils.AvatarDefaultUtil;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.UmengSocialHelper;

import java.util.ArrayList;
import java.util.List;

@BindRouter(urls = "https://qualeno.com/authors/:userId")
public class AuthorMainActivity extends BaseActivity<AuthorCallBack, AuthorPresenter> implements AuthorCallBack, AppBarLayout
        .OnOffsetChangedListener {
    /**
     * Bound by ButterKnife in doInitSubViews and null until then.
     */
    @BindView(R2.id.head_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.head_view_pager)
    ViewPager vpHead;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    private List<BaseFragment> fragments;
    private List<String> titles;
    AuthorHeadAdapter authorHeadAdapter;
    /**
     * Set from the loaded author; the avatar click and the share text read them.
     */
    String avatar;
    String username;
    /**
     * Null until setAuthorData runs; responseToIconMore passes it as is to the share helper.
     */
    private ShareEntity shareEntity;

    @OnClick(R2.id.back_icon)
    void backIcon() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucentCompat();
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.author_activity_main;
    }

    @Override
    protected AuthorPresenter doGetPresenter() {
        // The launch intent's extras are the presenter's only input here; getExtras returns null
        // when the intent carries none.
        return new AuthorPresenter(getIntent().getExtras());
    }

    @Override
    public void doInitData() {
        mPresenter.loadData();
    }


    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Binding must come before initHeadVP, which reads vpHead and magicIndicator.
        ButterKnife.bind(this);
        initHeadVP();
        findViewById(R.id.icon_more).setOnClickListener(view -> responseToIconMore());
    }

    private void initHeadVP() {
        authorHeadAdapter = new AuthorHeadAdapter(this);
        vpHead.setAdapter(authorHeadAdapter);

        // The adapter exposes its header views as fields right after construction, so this
        // listener and the later author data go straight onto them.
        authorHeadAdapter.imgAvatar.setOnClickListener(view -> {
            responseToImgAvatar();
        });

        CircleNavigator navigator = new CircleNavigator(this);
        // The dot count is read once from the adapter here, so it reflects the header page count
        // at setup time.
        navigator.setCircleCount(authorHeadAdapter.getCount());
        navigator.setCircleColor(Color.WHITE);
        navigator.setOtherColor(Color.parseColor("#66ffffff"));
        navigator.setFollowTouch(false);
        // Tapping a dot moves the header pager to that page.
        navigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {

            @Override
            public void onClick(int index) {
                vpHead.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, vpHead);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    void responseToImgAvatar() {
        // With no avatar URL the tap does nothing; otherwise the URL goes to the image gallery
        // route as a one-element "images" array.
        if (!TextUtils.isEmpty(avatar)) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("images", new String[]{avatar});
            RouterHelper.open("wscn://qualeno.com/imagegallery", this, bundle);
        }
    }

    @Override
    public void setAuthorData(AuthorEntity author) {
        // The content view is shown before the fields are filled, replacing whatever loading or
        // error view was up.
        viewManager.showContentView();

        // Both fields are stored before setupShareEntity, which builds the share text from
        // username and the share image from avatar.
        avatar = author.image;
        username = author.display_name;
        ImageLoadManager.loadCircleImage(ImageUtlFormatHelper.formatImage(avatar, authorHeadAdapter.imgAvatar),
                authorHeadAdapter.imgAvatar, AvatarDefaultUtil.getDefaultAvatarId(), 2);
        authorHeadAdapter.tvUserName.setText(username);
        // Both description views get the same introduction text.
        authorHeadAdapter.tvDesc1.setText(author.introduction);
        authorHeadAdapter.tvDesc2.setText(author.introduction);
        setViewPager(author);
        setupShareEntity(author);
    }

    private void setupShareEntity(AuthorEntity authorEntity) {
        shareEntity = new ShareEntityBuilder()
                .setShareTitle("见闻专栏")
                .setShareContent(String.format("强烈推荐#华尔街见闻#上%s的专栏", username))
                .setTargetUrl(authorEntity.uri)
                .setImageUrl(avatar).create();
    }

    @Override
    public void getAuthorFailed(int statusCode, String message) {
        // Status 600 selects the network error view; every other code shows the generic load error
        // view.
        if (statusCode == 600)
            viewManager.showNetworkErrorView();
        else
            viewManager.showLoadErrorView();
    }

    @Override
    public void setAuthorPushRemind(boolean push, boolean isSuccess) {

    }

    @Override
    public void setAuthorRelation(boolean attentioned) {

    }

    private void setViewPager(AuthorEntity author) {

        Bundle bundle = new Bundle();
        if (getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }
        // setFragmentList replaces fragments and titles before the adapter receives them, so each
        // author load builds a fresh article fragment.
        setFragmentList();
        bundle.putParcelable("author", author);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
        // The adapter is attached first and then given its titles and fragments through
        // configData.
        viewPager.setAdapter(adapter);
        adapter.configData(titles, fragments);

    }

    private void setFragmentList() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("专栏");
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        AuthorArticleFragment articleFragment = new AuthorArticleFragment();
        // The fragment gets a copy of the launch extras, or an empty bundle when there are none.
        if (extras != null) {
            bundle.putAll(extras);
        }
        articleFragment.setArguments(bundle);
        fragments.add(articleFragment);
    }

    private void responseToIconMore() {
        UmengSocialHelper.startShare(this, shareEntity, null);
    }
}
