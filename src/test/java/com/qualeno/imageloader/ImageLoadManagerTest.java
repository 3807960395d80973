package com.qualeno.imageloader;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/** The avatar URL the app computes for a WscnImageView reaches Fresco's controller, drawn as a circle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoadManagerTest {

    @Test
    public void avatarUrlReachesFrescoControllerAsCircle() {
        Application app = RuntimeEnvironment.getApplication();
        ImageLoaderInit.init(app, new OkHttpClient());
        WscnImageView avatar = new WscnImageView(app);
        avatar.setLayoutParams(new ViewGroup.LayoutParams(96, 96));
        // As UserViewDelegate loads the user's avatar.
        String url = ImageUtlFormatHelper.formatImage("https://img.example/u/7.png", avatar);

        ImageLoadManager.loadCircleImage(url, avatar, 0, 2);

        assertTrue(avatar.getController().isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(url).build()));
        assertTrue(avatar.getHierarchy().getRoundingParams().getRoundAsCircle());
    }
}
