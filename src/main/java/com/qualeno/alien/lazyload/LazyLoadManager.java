package com.qualeno.alien.lazyload;

import com.kronos.router.Router;
import com.qualeno.account.AccountRouterInit;
import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.RegisterActivity;
import com.qualeno.account.main.dialog.BindMobileRunnable;
import com.qualeno.alien.Root.MainActivity;
import com.qualeno.alien.application.WallApplication;
import com.qualeno.alien.factory.ErrorCodeFactory;
import com.qualeno.alien.jsfunction.CameraCallBack;
import com.qualeno.alien.jsfunction.LoadCallBack;
import com.qualeno.alien.jsfunction.ShareCallBack;
import com.qualeno.alien.jsfunction.ShowCallBack;
import com.qualeno.alien.jsfunction.WebViewCallBack;
import com.qualeno.author.AuthorRouterInit;
import com.qualeno.author.main.AuthorMainActivity;
import com.qualeno.author.main.AuthorPushToggleRunnable;
import com.qualeno.global.activity.ImagesGalleryActivity;
import com.qualeno.global.router.GlobalRouterInit;
import com.qualeno.global.share.ShareBoardRunnable;
import com.qualeno.global.share.ShareHelper;
import com.qualeno.live.LiveFragmentInit;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.newsdetail.Main.NewsLiveDetailActivity;
import com.qualeno.newsdetail.NewsCommentCallBack;
import com.qualeno.newsdetail.NewsDetailFragmentInit;
import com.qualeno.newsdetail.NewsDetailRouterInit;
import com.qualeno.newsmain.Main.NewsMainFragmentConstants;
import com.qualeno.setting.Main.DebugActivity;
import com.qualeno.setting.Main.DeveloperActivity;
import com.qualeno.setting.Main.FadeBackRunnalbe;
import com.qualeno.setting.Main.MarketRefreshActivity;
import com.qualeno.setting.Main.PrivacyTermsActivity;
import com.qualeno.setting.Main.SettingActivity;
import com.qualeno.setting.Main.ShowModeActivity;
import com.qualeno.topic.TopicRouter;
import com.qualeno.topic.main.TopicActivity;
import com.qualeno.rpc.VolleyQueue;
import com.qualeno.webview.javascript.JsMethodManager;

/**
 * Start-up wiring of the modules: every @BindRouter class and module route, every fragment key,
 * and the JS objects every web view offers.
 */
public class LazyLoadManager {

    public LazyLoadManager(WallApplication application) {
        initAccount(application);
        initRouter();
        initFragmentRouter();
        initJsMethod();
    }

    /**
     * The account store, and what rpc (below account) needs from the app: token and error actions.
     */
    private void initAccount(WallApplication application) {
        WSCNAccountManager.sharedInstance().init(application);
        VolleyQueue.getInstance().init(application,
                () -> WSCNAccountManager.sharedInstance().getCurrentAccountToken(), new ErrorCodeFactory());
    }

    private void initRouter() {
        // global
        Router.register(MainActivity.class, ImagesGalleryActivity.class, ShareBoardRunnable.class);
        // the gallery's other schemes, opened by live items
        Router.map("router://newsapp.example/imagegallery", ImagesGalleryActivity.class);
        Router.map("app://media.example/imagegallery", ImagesGalleryActivity.class);
        // the platform tiles of the share board
        ShareHelper.init();
        GlobalRouterInit.routerInit();
        // account
        Router.register(LoginActivity.class, RegisterActivity.class, BindMobileRunnable.class);
        AccountRouterInit.routerInit();
        // author
        Router.register(AuthorMainActivity.class, AuthorPushToggleRunnable.class);
        AuthorRouterInit.routerInit();
        // newsdetail
        Router.register(NewsDetailActivity.class, NewsCommentActivity.class, NewsLiveDetailActivity.class,
                NewsCommentCallBack.class);
        NewsDetailRouterInit.routerInit();
        // topic
        Router.register(TopicActivity.class);
        // setting
        Router.register(SettingActivity.class, DebugActivity.class, DeveloperActivity.class,
                MarketRefreshActivity.class, PrivacyTermsActivity.class, ShowModeActivity.class, FadeBackRunnalbe.class);
    }

    private void initFragmentRouter() {
        NewsMainFragmentConstants.setFragmentRouter();
        LiveFragmentInit.setFragmentRouter();
        NewsDetailFragmentInit.setFragmentRouter();
        TopicRouter.initRouter();
    }

    private void initJsMethod() {
        JsMethodManager manager = JsMethodManager.getInstance();
        manager.addMethod(WebViewCallBack.class);
        manager.addMethod(ShareCallBack.class);
        manager.addMethod(ShowCallBack.class);
        manager.addMethod(LoadCallBack.class);
        manager.addMethod(CameraCallBack.class);
    }

    /**
     * Low memory: routes, fragment keys and JS objects are needed for the whole process, so
     * nothing is dropped.
     */
    public void onDestroy() {
    }
}
