/*
 * Reads the user names saved in shared preferences and passes third-party login on to the social
 * helper.
 */
package com.qualeno.account.main.presenter;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.account.main.view.IAccountPresenter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.share.UmengSocialHelper;

import java.util.ArrayList;

public class AccountPresenter extends BasePresenter<IAccountPresenter> {

    private static String USER_KEY = "user_name";
    private ArrayList<String> mListusers;

    public AccountPresenter() {
        mListusers = new ArrayList<>();
    }

    /**
     * Returns the presenter's own list rather than a copy, so each call clears and refills a list
     * that callers may still hold. For example, a stored size of 2 reads user_0 and user_1, and a
     * missing entry becomes an empty string.
     */
    public ArrayList<String> currentUsers() {
        mListusers.clear();
        int user_size = SharedPrefsUtil.getInt(USER_KEY, "size", 0);
        for (int x = 0; x < user_size; x++) {
            mListusers.add(SharedPrefsUtil.getString(USER_KEY, "user_" + x, ""));
        }
        return mListusers;
    }


    public void doThirdLogin(Activity activity, SHARE_MEDIA media, ThirdLoginListener listener) {
        UmengSocialHelper.thridLogin(activity, media, listener);
    }


}
