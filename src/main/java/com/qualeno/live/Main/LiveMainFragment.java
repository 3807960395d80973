/*
 * Concrete live tab screen that builds its pages from a channel list loaded by the presenter.
 * loadChannelSuccess keeps channels of type 0 and 1 and turns them into calendar and live pages
 * with matching titles. It installs them through initAdapter and then applies any routing extras
 * to pick the start page. The kept channel list stays index-aligned with the pages, so page
 * selection and the icon clicks look up the channel type at the current pager index. That type
 * decides which toolbar icons show and what a click does.
 */
package com.qualeno.live.Main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.kronos.router.IFragmentInject;
import com.kronos.router.RouterInject;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.global.dialog.FontDialogFragment;
import com.qualeno.global.widget.FontView;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.live.R;
import com.qualeno.live.subview.inter.IChangeTextType;
import com.qualeno.live.subview.model.LiveChannelEntity;
import com.qualeno.live.subview.ui.CalendarFragment;
import com.qualeno.live.subview.ui.LiveFragment;
import com.qualeno.live.subview.websocket.LiveWebSocket;
import com.qualeno.live.subview.widget.CalendarSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveMainFragment extends LiveMainBaseFragment implements IFragmentInject {

    /**
     * Created once and reused; its listener is reset each time it opens.
     */
    private FontDialogFragment mFontDialog;
    private CalendarSelectDialog calendarSelectDialog;
    /**
     * Page fragments in pager order, filled by getFragmentAndTitles and cleared on destroy.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Null until the first channel list arrives, so the base class must not build its tabs before
     * then.
     */
    private String[] titles;
    /**
     * Kept channels in the same order as the pages, so entry i describes page i.
     */
    private ArrayList<LiveChannelEntity> selectedChannel = new ArrayList<>();

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Starts with the icons a type 1 page uses, before any channel has loaded.
        leftIcon.setVisibility(View.GONE);
        leftIcon2.setVisibility(View.GONE);
        rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Starts the channel load; the result comes back through loadChannelSuccess.
        mPresenter.loadData();
    }

    @Override
    protected View getRealContentView() {
         return viewManager.getWithOutParentView();
    }

    @Override
    public String[] getTitles() {
        return titles;
    }

    @Override
    public List<BaseFragment> getListFragment() {
        return fragments;
    }

    @OnClick(R.id.live_left_iconview)
    public void responseToLeft() {
        // Before any channel loads there is no entry to match the current page, so the click does
        // nothing.
        if (selectedChannel.isEmpty()) {
            return;
        }
        int currentPosition = mViewPager.getCurrentItem();
        // Type 0 marks a calendar page, so the date action applies only there.
        if (selectedChannel.get(currentPosition).type == 0) {
            if (mFragmentPagerAdapter == null) {
                return;
            }
            Fragment currentFragment = (Fragment) mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
            if (currentFragment != null && currentFragment instanceof CalendarFragment) {
                ((CalendarFragment) currentFragment).responseToDate();
            }
        }

    }

    @OnClick(R.id.live_left_iconview2)
    public void responseToLeft2() {
        showCalendarDialog();

    }

    private void showCalendarDialog() {
        if (calendarSelectDialog == null) {
            calendarSelectDialog = new CalendarSelectDialog();
        }
        // Reuses one dialog instance, shows it on the manager from getFragmentManager with an
        // empty tag, and records a tracking event on each open.
        calendarSelectDialog.show(getFragmentManager(), "");
        TraceUtils.onEvent(getActivity(), "calendar_interaction", "details", "筛选");
    }

    @OnClick(R.id.live_right_iconview)
    protected void responseToRight() {
        if (mFragmentPagerAdapter == null) {
            return;
        }
         // Passes the current page; only pages that implement IChangeTextType open the font
         // dialog.
         changeFont((Fragment) mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem()));

    }

    void changeFont(Fragment currentFragment) {
        if (currentFragment instanceof IChangeTextType) {
            if (mFontDialog == null) {
                mFontDialog = new FontDialogFragment();
            }
            // The listener is replaced on each open, so font changes go to the page that was
            // current when the dialog opened.
            mFontDialog.setFontChangeListener((newPos, oldPos) -> {
                if (currentFragment instanceof IChangeTextType) {
                    ((IChangeTextType) currentFragment).changeType(newPos);
                }
            });
            // Showing is skipped when the dialog is already added, and the host context must be an
            // AppCompatActivity to supply its fragment manager.
            if (!mFontDialog.isAdded() && getContext() instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) getContext();
                mFontDialog.show(activity.getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    protected void setTabPosition(int position) {
        if (selectedChannel.isEmpty()) {
            return;
        }
        int type = selectedChannel.get(position).type;
        // Only types 0 and 1 are kept, and any other value would leave the icons as they were; for
        // example, selecting a type 0 page shows both left icons and hides the right one.
        switch (type) {
            case 0:
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon2.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.GONE);
                break;
            case 1:
                leftIcon.setVisibility(View.GONE);
                leftIcon2.setVisibility(View.GONE);
                rightIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    private FontView.OnFontChangedListener changedListener = new FontView.OnFontChangedListener() {
        @Override
        public void fontSizeChanged(int newPos, int oldPos) {

        }
    };

    //跳转到该界面，展示哪个fragment
    @Override
    public void Inject(Bundle extras) {
        // Bundle.getInt returns 0 when the key is absent, so the pager then goes to the first
        // page.
        int fragmentIndex = extras.getInt("fragmentIndex");
        mViewPager.setCurrentItem(fragmentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connects the shared socket each time the fragment resumes.
        LiveWebSocket.getInstance().connection();
    }

    @Override
    public void loadChannelSuccess(ArrayList<LiveChannelEntity> list) {
        // Clearing first means a repeat load replaces the kept channels instead of appending to
        // them.
        selectedChannel.clear();
        for (LiveChannelEntity entity : list) {
            // Only types 0 and 1 get a page, so other entries are not kept.
            if (entity.type == 0 || entity.type == 1) {
                selectedChannel.add(entity);
            }
        }
        // Titles and fragments are rebuilt before initAdapter, which reads them through getTitles
        // and getListFragment.
        getFragmentAndTitles();
        initAdapter();
        // Runs once the pager has its pages, because Inject moves the pager.
        RouterInject.Inject(this, getArguments());
    }

    private void  getFragmentAndTitles() {
        // A new array sized to the kept channels; for example, three kept channels give three
        // titles and three pages.
        titles = new String[selectedChannel.size()];
        fragments.clear();
        for (int i = 0; i < selectedChannel.size(); i++) {
            LiveChannelEntity entity = selectedChannel.get(i);
            titles[i] = entity.display_name;
            if (entity.type == 0) {
                CalendarFragment fragment = new CalendarFragment();
                fragments.add(fragment);
            } else if (entity.type == 1) {
                LiveFragment fragment = new LiveFragment();
                Bundle bundle = new Bundle();
                // Only live pages receive their channel, under the key channel.
                bundle.putParcelable("channel", entity);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }

    }

    @Override
    public int doGetContentViewId() {
        return R.layout.live_fragment_main;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops page references when the fragment is destroyed; titles and kept channels stay.
        fragments.clear();
    }
}
