/*
 * Gives the platform-choice pager its two tab titles: create a new account, and bind an existing
 * one.
 */
package com.qualeno.account.sub.presenter;

import com.qualeno.account.sub.view.IChoosePlatform;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChoosePlatformPresenter extends BasePresenter<IChoosePlatform> {

    public BaseFragmentAdapter<BaseFragment> setAdapterData(ArrayList<BaseFragment> fragments, BaseFragmentAdapter<BaseFragment> fragmentAdapter) {
        // Titles are matched to fragments by position, so the fragments list must follow this same
        // order.
        List<String> titles = Arrays.asList("创建新帐号", "绑定已有帐号");
        fragmentAdapter.configData(titles, fragments);
        return fragmentAdapter;
    }

}
