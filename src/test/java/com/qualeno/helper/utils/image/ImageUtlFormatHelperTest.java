package com.qualeno.helper.utils.image;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUtlFormatHelperTest {
    private static final String IMG = "https://img.example/a/b.jpg";

    @Test
    public void thumbnailFitsAndFactoryCropsWhenBothSidesAreGiven() {
        assertEquals(IMG + "?imageView2/2/w/720", ImageUtlFormatHelper.formatImageWithThumbnail(IMG, 720, 0));
        assertEquals(IMG + "?imageView2/2/w/560/h/840", ImageUtlFormatHelper.formatImageWithThumbnail(IMG, 560, 840));
        assertEquals(IMG + "?imageView2/1/w/560/h/840", ImageUtlFormatHelper.formatImageFactory(IMG, 560, 840));
        assertEquals(IMG + "?imageView2/2/w/640", ImageUtlFormatHelper.formatImageFactory(IMG, 640, 0));
    }

    @Test
    public void leavesAddressesItCannotResizeAlone() {
        assertEquals("", ImageUtlFormatHelper.formatImageFactory("", 640, 0));
        assertEquals("file:///sdcard/a.jpg", ImageUtlFormatHelper.formatImageFactory("file:///sdcard/a.jpg", 640, 0));
        assertEquals(IMG + "?token=1", ImageUtlFormatHelper.formatImageWithThumbnail(IMG + "?token=1", 640, 0));
        assertEquals(IMG, ImageUtlFormatHelper.formatImageFactory(IMG, 0, 0));
    }

    @Test
    public void viewSizeComesFromLayoutOrScreen() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(330, 225));
        assertEquals(IMG + "?imageView2/1/w/330/h/225", ImageUtlFormatHelper.formatImage(IMG, view));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        assertEquals(IMG + "?imageView2/2/w/" + screen, ImageUtlFormatHelper.formatImage(IMG, view));
    }
}
