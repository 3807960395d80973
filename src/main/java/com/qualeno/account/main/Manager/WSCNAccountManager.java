/*
 * Wraps the platform AccountManager as a lazily created singleton that keeps the signed-in user as
 * one account of ACCOUNT_TYPE, with the session token stored as a full-access auth token and
 * profile fields stored as account user data. init must run first, because nearly every method
 * goes through the manager field. setAccountEntity replaces any current account with a new one,
 * and the getters read fields from whichever account getCurrentAccount returns. syncUserInfo
 * refreshes those fields from the server, passes the result to queued listeners and may open the
 * bind-mobile page. Login checks depend on the stored token, and isLogined also rejects accounts
 * whose user_type is virtual.
 */
package com.qualeno.account.main.Manager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kronos.volley.NetworkResponse;
import com.kronos.volley.VolleyError;
import com.qualeno.account.R;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.request.UserMeRequest;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.helper.utils.ResourceUtils;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.protocol.ErrorCode;
import com.qualeno.helper.utils.router.DoubleClickHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.rpc.ResponseListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Account系统管理类，含设置和获取用户信息的接口
 */

public final class WSCNAccountManager {
    private static WSCNAccountManager sharedInstance;
    /**
     * Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000, which fits in an int, so the
     * multiplication does not overflow before widening to long.
     */
    private final long timeCheck = 7 * 24 * 60 * 60 * 1000;
    /**
     * Holds the time the bind-mobile page was last opened, persisted under BIND_MOBILE_TAG so the
     * seven-day throttle survives restarts; logout and clear reset it to 0.
     */
    private long timeMills;
    /**
     * Holds callers waiting on the in-flight syncUserInfo request; all of them are answered by
     * that one request and then dropped in doFinally.
     */
    private List<ResponseListener<AccountInfoEntity>> listenerList = new ArrayList<>();

    public final static String ACCOUNT_TYPE = ResourceUtils.getResStringFromId(R.string.app_account_type);
    public final static String AUTHTOKEN_TYPE_FULL_ACCESS = "Full access";
    public final static String AUTHTOKEN_TYPE_READ_ONLY = "Read only";

    public final static String ACCOUNT_NAME = "qualeno";
    public final static String ACCOUNT_AVATAR = "AVATAR";
    public final static String ACCOUNT_MOBILE = "MOBILE";
    public final static String ACCOUNT_JOIN_TIME = "TIME";

    public static final String USER_TYPE = "user_type";
    public static final String BALANCE_COMMISSION = "commission";
    public static final String WITHDRAW_LIMIT = "withdrawal_limit";
    public static final String IS_BIND_ALIPAY = "is_bind_alipay";
    public static final String ALIPAY_USERNAME = "alipay_username";

    /**
     * Stays null until init runs, and methods that dereference it directly fail before then.
     */
    public AccountManager manager;

    private static final String AES_KEY = "YOUR_AES_KEY";
    /**
     * Holds the running user-info request; while it is not disposed, further syncUserInfo calls
     * only queue their listener.
     */
    private Disposable disposable;
    private String BIND_MOBILE_TAG = "bindMobile";


    public static WSCNAccountManager sharedInstance() {
        if (sharedInstance == null) {
            synchronized (WSCNAccountManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new WSCNAccountManager();
                }
            }
        }
        return sharedInstance;
    }

    private Context mContext;

    private WSCNAccountManager() {
        timeMills = SharedPrefsUtil.getLong(BIND_MOBILE_TAG);
    }


    /**
     * The listener uses a null handler, so it runs on the main thread, and updateImmediately is
     * true, so it also fires once right away; after that it posts UPDATE_LAZYLOADMANAGER_MSG on
     * every account add or remove.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        manager = AccountManager.get(mContext);
        manager.addOnAccountsUpdatedListener(new OnAccountsUpdateListener() {
            @Override
            public void onAccountsUpdated(Account[] accounts) {
                ObserverManger.getInstance().notifyObserver(AccountEventIds.UPDATE_LAZYLOADMANAGER_MSG, "");
            }
        }, null, true);
    }


    /**
     * 设置AccountEntity数据
     *
     * @param mobile 手机号码
     * @param data
     */
    public void setAccountEntity(String mobile, AccountEntity data) {

        // Builds the name as apptype_uid and falls back to "wscn" and the current millisecond
        // time, so app_type empty with uid "42" gives "wscn_42".
        final String accountName = TextUtil.format("%s_%s", TextUtils.isEmpty(data.app_type) ? "wscn" : data.app_type, TextUtils.isEmpty(data.uid) ? (System.currentTimeMillis() + "") : data.uid);
        final String userType = TextUtils.isEmpty(data.user_type) ? "wscn" : data.user_type;
        // Only one account of the type is kept: an existing one is removed first, and the new
        // account is added inside the removal callback so the add happens after the removal
        // finishes.
        final Account currentAccount = getCurrentAccount();
        if (currentAccount != null) {
            manager.removeAccount(currentAccount, new AccountManagerCallback<Boolean>() {
                @Override
                public void run(AccountManagerFuture<Boolean> future) {
                    // The account must be added before setAuthToken, which builds an equal Account
                    // from the same name and type and writes the token and user_type onto it.
                    addAccountExplicitly(accountName, TextUtils.isEmpty(mobile) ? "" : mobile, data.userBundle());
                    //保存token至AccountManager
                    setAuthToken(accountName, AUTHTOKEN_TYPE_FULL_ACCESS, data.token, userType);
                }
            }, null);
        } else {
            addAccountExplicitly(accountName, TextUtils.isEmpty(mobile) ? "" : mobile, data.userBundle());
            //保存token至AccountManager
            setAuthToken(accountName, AUTHTOKEN_TYPE_FULL_ACCESS, data.token, userType);
        }

    }


    public void syncUserInfo() {
        syncUserInfo(null);
    }

    public void syncUserInfo(ResponseListener<AccountInfoEntity> listener) {
        // Runs only when some token is stored; with no token the listener is never called or
        // queued.
        if (isVirtualLogin()) {
            if (listener != null && !listenerList.contains(listener)) {
                listenerList.add(listener);
            }
            // Deduplicates concurrent calls: a second caller joins listenerList and gets its
            // answer from the request already running.
            if (disposable != null && !disposable.isDisposed()) {
                return;
            }

            disposable = new UserMeRequest()
                    .observable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (listenerList != null) {
                            listenerList.clear();
                        }
                    })
                    .subscribe(r -> {
                        Bundle bundle = r.userBundle();
                        // Each response field is written as text onto the current account, so a
                        // null value is stored as the string "null".
                        for (String key : bundle.keySet()) {
                            manager.setUserData(getCurrentAccount(), key, String.valueOf(bundle.get(key)));
                        }
                        if (isLogined()) {
                            if (TextUtils.isEmpty(r.mobile)) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Shows the bind page at most once per seven days. After logout,
                                // timeMills is 0, so the difference is huge and the page opens on
                                // the first sync that finds no mobile.
                                if (currentTimeMillis - timeMills > timeCheck) {
                                    RouterHelper.open("wscn://qualeno.com/user/bindMobile");
                                    timeMills = System.currentTimeMillis();
                                    SharedPrefsUtil.saveLong(BIND_MOBILE_TAG, timeMills);
                                }

                            }
                        }

                        for (ResponseListener<AccountInfoEntity> entityResponseListener : listenerList) {
                            if (entityResponseListener != null) {
                                // The false argument is passed to every listener here.
                                entityResponseListener.onSuccess(r, false);
                            }
                        }


                    }, e -> {
                        e.printStackTrace();
                        // sync() gives a VolleyError the server's code and text, or code 600 when
                        // there was no answer
                        NetworkResponse response = e instanceof VolleyError ? ((VolleyError) e).networkResponse
                                : new NetworkResponse(ErrorCode.EMPTYURL, e.getMessage());
                        for (ResponseListener<AccountInfoEntity> entityResponseListener : listenerList) {
                            if (entityResponseListener != null) {
                                entityResponseListener.onErrorResponse(response.statusCode, response.errorResponseString);
                            }
                        }
                    });

        }
    }

    /**
     * Returns the state from before any navigation, so a false result means the login screen was
     * started and the caller should wait for onActivityResult with requestCode. When the router
     * yields no intent, it falls back to a plain open, which sends no result.
     */
    public boolean checkLoginForResult(Activity activity, int requestCode) {
        boolean isLogin = isLogined();
        if (!isLogin) {
            Intent intent = RouterHelper.getIntentFromUrl("wscn://qualeno.com/login", activity);
            if (intent != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                RouterHelper.open("wscn://qualeno.com/login", activity);
            }
        }
        return isLogin;
    }

    /**
     * Calls startActivityForResult on the fragment itself, so the result comes back to the
     * fragment rather than to its activity.
     */
    public boolean checkLoginForResult(Fragment activity, int requestCode) {
        boolean isLogin = isLogined();
        if (!isLogin) {
            Intent intent = RouterHelper.getIntentFromUrl("wscn://qualeno.com/login", activity.getActivity());
            if (intent != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                RouterHelper.open("wscn://qualeno.com/login", activity.getActivity());
            }
        }
        return isLogin;
    }

    /**
     * Counts any stored token as logged in, including virtual users. It opens login only when a
     * context is given and isShowLogin is true, and calls DoubleClickHelper.cleanDownTime first.
     */
    public boolean isVirtualLogin(Context context, boolean isShowLogin, Bundle bundle) {
        String s = getCurrentAccountToken();
        if (TextUtils.isEmpty(s)) {
            if (context != null) {
                if (isShowLogin) {
                    DoubleClickHelper.cleanDownTime();
                    RouterHelper.open("wscn://qualeno.com/login", context, bundle);
                }
            }
            return false;
        }
        return true;
    }

    public boolean isVirtualLogin() {
        String s = getCurrentAccountToken();
        return !TextUtils.isEmpty(s);
    }

    /**
     * Requires a token and a user_type other than "virtual"; a token alone is what isVirtualLogin
     * checks.
     */
    public boolean isLogined() {
        String s = getCurrentAccountToken();
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return isReal();
    }

    public boolean isLogined(Context context, boolean isShowLogin, Bundle bundle) {
        boolean isLogined = isLogined();
        if (!isLogined) {
            if (context != null) {
                if (isShowLogin) {
                    DoubleClickHelper.cleanDownTime();
                    RouterHelper.open("wscn://qualeno.com/login", context, bundle);
                }
            }
        }
        return isLogined;
    }


    /**
     * 获取用户的所有account
     *
     * @return
     */
    public Account[] getAllAccount() {
        return manager.getAccounts();
    }


    public Account[] getAccout(String accountType) {
        return manager.getAccountsByType(accountType);
    }

    /**
     * 添加用户数据
     *
     * @param accountName
     * @param password
     * @param userData
     */
    public void addAccountExplicitly(String accountName, String password, Bundle userData) {
        Account account = new Account(accountName, ACCOUNT_TYPE);
        addAccountExplicitly(account, password, userData);
    }

    /**
     * 添加用户数据
     *
     * @param account
     * @param password
     * @param userData
     */
    public void addAccountExplicitly(Account account, String password, Bundle userData) {
        manager.addAccountExplicitly(account, password, userData);
    }


    /**
     * 获取认证token
     *
     * @param currentActivity
     */
    public void getAuthToken(final Activity currentActivity, String authTokenType, @NonNull AccountManagerCallback<Bundle> callback) {
        // Null features and options let the platform pick an account of ACCOUNT_TYPE. The activity
        // lets it show any prompt, and with a null handler the callback runs on the main thread.
        manager.getAuthTokenByFeatures(ACCOUNT_TYPE, authTokenType, null, currentActivity, null, null, callback, null);
    }

    /**
     * 获取认证token
     *
     * @param currentActivity
     */
    public void getAuthToken(final Activity currentActivity, String authTokenType, @NonNull AccountManagerCallback<Bundle> callback, Handler handler) {
        manager.getAuthTokenByFeatures(ACCOUNT_TYPE, authTokenType, null, currentActivity, null, null, callback, handler);
    }

    /**
     * 获取当前登录用户的account
     *
     * @return
     */
    public Account getCurrentAccount() {
        // Treats the first account of the type as current. Any exception, such as the
        // NullPointerException from calling this before init, is logged and yields null.
        try {
            Account[] accounts = manager.getAccountsByType(ACCOUNT_TYPE);
            if (accounts != null && accounts.length != 0) {
                return accounts[0];
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回当前登录用户的头像路径
     *
     * @return
     */
    public String getCurrentAccountAvatar() {
        Account account = getCurrentAccount();
        return account != null ? manager.getUserData(account, ACCOUNT_AVATAR) : "";
    }

    /**
     * 得到当前用户的手机号
     *
     * @return
     */
    public String getCurrentAccountMobile() {
        Account account = getCurrentAccount();
        // Reads the lowercase key "mobile", which is a different key from ACCOUNT_MOBILE because
        // user-data keys are case-sensitive.
        return account != null ? manager.getUserData(account, "mobile") : "";
    }

    /**
     * 得到当前用户昵称
     *
     * @return
     */
    public String getCurrentDisplayName() {
        Account account = getCurrentAccount();
        return account != null ? manager.getUserData(account, "screenName") : "";
    }

    /**
     * 得到当前用户余额
     *
     * @return
     */
    public String getBalance() {
        Account account = getCurrentAccount();
        // With no account this returns "0", while most other getters return "".
        return account != null ? manager.getUserData(account, "balance") : "0";
    }

    /**
     * 获取用户资讯
     *
     * @return
     */
    public String getNewsletter() {
        Account account = getCurrentAccount();
        return account != null ? manager.getUserData(account, "news_letter") : "";
    }

    /**
     * 改变用户资讯
     *
     * @param newsletter
     */
    public void setNewsletter(String newsletter) {
        Account account = getCurrentAccount();

        if (account != null) {
            manager.setUserData(account, "news_letter", newsletter);
        }
    }

    /**
     * 获取用户佣金余额
     *
     * @return
     */
    public String getCommissionBalance() {
        Account account = getCurrentAccount();
        return account != null ? manager.getUserData(account, "commission") : "";
    }

    /**
     * 获取佣金提现额度
     *
     * @return
     */
    public String getCommissionWithdrawLimit() {
        Account account = getCurrentAccount();
        return account != null ? manager.getUserData(account, "withdrawal_limit") : "";
    }

    /**
     * 是否真实用户
     *
     * @return
     */
    public boolean isReal() {
        Account account = getCurrentAccount();

        // With no account, "virtual" is compared to null and the method returns true; isLogined
        // checks the token first for that reason.
        return !TextUtils.equals("virtual", account != null ? manager.getUserData(account, "user_type") : null);
    }

    /**
     * 是否绑定了支付宝
     *
     * @return
     */
    public boolean isBindAlipay() {
        Account account = getCurrentAccount();

        // Boolean.valueOf gives true only for "true" in any case, and a missing value or missing
        // account gives false.
        return Boolean.valueOf(account != null ? manager.getUserData(account, "is_bind_alipay") : null);
    }

    /**
     * 得到用户创建时间
     *
     * @return
     */
    public String getAccountJoinTime() {
        Account account = getCurrentAccount();
        // With no account the empty string reaches formatDate, fails to parse and yields today's
        // date; a null stored value is returned as null.
        String result = account != null ? manager.getUserData(account, ACCOUNT_JOIN_TIME) : "";
        return result != null ? formatDate(result) : result;
    }

    private String formatDate(String dateTime) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

        try {
            // Long.decode also accepts hex and leading-zero octal. The value is taken as seconds
            // and multiplied by 1000 for Date, so "86400" becomes 86,400,000 ms.
            long date = Long.decode(dateTime);
            return simpleDateFormat.format(new Date(date * 1000));
        } catch (Exception e) {
            // Any unparsable value is shown as the current date instead of failing.
            return simpleDateFormat.format(new Date());
        }

    }


    public void setAuthToken(String accountName, String authTokenType, String token, String userType) {
        Account account = new Account(accountName, ACCOUNT_TYPE);
        // Writes user_type before the token, so isReal sees the type as soon as the token makes
        // the user count as logged in.
        manager.setUserData(account, USER_TYPE, userType);
        manager.setAuthToken(account, authTokenType, token);
    }

    public void setAuthToken(Account account, String authTokenType, String token) {
        manager.setAuthToken(account, authTokenType, token);
    }

    /**
     * 设置密码
     *
     * @param account
     * @param password
     */
    public void setPassword(Account account, String password) {
        manager.setPassword(account, password);
    }

    public void setData(String key, String value) {
        Account user = getCurrentAccount();
        if (user != null) {
            manager.setUserData(user, key, value);
        }
    }

    public String getData(String key) {
        Account user = getCurrentAccount();
        return user != null ? manager.getUserData(user, key) : null;
    }


    public String peekAuthToken(Account account, String authTokenType) {
        // Returns the cached token without any prompt or network call, or null if none is stored.
        return manager.peekAuthToken(account, authTokenType);
    }

    /**
     * 获取当前用户的认证token
     */
    public String getCurrentAccountToken() {
        Account curAccount = getCurrentAccount();
        if (curAccount == null) return null;
        // This full-access token is the single signal behind isVirtualLogin and isLogined.
        return manager.peekAuthToken(curAccount, AUTHTOKEN_TYPE_FULL_ACCESS);
    }

    public String getCurrentAccountUserId() {
        Account curAccount = getCurrentAccount();
        if (curAccount == null) return null;
        return manager.getUserData(curAccount, "userId");
    }

    /**
     * 是否是新用户
     */
    public boolean isNewUser() {
        Account curAccount = getCurrentAccount();
        if (curAccount == null) return false;
        String value = manager.getUserData(curAccount, "is_new");
        // The check is exact and case-sensitive, so only the stored text "true" marks a new user.
        return TextUtils.equals("true", value);
    }

    /**
     * 获取当前用户密码
     *
     * @param account
     * @return
     */
    public String getPassword(Account account) {
        return manager.getPassword(account);
    }

    public void removeCurrentAccount() {
        Account account = getCurrentAccount();
        if (account == null) return;
        // On API 22 and above removal happens at once. Older versions use the asynchronous
        // removeAccount with no callback, so the account may still be present right after this
        // returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            manager.removeAccountExplicitly(account);
        } else {
            manager.removeAccount(account, null, null);
        }
    }

    public void logout() {
        // Resetting the throttle lets the bind-mobile prompt appear on the first sync after the
        // next login.
        timeMills = 0;
        SharedPrefsUtil.saveLong(BIND_MOBILE_TAG, timeMills);
        removeCurrentAccount();
    }

    public void clear() {
        // Resets only the bind-mobile throttle and leaves the account and token in place.
        timeMills = 0;
        SharedPrefsUtil.saveLong(BIND_MOBILE_TAG, timeMills);
    }
}
