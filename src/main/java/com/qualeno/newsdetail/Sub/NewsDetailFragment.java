/*
 * Shows a news article whose body is rendered in a WebView from an HTML template bundled in the
 * assets. The presenter is built from the fragment arguments and reports back through the callback
 * methods this fragment implements. A NewsDetailCallBack bridge is registered on the WebView, and
 * setNewsContent and setNewsAd hand the WebView to it; page requests are answered by their
 * callback ids. Pull-to-refresh and the network-error retry both reload the data, record a page
 * view and reload the template. Account changes are relayed to the page, and the fragment opens
 * the comment, share, font and selection-share dialogs.
 */
package com.qualeno.newsdetail.Sub;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.global.dialog.FontDialogFragment;
import com.qualeno.global.model.news.NewsDetailEntity;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.file.FileUtil;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.system.TDevice;
import com.qualeno.helper.utils.text.StringUtils;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.R2;
import com.qualeno.newsdetail.Sub.jsfunction.NewsDetailCallBack;
import com.qualeno.newsdetail.Sub.presenter.NewsDetailFragmentPresenter;
import com.qualeno.newsdetail.Sub.view.NewsDetailFragmentCallBack;
import com.qualeno.newsdetail.Sub.widget.NewsDetailNestScrollView;
import com.qualeno.newsdetail.Sub.widget.PreviewShareDialogFragment;
import com.qualeno.newsdetail.Sub.widget.WeexNewsDetailBottomView;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.webview.Widget.WSCNWebClient;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.Widget.WebViewCompat;
import com.qualeno.webview.javascript.JsBridge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailFragment extends BaseFragment<NewsDetailFragmentCallBack, NewsDetailFragmentPresenter> implements NewsDetailFragmentCallBack, Observer {


    @BindView(R2.id.ptrLayout)
    PullToRefreshAdapterView ptrLayout;

    @BindView(R2.id.stickySV)
    NewsDetailNestScrollView stickySV;

    @BindView(R2.id.weex_detail_bottom_view)
    WeexNewsDetailBottomView weexNewsDetailBottomView;

    /**
     * Created in doInitData and registered on the WebView; setNewsContent and setNewsAd rely on
     * doInitData having run first.
     */
    private NewsDetailCallBack callBack;

    /**
     * Created lazily and reused across showFontDialog calls.
     */
    FontDialogFragment fontDialogFragment;
    private PreviewShareDialogFragment previewShareDialogFragment;

    public WSCNWebView webView;

    /**
     * The comment dialog currently open; it is cleared on dismiss, so the next opening builds a
     * new one with the current arguments.
     */
    private CommentDialogFragment fragment;


    @Override
    protected NewsDetailFragmentPresenter doGetPresenter() {
        return new NewsDetailFragmentPresenter(getArguments());
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_fragment_main;
    }

    @Override
    public void doInitSubViews(View parent) {
        super.doInitSubViews(parent);
        ButterKnife.bind(this, parent);
        // Paired with removeObserver in onDestroy; while registered, update relays account changes
        // to the page.
        ObserverManger.getInstance().registerObserver(this, AccountEventIds.ACCOUNT_STATE_CHANGED);
        // Looked up before setListener, which installs the web client on it.
        webView = (WSCNWebView) mViewQuery.findViewById(R.id.wscnWebView);
        setListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // comment_parent and comment_icon both open the full comment list with all of the article
        // arguments; shareBtn and share_icon both share.
        if (id == R.id.comment_parent){
            Bundle bundle = new Bundle();
            bundle.putAll(getArguments());
            ActivityHelper.startActivity(getActivity(), NewsCommentActivity.class,bundle);
        } else if (id == R.id.backBtn) {
            getActivity().finish();
        } else if (id == R.id.shareBtn) {
            this.responseToShare();
        } else if (id == R.id.edit_comment_textview_layout) {
           showCommentDialog();
        }else if (id == R.id.comment_icon) {
            Bundle bundle = new Bundle();
            bundle.putAll(getArguments());
            ActivityHelper.startActivity(getActivity(), NewsCommentActivity.class,bundle);
        }else if (id == R.id.share_icon) {
            this.responseToShare();
        }
    }

    public void responseToShare() {
        // Does nothing until setNewsEntity has stored an article.
        if (newsDetailEntity != null) {
            String shareTitle = newsDetailEntity.title;
            String shareContent = newsDetailEntity.content_short;
            // The summary falls back to the body: a 120-character body gives its first 50
            // characters, a 30-character body is used whole, and an empty or null body is passed
            // on unchanged.
            if (TextUtils.isEmpty(shareContent)) {
                if (!TextUtils.isEmpty(newsDetailEntity.content) && newsDetailEntity.content.length() > 50) {
                    shareContent = newsDetailEntity.content.substring(0, 50);
                } else {
                    shareContent = newsDetailEntity.content;
                }
            }
            String imageUrl = newsDetailEntity.image_uri;
            // The link target is the mobile article page, keyed by the 'nid' argument.
            String target = "https://m.article.example/mobile/article/" + getArguments().getString("nid");
            ShareEntity shareEntity = new ShareEntityBuilder()
                    .setImageUrl(imageUrl)
                    .setShareContent(shareContent)
                    .setShareTitle(shareTitle)
                    .setTargetUrl(target)
                    .create();
            Bundle bundle = new Bundle();
            bundle.putParcelable("shareEntity", shareEntity);
            // The share entity travels as a Parcelable in the bundle given to the router's share
            // route.
            RouterHelper.open("wscn://qualeno.com/share", getContext(), bundle);
        }
    }

    private void setListener() {
        weexNewsDetailBottomView.setmListener(this);
        webView.setWebViewClient(new WSCNWebClient() {
            // When WebView calls this request-based overload, every link goes to the router,
            // without the open_in_browser check done in the string overload.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                RouterHelper.open(request.getUrl().toString(), view.getContext());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Spaces are removed before matching, so 'open_in_browser = 1' also opens an
                // external browser; returning true stops the WebView from navigating by itself.
                if (url.replaceAll(" ", "").contains("open_in_browser=1")){
                    ActivityHelper.intentWeBrowser(getActivity(), url);
                }else{
                    RouterHelper.open(url, view.getContext());
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends any pull-to-refresh animation and makes the WebView visible once a page
                // finishes loading.
                ptrLayout.onRefreshComplete();
                super.onPageFinished(view, url);
                webView.setVisibility(View.VISIBLE);
            }
        });

        // Refresh and the error-view retry run the same three steps: reload the data passing true,
        // record a page view, and reload the template.
        ptrLayout.setRefreshListener(() -> {
            mPresenter.loadData(true);
            mPresenter.pageView();
            loadHtml();
        });
        viewManager.setNetErrorListener(v -> {
            mPresenter.loadData(true);
            mPresenter.pageView();
            loadHtml();
        });
    }


    @Override
    public void doInitData() {
        super.doInitData();
        // The bridge must exist before any presenter callback reaches setNewsContent or setNewsAd.
        callBack = new NewsDetailCallBack(mPresenter);
        webView.addMethod(callBack);
        // When the network type is unknown, only the error view is shown; its retry listener, set
        // in setListener, starts loading later.
        if (TextUtils.equals(TDevice.getCurrentNetworkType(), "UNKNOWN")) {
            viewManager.showNetworkErrorView();
            return;
        }
        ((BaseActivity) getActivity()).showDialog();
        loadHtml();
        mPresenter.pageView();
    }


    public void loadHtml() {
        // There is no subscribeOn, so the asset read and the placeholder swap run on the calling
        // thread; only delivery to the WebView moves to the main thread.
        Observable.just("").map(s -> {
            try {
                InputStream is = getResources().getAssets().open("newsnode/appNode.html");
                byte[] buffer = FileUtil.readInputStream(is);
                s = new String(buffer, "UTF-8");
                return s;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }).map(s -> {
            // Each '#{theme}' placeholder becomes 'night-theme' in night mode and is removed
            // otherwise; for example, class="#{theme}" becomes class="" in day mode.
            return s.replaceAll("#\\{(theme)\\}", SharedPrefsUtil.getIsNightMode() ? "night-theme" : "");
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {

            // The base URL points at the asset folder, so relative links in the template resolve
            // to bundled files.
            webView.loadDataWithBaseURL("file:///android_asset/newsnode/", data, "text/html", "utf-8", null);
        });
    }

    /**
     * The last article passed to setNewsEntity; it is null until then and is read by the share and
     * follow actions.
     */
    NewsDetailEntity newsDetailEntity;

    @Override
    public void setNewsContent() {
        viewManager.showContentView();

        ((BaseActivity) getActivity()).dismissDialog();
        // Hands the WebView to the bridge so that it can put the loaded article into the page.
        callBack.setData(webView);
    }

    @Override
    public void setNewsEntity(NewsDetailEntity entity) {
        viewManager.showContentView();
        this.newsDetailEntity = entity;
        weexNewsDetailBottomView.bindData(entity);
    }

    @Override
    public void setNewsAd() {
        callBack.setExtra(webView);
    }

    @Override
    public void setStarStatus(boolean isCollected, String callbackId) {
        JSONObject object = new JSONObject();
        try {
            object.put("isCollected", isCollected);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Answers a page request: the JS callback with the given id receives a success bridge JSON
        // that carries isCollected.
        webView.loadJavaScript(callbackId, JsBridge.getBridgeJson(true, object));
    }

    @Override
    public void getNewsDetailFailed(int code, String msg) {
        ((BaseActivity) getActivity()).dismissDialog();
        // 600: network not available
        if (code == 600) {
            viewManager.showNetworkErrorView();
            return;
        }
        viewManager.showLoadErrorView();
    }

    @Override
    public void showFontDialog() {
        if (fontDialogFragment == null) {
            fontDialogFragment = new FontDialogFragment();
        }

        // The listener is set again on every call, not only when the dialog is created; only the
        // font size is used.
        fontDialogFragment.setFontChangeListener((fontType, fontSize) -> {
            responseToChangeFont(fontSize);
        });
        // The isAdded check keeps repeated taps from showing the same fragment twice.
        if (!fontDialogFragment.isAdded()) {
            fontDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }

    }

    @Override
    public void onFollowChange(boolean isFollowed) {
        // Only following opens the author push-toggle route; unfollowing does nothing here.
        if (isFollowed) {
            Bundle b = new Bundle();
            b.putString("authorId", newsDetailEntity.author.id);
            RouterHelper.open("wscn://qualeno.com/author/push/toggle", getActivity(), b);
        }
    }

    private void responseToChangeFont(int fontSize) {
        JSONObject object = new JSONObject();
        try {
            object.put("data", fontSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();
        // A font size of 18 gives the script window.changeFont({"data":18}).
        String script = String.format("window.changeFont(%s)", json);
        WebViewCompat.loadJsFunction(webView, script);
    }

    @Override
    public void setFollowStatus(boolean isFollowed, String callbackId) {
        JSONObject object = new JSONObject();
        try {
            object.put("isFollowed", isFollowed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webView.loadJavaScript(callbackId, JsBridge.getBridgeJson(true, object));
    }

    @Override
    public void login() {
        // Only the account manager call itself is wanted here; its boolean result is ignored.
        WSCNAccountManager.sharedInstance().isLogined(getActivity(), true, null);
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        // Balances the registration in doInitSubViews, so account events stop reaching this
        // fragment.
        ObserverManger.getInstance().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onFmReceiver(String action, int type) {

    }

    @Override
    public void update(int event, Object... object) {
        // Account changes are relayed by calling the page's global notify function; any other
        // event id is ignored.
        if (event == AccountEventIds.ACCOUNT_STATE_CHANGED) {
            WebViewCompat.loadJsFunction(webView, "window.__YutaNotifyDataChange()");
        }
    }

    public void responseToShareText() {
        // evaluateJavascript needs API 19, so on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("getValue()", selectText -> {
                // The callback value is the JSON encoding of what getValue() returns, so a JS
                // string arrives quoted and is decoded to plain text here.
                showShareDialog(JSON.parseObject(selectText, String.class));
            });
        }
    }

    private void showShareDialog(String selectText) {
        if (previewShareDialogFragment == null) {
            previewShareDialogFragment = new PreviewShareDialogFragment();
        }

        // The arguments are replaced only while the dialog is not showing, so each opening carries
        // the current selection and article.
        if (!previewShareDialogFragment.isAdded()) {
            Bundle pressData = new Bundle();
            pressData.putParcelable("newsDetailEntity", newsDetailEntity);
            pressData.putString("selectText", selectText);
            previewShareDialogFragment.setArguments(pressData);
            previewShareDialogFragment.show(getFragmentManager(), null);
        }

    }

    public void responseToCopy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The result is JSON-encoded (see above); the clipboard gets the text itself.
            webView.evaluateJavascript("getValue()", value -> StringUtils.copyToClipboard(JSON.parseObject(value, String.class)));
        }
    }

    public void showCommentDialog(){
        // Uses a replyId of 0 and an empty hint.
        showCommentDialog(0,"");
    }

    public void showCommentDialog(int replyId,String hint){
        // Returns without showing anything unless the account manager reports a logged-in user.
        if (!WSCNAccountManager.sharedInstance().isLogined(getContext(),true,null)){
            return;
        }

        // While an earlier dialog is still alive, it keeps its original replyId and hint; new
        // values apply only after dismissal has cleared the field.
        if (fragment == null){
            fragment = new CommentDialogFragment();
            Bundle bundle = new Bundle();
            if (getArguments() != null) {
               bundle.putAll(getArguments());
            }
            bundle.putString("hint",hint);
            bundle.putInt("replyId",replyId);
            fragment.setArguments(bundle);
            fragment.setResponseListener(new ResponseListener<CommentEntity>() {
                // Errors are ignored here; the dialog stays open with its text.
                @Override
                public void onErrorResponse(int errorCode, String msg) {

                }

                @Override
                public void onSuccess(CommentEntity commentEntity, boolean isFromCache) {
                    MToastHelper.showToast("评论成功");
                }
            });
            // Clearing the reference on dismiss makes the next call build a new dialog.
            fragment.setOnDismissListener(dialog -> fragment = null);

        }
        if (!fragment.isAdded()) {
            fragment.show(getFragmentManager(), "");
        }

    }



}
