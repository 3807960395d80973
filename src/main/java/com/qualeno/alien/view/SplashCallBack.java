/*
 * Declares the splash screen's calls to show an ad or navigate onward.
 */
package com.qualeno.alien.view;

import com.qualeno.advertisement.model.ad.IvankaAdEntity;

public interface SplashCallBack {

      void showAd(IvankaAdEntity entity, boolean init);

      void intent();
}
