package com.qualeno.baseui.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments, with optional page titles. configData may be called
 * before or after the adapter is set on its pager, and again with other fragments.
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private List<F> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private final FragmentManager fm;

    @SuppressWarnings("deprecation")
    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public void configData(List<F> fragments) {
        configData(null, fragments);
    }

    public void configData(List<String> titles, List<F> fragments) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
        this.fragments = fragments == null ? new ArrayList<F>() : fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // A fragment keeps its page id wherever it is in the list, so a new list reuses no other page.
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public Parcelable saveState() {
        ArrayList<String> tags = new ArrayList<>();
        for (F fragment : fragments) {
            tags.add(fragment.getTag());
        }
        Bundle state = new Bundle();
        state.putStringArrayList("pageTags", tags);
        return state;
    }

    // The screen was made again (e.g. turned) with new fragments in the list: the pages the fragment
    // manager restored go.
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (!(state instanceof Bundle)) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        for (String tag : ((Bundle) state).getStringArrayList("pageTags")) {
            Fragment page = fm.findFragmentByTag(tag);
            if (page != null) {
                transaction.remove(page);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
