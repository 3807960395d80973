/*
 * Supplies a ViewPager with two fixed header pages that are inflated once and reused, exposing the
 * avatar, name and description widgets as public fields so callers can fill them directly.
 */
package com.qualeno.author.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.qualeno.author.R;
import com.qualeno.imageloader.WscnImageView;

import java.util.ArrayList;
import java.util.List;

public class AuthorHeadAdapter extends PagerAdapter {
    public WscnImageView imgAvatar;
    public TextView tvUserName, tvDesc1, tvDesc2;
    /**
     * Index 0 holds the first header layout and index 1 the second; pager positions index straight
     * into this list.
     */
    List<View> views = new ArrayList<>();

    public AuthorHeadAdapter(Context context) {
        views.add(LayoutInflater.from(context).inflate(R.layout.author_head_layout1, null));
        views.add(LayoutInflater.from(context).inflate(R.layout.author_head_layout2, null));
        imgAvatar = views.get(0).findViewById(R.id.img_avatar);
        tvUserName = views.get(0).findViewById(R.id.username_textview);
        tvDesc1 = views.get(0).findViewById(R.id.detail_textview1);
        tvDesc2 = views.get(1).findViewById(R.id.detail_textview2);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in the list after removal, so a later instantiateItem can add the same
        // instance back.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
