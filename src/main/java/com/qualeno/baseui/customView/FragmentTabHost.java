package com.qualeno.baseui.customView;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost whose tabs are fragments: the selected tab's fragment is shown in the container, the
 * others are hidden (kept with their views, so pages they hold in the activity's fragment manager
 * stay in place). A tab's fragment is made the first time the tab is selected, from its class and
 * a copy-free arguments bundle (getArgs()).
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener onTabChangeListener;
    private TabInfo lastTab;
    // Fragments are made only once the host is on screen or reset() has run, so the tabs added
    // while the activity is being created (addTab selects the first one) do not start one early.
    private boolean started;

    public static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        public Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args == null ? new Bundle() : args;
        }

        /**
         * Arguments the fragment is made with; changes count until it is made.
         */
        public Bundle getArgs() {
            return args;
        }
    }

    // Tab contents are the fragments, so each tab gets an empty placeholder view.
    private static class EmptyTabFactory implements TabContentFactory {
        private final Context context;

        EmptyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View view = new View(context);
            view.setMinimumWidth(0);
            view.setMinimumHeight(0);
            return view;
        }
    }

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        ensureHierarchy(context, containerId);
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    // Adds the tab widget and the containers when the layout does not have them.
    private void ensureHierarchy(Context context, int containerId) {
        if (findViewById(android.R.id.tabs) != null) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (findViewById(containerId) == null) {
            FrameLayout container = new FrameLayout(context);
            container.setId(containerId);
            layout.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (findViewById(android.R.id.tabcontent) == null) {
            FrameLayout tabContent = new FrameLayout(context);
            tabContent.setId(android.R.id.tabcontent);
            layout.addView(tabContent, new LinearLayout.LayoutParams(0, 0, 0));
        }
        TabWidget tabWidget = new TabWidget(context);
        tabWidget.setId(android.R.id.tabs);
        tabWidget.setOrientation(TabWidget.HORIZONTAL);
        layout.addView(tabWidget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0));
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new EmptyTabFactory(context));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);
        // a fragment kept by the manager (e.g. after a restore) is reused, hidden until selected
        info.fragment = fragmentManager.findFragmentByTag(tag);
        if (info.fragment != null && !info.fragment.isHidden()) {
            fragmentManager.beginTransaction().hide(info.fragment).commitAllowingStateLoss();
        }
        tabs.add(info);
        addTab(tabSpec);
        // A tap on the tab already selected is passed to the tab-change listener too (the screen
        // refreshes that tab); a tap on another tab selects it.
        final int index = tabs.size() - 1;
        View indicator = getTabWidget().getChildTabViewAt(index);
        if (indicator != null) {
            indicator.setOnClickListener(v -> {
                if (index == getCurrentTab()) {
                    if (onTabChangeListener != null) {
                        onTabChangeListener.onTabChanged(tag);
                    }
                } else {
                    setCurrentTab(index);
                }
            });
        }
    }

    public List<TabInfo> getTabs() {
        return tabs;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!started) {
            started = true;
            int index = getCurrentTab();
            if (index >= 0 && index < tabs.size()) {
                switchTo(tabs.get(index));
            }
        }
    }

    /**
     * Selects the tab at index and makes sure its fragment is the one shown.
     */
    public void reset(int index) {
        started = true;
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        if (index != getCurrentTab()) {
            setCurrentTab(index);
        } else {
            switchTo(tabs.get(index));
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        for (TabInfo info : tabs) {
            if (started && info.tag.equals(tabId)) {
                switchTo(info);
                break;
            }
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    private void switchTo(TabInfo newTab) {
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (lastTab != null && lastTab != newTab && lastTab.fragment != null) {
            ft.hide(lastTab.fragment);
        }
        if (newTab.fragment == null) {
            newTab.fragment = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        lastTab = newTab;
        ft.commitAllowingStateLoss();
    }
}
