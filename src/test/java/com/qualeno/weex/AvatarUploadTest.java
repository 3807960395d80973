package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TabWidget;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.qualeno.alien.Root.MainActivity;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/** 我的 → avatar → profile → pick → crop → upload to the storage server (the replacement at its fixed host name). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class AvatarUploadTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
        server.stop();
    }

    @Test
    public void croppedAvatarReachesStorageProfileAndUserTab() throws Exception {
        String uid = server.addAccount("13800000021", "secret21");
        AppDriver.login("13800000021", "secret21");
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "用户" + uid) != null));
        root.findViewById(com.qualeno.find.R.id.img_avatar_icon).performClick();
        Activity profile = AppDriver.open(AppDriver.nextStarted(1000));

        // the gallery hands back a red picture
        profile.findViewById(com.qualeno.account.R.id.headPic).performClick();
        Intent pick = AppDriver.nextStarted(1000);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
        Intent cropIntent = AppDriver.nextStarted(1000);
        Activity crop = AppDriver.open(cropIntent);
        crop.findViewById(com.qualeno.account.R.id.btn_ok).performClick();
        assertTrue(AppDriver.await(crop::isFinishing));
        shadowOf(profile).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // the profile shows the cropped picture at once
        WscnImageView headImg = profile.findViewById(com.qualeno.account.R.id.headImg);
        Uri cropped = Uri.fromFile(new File(shadowOf(crop).getResultIntent().getStringExtra("path")));
        assertTrue(headImg.getController().isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(cropped).build()));

        String avatar = server.baseUrl() + "/files/avatar-" + uid + "-1.png";
        assertTrue(AppDriver.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /apiv1/user/info/update"))));
        AppDriver.nextStarted(1000);
        BufferedImage stored = ImageIO.read(new URL(avatar));
        // the square crop of the red picture
        assertEquals(stored.getWidth(), stored.getHeight());
        int rgb = stored.getRGB(0, 0);
        assertTrue((rgb >> 16 & 0xff) > 240 && (rgb >> 8 & 0xff) < 16 && (rgb & 0xff) < 16);

        profile.finish();
        AppDriver.backTo(main);
        WscnImageView tabAvatar = root.findViewById(com.qualeno.find.R.id.img_avatar_icon);
        String shown = ImageUtlFormatHelper.formatImage(avatar, tabAvatar);
        assertTrue(AppDriver.await(() -> tabAvatar.getController().isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(shown).build())));
    }
}
