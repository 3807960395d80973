/*
 * Controls the splash screen. It schedules a move to the next screen after a fixed delay and,
 * unless Util.isPayment() is true, loads splash ads and hands each one to the view. Construction
 * starts the 3000 ms countdown and cancel stops it. jump clears any pending message before
 * posting, so at most one JUMP is queued.
 */
package com.qualeno.alien.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.qualeno.advertisement.ad.SplashAdApi;
import com.qualeno.advertisement.model.ad.AdEntity;
import com.qualeno.advertisement.model.ad.AdListEntity;
import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.alien.view.SplashCallBack;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.Util;
import com.qualeno.rpc.ResponseListener;

public class SplashPresenter extends BasePresenter<SplashCallBack> {

    private static final long SPLASH_DELAY_MILLIS = 3000L;
    private static final int JUMP = 1003;

    private AdEntity mEntity;
    // Leaves the splash screen once the delayed JUMP message arrives
    private Handler handler = new Handler(message -> {
        if (message.what == JUMP) {
            try {
                getViewRef().intent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    });

    public SplashPresenter() {
        jump(SPLASH_DELAY_MILLIS);
    }

    private void jump(long delay) {
        cancel();
        handler.sendEmptyMessageDelayed(JUMP, delay);
    }


    /**
     * After this only a new jump call would post JUMP again, so the screen no longer leaves on its
     * own.
     */
    public void cancel() {
        handler.removeMessages(JUMP);
    }

    public void loadData() {
        if (Util.isPayment())
            return;
        new SplashAdApi(new ResponseListener<AdListEntity>() {
            @Override
            public void onSuccess(AdListEntity adListEntity, boolean isCache) {
                // An ad whose inner entity is missing waits for an observer callback and the rest
                // bind at once; both paths keep this response's cache flag.
                for (AdEntity adEntity : adListEntity.getResults()) {
                    if (adEntity.getIvankaAdEntity() == null) {
                        adEntity.registerDataSetObserver(() -> {
                            onDataBind(adEntity, isCache);
                        });
                    } else {
                        onDataBind(adEntity, isCache);
                    }
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String message) {

            }
        }).start();
    }

    /**
     * kind "h5" sets the H5 flag passed to showAd. Any exception, including a missing inner
     * entity, is printed and that ad is skipped.
     */
    private void onDataBind(AdEntity adEntity, boolean isCache) {
        try {
            boolean isH5 = TextUtils.equals(adEntity.kind, "h5");
            IvankaAdEntity ivankaAdEntity = adEntity.getIvankaAdEntity().getIvankaAdEntity();
            // Only fresh responses count as an impression
            if (!isCache) {
                ivankaAdEntity.onImpression();
            }
            getViewRef().showAd(ivankaAdEntity, isH5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
