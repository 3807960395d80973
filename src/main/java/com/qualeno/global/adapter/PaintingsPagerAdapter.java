package com.qualeno.global.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.qualeno.global.activity.GestureSetup;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.ProgressResponseListener;

/**
 * One zoomable picture per page. Drags pass to the pager when the picture is not zoomed in.
 */
public class PaintingsPagerAdapter extends PagerAdapter {
    private final ViewPager mViewPager;
    private final String[] mImages;
    private final GestureSetup mGestureSetup;

    public PaintingsPagerAdapter(ViewPager viewPager, String[] images, GestureSetup gestureSetup) {
        this.mViewPager = viewPager;
        this.mImages = images;
        this.mGestureSetup = gestureSetup;
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final GestureImageView imageView = new GestureImageView(container.getContext());
        if (mGestureSetup != null) {
            mGestureSetup.onSetupGestureView(imageView);
        }
        imageView.getController().enableScrollInViewPager(mViewPager);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoadManager.loadBitmap(mImages[position], new ProgressResponseListener<Bitmap>() {
            @Override
            public void onComplete(Bitmap bitmap) {
                imageView.post(() -> imageView.setImageBitmap(bitmap));
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
