/*
 * Runs the launch screen. Once views are bound, doInitData asks SplashPresenter to load, and the
 * activity then answers through its two SplashCallBack methods. intent() opens MainActivity.
 * showAd either hands the ad, as a JSON string, to a full-screen H5 page stacked over
 * MainActivity, or shows the ad image with a skip button. Every exit (skip, intent, ad tap, H5
 * hand-off) goes through finishActivity, which cancels the presenter before the splash screen
 * finishes.
 */
package com.qualeno.alien.Root;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.qualeno.advertisement.activity.FullScreenH5Activity;
import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.alien.R;
import com.qualeno.alien.presenter.SplashPresenter;
import com.qualeno.alien.view.SplashCallBack;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.DoubleClickHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.system.WindowHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SplashActivity extends BaseActivity<SplashCallBack, SplashPresenter> implements SplashCallBack {
    @BindView(R.id.logo_splash)
    ImageView logoSplash;
    @BindView(R.id.iv_splash_ad)
    WscnImageView ivSplashAd;
    @BindView(R.id.iv_jump)
    ImageView ivJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowHelper.toggleLightStatusBar(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.medusa_activity_splash;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Fills the three @BindView fields from the window. It must come before the listener below
        // is set, or ivJump would still be null.
        ButterKnife.bind(this);
        ivJump.setOnClickListener(v -> jump());
        // A transparent placeholder keeps the ad area blank over the logo while the ad image
        // loads.
        ivSplashAd.getHierarchy().setPlaceholderImage(new ColorDrawable(Color.TRANSPARENT));
    }

    private void jump() {
        intent();
    }

    @Override
    protected SplashPresenter doGetPresenter() {
        return new SplashPresenter();
    }


    @Override
    public void doInitData() {
        super.doInitData();
        // mPresenter is the instance that doGetPresenter returned.
        mPresenter.loadData();
    }


    /**
     * Records the click, then starts MainActivity before opening the landing page, so the landing
     * page sits on top and going back from it reaches MainActivity. landing_browser chooses
     * between the external browser and RouterHelper for the same landing_uri.
     */
    private void onClick(IvankaAdEntity entity) {
        entity.onClick();
        ActivityHelper.startActivity(this, MainActivity.class);
        DoubleClickHelper.cleanDownTime();
        if (entity.landing_browser) {
            ActivityHelper.intentWeBrowser(this, entity.landing_uri);
        } else {
            RouterHelper.open(entity.landing_uri, this);
        }
        finishActivity();
    }

    @Override
    public void showAd(IvankaAdEntity ad, boolean isTalkingData) {
        if (isTalkingData) {
            // There is no subscribeOn, so the JSON serialization runs on the calling thread.
            // observeOn only moves the activity launch onto the main thread.
            Observable.just(ad).map(JSON::toJSONString).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                Intent main = new Intent(this, MainActivity.class);
                Intent h5 = new Intent(this, FullScreenH5Activity.class);
                h5.putExtra("data", data);
                // startActivities puts the last intent on top, so the H5 page shows first and
                // MainActivity is left underneath it.
                Intent intents[] = {main, h5};
                startActivities(intents);
                finishActivity();
            });
        } else {
            ivSplashAd.setVisibility(View.VISIBLE);
            ImageLoadManager.loadImage(ImageUtlFormatHelper.formatImageWithThumbnail(ad.getFirstImageResource().uri, 720, 0), ivSplashAd, 0);
            ivJump.setVisibility(View.VISIBLE);
            // Tapping the image takes the ad path in onClick. Tapping ivJump takes the plain
            // intent() path.
            ivSplashAd.setOnClickListener((view) -> onClick(ad));
            ivJump.setVisibility(View.VISIBLE);
            splashAd("自产");
        }
    }

    @Override
    public void intent() {
        ActivityHelper.startActivity(this, MainActivity.class);
        // Finishing here drops the splash screen from the back stack, so back from MainActivity
        // does not return to it.
        finishActivity();
    }

    private void finishActivity() {
        mPresenter.cancel();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Keep
    private void splashAd(String str) {

    }

    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }
}
