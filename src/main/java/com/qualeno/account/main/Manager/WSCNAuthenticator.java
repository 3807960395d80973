package com.qualeno.account.main.Manager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.account.main.LoginActivity;

/**
 * Account authenticator whose IBinder is returned by WSCNAccountService in onBind()
 */
public class WSCNAuthenticator extends AbstractAccountAuthenticator {
    private Context mContext;

    //构造器，需要context，我们保存context
    public WSCNAuthenticator(Context context) {
        // The context is kept to build the login intent in getAuthToken.
        super(context);
        this.mContext = context;
    }

    //编辑属性，正常应用不会使用，返回null
    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    //增加账户通常会在android.accounts.AccountManager调用，我们账户系统只能登陆，所以直接addAccountExplicitly添加即可
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        // Accounts are created only via addAccountExplicitly, so system-initiated add is not
        // supported.
        return null;
    }

    //Android系统会通过这个来认证特定账户密码是否正确，正常应用不会调用，返回null
    @Override
    public Bundle confirmCredentials(
            AccountAuthenticatorResponse response, Account account, Bundle options)
            throws NetworkErrorException {
        return null;
    }

    //重点：获取用户的认证token，缓存中有token直接返回，没有token的account，走后面的重新登录逻辑
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) throws NetworkErrorException {

        // A cached token of the requested type is returned directly in the result bundle.
        String password = WSCNAccountManager.sharedInstance().peekAuthToken(account, authTokenType);
        if (TextUtils.isEmpty(password)) {
            WSCNAccountManager.sharedInstance().getPassword(account);
        }

        if (!TextUtils.isEmpty(password)) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, password);
            return result;
        }

        // If we get here, then we couldn't find a cached token - so we
        // need to re-prompt the user for their credentials. We do that by creating
        // an intent for LoginActivity.
        final Intent intent = new Intent(mContext, LoginActivity.class);
        // The response is passed along so the launched component can report its result back to
        // AccountManager.
        intent.putExtra("accountAuthenticatorResponse", response);
        final Bundle bundle = new Bundle();
        // A KEY_INTENT result tells AccountManager to start this intent instead of returning a
        // token.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    //系统发现account的密码modifications，token改变等会调用，我们没有这样的逻辑，返回null
    @Override
    public Bundle updateCredentials(
            AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
            throws NetworkErrorException {
        return null;
    }

    //获取auth token的lable，我们没有，所以没有的就返回null
    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    // This call is used to query whether the Authenticator supports specific features. We don't
    // expect to get called, so we always return false (no) for any queries.
    @Override
    public Bundle hasFeatures(
            AccountAuthenticatorResponse response, Account account, String[] features)
            throws NetworkErrorException {
        final Bundle result = new Bundle();
        // Every feature query answers no, so feature-filtered lookups match no accounts.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
