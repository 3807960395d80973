package com.qualeno.alien.lazyload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kronos.router.Router;
import com.qualeno.account.AccountRouterInit;
import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountInfoEntity;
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
import com.qualeno.global.api.ServerAPI;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.global.router.GlobalRouterInit;
import com.qualeno.global.share.ShareBoardRunnable;
import com.qualeno.global.share.ShareHelper;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.live.LiveFragmentInit;
import com.qualeno.messagecenter.sub.CollectionActivity;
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
import com.qualeno.rpc.ResponseListener;
import com.qualeno.rpc.VolleyQueue;
import com.qualeno.webview.javascript.JsMethodManager;

/**
 * Start-up wiring of the modules: every @BindRouter class and module route, every fragment key,
 * and the JS objects every web view offers. It also hands each login and logout on to the screens.
 */
public class LazyLoadManager implements Observer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // the token the screens last heard of
    private String token;

    /**
     * The profile of a new login is fetched first: syncUserInfo keeps it with the account (screenName, AVATAR,
     * accountExtra), where the screens read it once they hear of the login.
     */
    private final ResponseListener<AccountInfoEntity> profileSynced = new ResponseListener<AccountInfoEntity>() {
        @Override
        public void onSuccess(AccountInfoEntity data, boolean isCache) {
            // after the sync has served its listeners: a screen that hears of the login syncs again
            mainHandler.post(() -> ObserverManger.getInstance().notifyObserver(AccountEventIds.ACCOUNT_STATE_CHANGED));
        }

        // a failed sync changed no account, so nobody needs to hear of it
        @Override
        public void onErrorResponse(int code, String message) {
        }
    };

    public LazyLoadManager(WallApplication application) {
        initServer();
        initAccount(application);
        initRouter();
        initFragmentRouter();
        initJsMethod();
    }

    /**
     * The host the developer screen chose (its "isRelease" switch), before anything picks one.
     */
    private void initServer() {
        ServerAPI.setIsRelease(SharedPrefsUtil.getBoolean("isRelease", ServerAPI.isRelease()));
    }

    /**
     * The account store, and what rpc (below account) needs from the app: token and error actions.
     */
    private void initAccount(WallApplication application) {
        ObserverManger.getInstance().registerObserver(this, AccountEventIds.UPDATE_LAZYLOADMANAGER_MSG);
        WSCNAccountManager.sharedInstance().init(application);
        token = WSCNAccountManager.sharedInstance().getCurrentAccountToken();
        VolleyQueue.getInstance().init(application,
                () -> WSCNAccountManager.sharedInstance().getCurrentAccountToken(), new ErrorCodeFactory());
    }

    /**
     * UPDATE_LAZYLOADMANAGER_MSG: the accounts changed. Handled once the change is done (a login removes the old
     * account, adds the new one and only then gives it its token), and only when the token changed.
     */
    @Override
    public void update(int eventID, Object... params) {
        mainHandler.post(() -> {
            WSCNAccountManager accounts = WSCNAccountManager.sharedInstance();
            String current = accounts.getCurrentAccountToken();
            if (TextUtils.equals(current, token)) {
                return;
            }
            token = current;
            if (accounts.isVirtualLogin()) {
                accounts.syncUserInfo(profileSynced);
            } else {
                ObserverManger.getInstance().notifyObserver(AccountEventIds.ACCOUNT_STATE_CHANGED);
            }
        });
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
        // messagecenter
        Router.register(CollectionActivity.class);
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
