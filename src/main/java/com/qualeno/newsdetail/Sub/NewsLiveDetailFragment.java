/*
 * Shows a live news item in a web view. It loads a bundled HTML asset with the theme filled in and
 * lets the presenter supply content through a NewsDetailCallBack bridge. It also handles the back,
 * favourite and share buttons, with favourite state returning through onStarChange and failures
 * through getLiveNewsFailed. Sharing renders the page's share text into an off-screen layout,
 * saves it as a JPEG and passes the file path to the share helper, waiting first if the page has
 * not finished loading. The fragment arguments, read for "nid", feed both the presenter and the
 * share URL, and onDestroy releases the subscriptions and the web view.
 */
package com.qualeno.newsdetail.Sub;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.file.BitmapUtils;
import com.qualeno.helper.utils.file.FileUtil;
import com.qualeno.helper.utils.file.QDUtil;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.system.TDevice;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.R2;
import com.qualeno.newsdetail.Sub.jsfunction.NewsDetailCallBack;
import com.qualeno.newsdetail.Sub.presenter.NewsLiveDetailPresenter;
import com.qualeno.newsdetail.Sub.view.NewsLiveDetailCallBack;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.UmengSocialHelper;
import com.qualeno.webview.Widget.WSCNWebClient;
import com.qualeno.webview.Widget.WSCNWebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class NewsLiveDetailFragment extends BaseFragment<NewsLiveDetailCallBack, NewsLiveDetailPresenter> implements NewsLiveDetailCallBack {
    private NewsDetailCallBack callBack;
    @BindView(R2.id.news_detail_fav)
    IconView newsDetailFav;
    @BindView(R2.id.ptrLayout)
    PullToRefreshAdapterView ptrLayout;

    private WSCNWebView webView;

    /**
     * Collects the polling and asset-loading subscriptions so onDestroy can cancel them together
     * before the web view is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @OnClick(R2.id.news_detail_back)
    public void onBackClick() {
        getActivity().finish();
    }


    @OnClick(R2.id.news_detail_fav)
    public void onStarClick() {
        // The star request and its trace event are sent only when the account manager reports a
        // logged-in user; otherwise this handler does nothing more.
        if (WSCNAccountManager.sharedInstance().isLogined(getActivity(), true, null)) {
            TraceUtils.onEvent(getContext(), "live_detail_mark");
            mPresenter.putStar(getArguments());
        }

    }

    @Override
    protected NewsLiveDetailPresenter doGetPresenter() {
        // The presenter receives the same arguments Bundle that onStarClick and share read, so
        // "nid" has a single source.
        return new NewsLiveDetailPresenter(getArguments());
    }


    @OnClick(R2.id.news_detail_share)
    public void responseToShare() {
        TraceUtils.onEvent(getContext(), "live_detail_share");
        // If the page already reports loading finished, sharing happens at once; otherwise the
        // page is asked for share data and a 100 ms poll waits for it.
        if (webView.isLoadingFinish()) {
            share();
        } else {
            webView.loadShareData();
            // poll until the page has finished loading the share data, then share
            disposables.add(Observable.interval(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(new Predicate<Long>() {
                        @Override
                        public boolean test(Long aLong) throws Exception {
                            // takeUntil passes the first tick for which this is true and then
                            // completes. If loading finishes at 350 ms, ticks at 100, 200 and 300
                            // ms test false, the 400 ms tick tests true, and the stream completes
                            // then.
                            return webView.isLoadingFinish();
                        }
                    })
                    .subscribe(aLong -> {
                    }, throwable -> {
                    }, () -> {
                        // Sharing runs in the completion callback, not per tick, so it happens
                        // once; an error goes to the empty handler and nothing is shared.
                        share();
                    }));
        }
    }

    private void share() {
        String nid = getArguments().getString("nid");
        // The share text is drawn into an inflated view and rasterised, and the saved JPEG path is
        // what the share entity carries.
        View view = getShareView(webView.getShareContent());
        Bitmap bitmap = QDUtil.convertViewToBitmap(view);
        String imgPath = BitmapUtils.saveBitmapToJpg(getContext(), bitmap);
        ShareEntity entity = new ShareEntityBuilder()
                .setImgPath(imgPath)
                .setTargetUrl("https://newsportal.example/livenews/" + nid + "?ivk=1")
                .isSharePic(true)
                .setSinaDesc("\u83b7\u53d6\u5168\u7403\u5e02\u573a7x24\u5b9e\u65f6\u6eda\u52a8\u64ad\u62a5")
                .create();
        // getContext is cast to Activity, so sharing requires the fragment to be attached to an
        // Activity.
        UmengSocialHelper.startShare((Activity) getContext(), entity, true, null);
    }

    private View getShareView(String shareText) {
        LayoutInflater inflater = LayoutInflater.from(UtilsContextManager.getInstance()
                .getApplication());

        // Inflated with no parent because the view is never shown; it only exists to be converted
        // to a bitmap.
        View view = inflater.inflate(R.layout.global_view_share_text, null);
        new ViewHolder(view).setShareText(shareText);
        return view;
    }

    static class ViewHolder {
        @BindView(R2.id.select_text)
        TextView selectText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setShareText(String text) {
            // Literal backslash-n pairs in the share text become real line breaks. For example,
            // the characters a, \, n, b become "a" and "b" on two lines.
            text = text.replace("\\n", "\n");
            selectText.setText(text);
        }
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_fragment_live;
    }

    @Override
    public void doInitSubViews(View v) {
        super.doInitSubViews(v);
        // Binding must happen first because addListener uses ptrLayout.
        ButterKnife.bind(this, v);
        webView = (WSCNWebView) mViewQuery.findViewById(R.id.wscnWebView);
        // The bridge holds the presenter so calls from the page reach it; setNewsContent later
        // passes the web view to it.
        callBack = new NewsDetailCallBack(mPresenter);
        webView.addMethod(callBack);
        addListener();
    }

    private void addListener() {

        webView.setWebViewClient(new WSCNWebClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                TraceUtils.onEvent(getActivity(), "live_detail_news");
                RouterHelper.open(url, view.getContext());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends the refresh, reveals the web view that loadHtml hid, and dismisses the
                // dialog shown by doInitData or the retry listener.
                ptrLayout.onRefreshComplete();
                webView.setVisibility(View.VISIBLE);
                ((BaseActivity) getActivity()).dismissDialog();
                super.onPageFinished(view, url);
            }

        });

        // Pull to refresh reloads the whole asset page.
        ptrLayout.setRefreshListener(() -> loadHtml());


        // Retry repeats the doInitData path: dialog, page load, and star status for logged-in
        // users only.
        viewManager.setNetErrorListener(v -> {
            ((BaseActivity) getActivity()).showDialog();
            loadHtml();
            if (WSCNAccountManager.sharedInstance().isLogined()) {
                mPresenter.loadStarStatus();
            }
        });

    }

    @Override
    public void doInitData() {
        super.doInitData();
        String netType = TDevice.getCurrentNetworkType();
        // A network type of "UNKNOWN" counts as offline, so nothing is loaded and the error view
        // with its retry listener is shown.
        if (TextUtils.equals(netType, "UNKNOWN")) {
            viewManager.showNetworkErrorView();
        } else {
            ((BaseActivity) getActivity()).showDialog();
            loadHtml();
            if (WSCNAccountManager.sharedInstance().isLogined()) {
                mPresenter.loadStarStatus();
            }
        }
    }


    public void loadHtml() {
        // Kept hidden until onPageFinished shows it again, so a half-loaded page is not seen.
        webView.setVisibility(View.INVISIBLE);
        // just emits on the subscribing thread, so the asset read and the replacement run there;
        // observeOn moves only the load call to the main thread.
        disposables.add(Observable.just("")
                .map(s -> {
                    try {
                        return new String(FileUtil.readInputStream(getResources().getAssets().open("newsnode/appLiveNode.html")), "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                })
                .map(s -> s.replaceAll("#\\{(theme)\\}", SharedPrefsUtil.getIsNightMode() ? "night-theme" : ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The asset folder is used as the base URL so that relative script and style
                    // paths in the HTML resolve to bundled files.
                    webView.loadDataWithBaseURL("file:///android_asset/newsnode/", s, "text/html", "utf-8", null);
                }));


    }

    @Override
    public void onFollowChange(boolean follow) {

    }

    @Override
    public void onStarChange(boolean isStar) {
        // Starred shows the icon_fav glyph in colour day_mode_text_color_1482f0; unstarred shows
        // icon_unfav in day_mode_text_color.
        if (isStar) {
            newsDetailFav.setText(getActivity().getResources().getString(R.string.icon_fav));
            newsDetailFav.setTextColor(ContextCompat.getColor(getActivity(), R.color.day_mode_text_color_1482f0));
        } else {
            newsDetailFav.setText(getActivity().getResources().getString(R.string.icon_unfav));
            newsDetailFav.setTextColor(ContextCompat.getColor(getActivity(), R.color.day_mode_text_color));
        }
    }

    @Override
    public void setFollowStatus(boolean isFollow, String callbackId) {

    }

    @Override
    public void getLiveNewsFailed(int errorCode, String msg) {
        // Error code 600 selects the network error view with its retry; every other code shows the
        // generic load error view.
        if (errorCode == 600) {
            viewManager.showNetworkErrorView();
        }
        else {
            viewManager.showLoadErrorView();
        }
    }

    @Override
    public void login() {
        // The boolean result is discarded; only the account manager's side effects for this
        // activity matter here.
        WSCNAccountManager.sharedInstance().isLogined(getActivity(), true, null);
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending poll or asset callbacks from reaching the web view after
        // it is destroyed.
        disposables.dispose();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void setNewsContent() {
        // The content view is shown before the bridge pushes data into the web view.
        viewManager.showContentView();
        callBack.setData(webView);
    }
}
