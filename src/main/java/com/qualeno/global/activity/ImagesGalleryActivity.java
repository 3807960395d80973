/*
 * Pages through a list of image URLs in a ViewPager and keeps a "current / total" indicator in
 * step with the selected page. The URL array and start index come from the intent extras, read in
 * doInitData after the views have been bound. The download button checks storage permission, loads
 * the current page's image as a bitmap and saves it to the camera folder. A denied storage request
 * is answered with a toast.
 */
package com.qualeno.global.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.kronos.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.R;
import com.qualeno.global.adapter.PaintingsPagerAdapter;
import com.qualeno.helper.utils.file.BitmapUtils;
import com.qualeno.helper.utils.file.FileUtil;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.system.PermissionUtils;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.ProgressResponseListener;

/**
 * Registers this screen with the router under the gallery URL, so it can be opened by that link.
 */
@BindRouter(urls = "wscn://qualeno.com/imagegallery")
public class ImagesGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private TextView indicator;
    private IconView download;
    String[] images;

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        viewPager = (ViewPager) findViewById(R.id.paintings_view_pager);
        indicator = (TextView) mViewQuery.findViewById(R.id.indicator);
        download = (IconView) mViewQuery.findViewById(R.id.downLoad);
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.view_pager_margin));
        // A tap is ignored while isSaving is true, or when the storage permission check fails. The
        // permission check uses REQUEST_CODE_STORAGE, so its answer arrives in
        // onRequestPermissionsResult.
        download.setOnClickListener(view -> {
            if (isSaving) {
                return;
            }
            if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_STORAGE)) {
                return;
            }
            // The URL is taken from the page showing at the moment of the tap. The bitmap is saved
            // only when loading completes.
            ImageLoadManager.loadBitmap(images[viewPager.getCurrentItem()], new ProgressResponseListener<Bitmap>() {
                @Override
                public void onComplete(Bitmap data) {
                    FileUtil.saveBitmapToCamera(ImagesGalleryActivity.this, data);
                }
            });
        });

    }

    private String saveFile(Bitmap bitmap) {
        return BitmapUtils.saveBitmapToJpg(this, bitmap);
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The extras must include a "images" string array. Without extras, getExtras returns null
        // and the next line throws.
        Bundle bundle = getIntent().getExtras();
        images = bundle.getStringArray("images");
        int position = bundle.getInt("index");
        viewPager.setAdapter(new PaintingsPagerAdapter(viewPager, images, new GestureSetup()));
        viewPager.addOnPageChangeListener(this);
        // The indicator is also set by hand below, because selecting page 0 on a fresh pager gives
        // no page-selected callback. For index 2 of 5 images it reads "3 / 5".
        viewPager.setCurrentItem(position);
        String indicatorText = TextUtil.format("%d / %d", position + 1, viewPager.getAdapter().getCount());
        indicator.setText(indicatorText);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.global_activity_images;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so the indicator adds one. Page 0 of 4 shows "1 / 4".
        String indicatorText = TextUtil.format("%d / %d", position + 1, viewPager.getAdapter().getCount());
        indicator.setText(indicatorText);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        try {
            if (requestCode == REQUEST_CODE_STORAGE) {
                // An empty result array, as from a cancelled request, throws here and is caught
                // below.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    MToastHelper.showToast("取消权限请求");
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Request code shared by the permission check and the result handler.
     */
    public static final int REQUEST_CODE_STORAGE = 250;

    /**
     * Only read by the download listener, where true makes a tap do nothing.
     */
    private boolean isSaving;

}
