package com.qualeno.imageloader;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/** An avatar URL given to a WscnImageView reaches Fresco's controller, drawn as a circle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoadManagerTest {

    @Test
    public void avatarUrlReachesFrescoControllerAsCircle() {
        Application app = RuntimeEnvironment.getApplication();
        ImageLoaderInit.init(app, new OkHttpClient());
        WscnImageView avatar = new WscnImageView(app);
        // As UserCommentAdapter builds it.
        String url = "https://img.example/u/7.png" + "!app.avatar";

        ImageLoadManager.loadCircleImage(url, avatar, 0, 0);

        assertTrue(avatar.getController().isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(url).build()));
        assertTrue(avatar.getHierarchy().getRoundingParams().getRoundAsCircle());
    }
}
