package com.qualeno.baseui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments, with optional page titles. configData may be called
 * again with other fragments; a notifyDataSetChanged then shows them.
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private List<F> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void configData(List<F> fragments) {
        configData(null, fragments);
    }

    public void configData(List<String> titles, List<F> fragments) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
        this.fragments = fragments == null ? new ArrayList<F>() : fragments;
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
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
