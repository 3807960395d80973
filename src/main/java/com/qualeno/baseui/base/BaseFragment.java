package com.qualeno.baseui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qualeno.baseui.manager.LoadViewManager;

/**
 * Base page, same hooks as BaseActivity. The presenter lives from onCreate to onDestroy; each
 * view runs doInitSubViews, doInitData, doAfter, then doLazyLoad once the page is visible to the
 * user (userVisibleHint set and not hidden), once per view.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment implements View.OnClickListener {
    protected P mPresenter;
    protected ViewQuery mViewQuery;
    protected LoadViewManager viewManager;
    // doLazyLoad already ran for the current view
    private boolean isLazyLoaded;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doBefore(savedInstanceState);
        mPresenter = doGetPresenter();
        if (mPresenter != null) {
            mPresenter.attachViewRef((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewManager = new LoadViewManager(inflater.getContext(), doGetContentViewId());
        View view = getRealContentView();
        mViewQuery = new ViewQuery(view, this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLazyLoaded = false;
        doInitSubViews(view);
        afterInitSubViews();
        doInitData();
        doAfter();
        checkLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLazyLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.detachViewRef();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (changed && getView() != null) {
            visibleChange(isVisibleToUser);
        }
        checkLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getView() != null) {
            visibleChange(!hidden);
        }
        checkLazyLoad();
    }

    private void checkLazyLoad() {
        if (!isLazyLoaded && getView() != null && getUserVisibleHint() && !isHidden()) {
            isLazyLoaded = true;
            doLazyLoad();
        }
    }

    public void doBefore(Bundle savedInstanceState) {
    }

    public int doGetContentViewId() {
        return 0;
    }

    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    protected P doGetPresenter() {
        return null;
    }

    public void doInitSubViews(View view) {
    }

    // Runs right after the subclass's doInitSubViews (list pages set their adapter here).
    void afterInitSubViews() {
    }

    public void doInitData() {
    }

    public void doAfter() {
    }

    /**
     * First moment the page's view is visible to the user; runs once per view.
     */
    public void doLazyLoad() {
    }

    /**
     * The page became visible (true) or hidden (false) after its view was made.
     */
    protected void visibleChange(boolean isVisible) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Closes this page: removes it from the fragment manager that holds it.
     */
    public void dismiss() {
        if (isAdded() && !getParentFragmentManager().isDestroyed()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
