package com.qualeno.share;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

/** The hand-written R classes carry fixed numbers; each must name the resource of the same name in the app's table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedIdsTest {
    /** aapt v1 can't pin these four (it wants attr as type 0x01); see README. */
    private static final List<String> UNPINNABLE = Arrays.asList("anim/umeng_socialize_slide_in_from_bottom",
            "anim/umeng_socialize_slide_out_from_bottom", "attr/metaButtonBarButtonStyle", "attr/metaButtonBarStyle");

    @Test
    public void pinnedNumbersNameTheirResources() throws Exception {
        check(com.qualeno.share.R.class);
        check(com.yalantis.cameramodule.R.class);
    }

    private static void check(Class<?> r) throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : r.getDeclaredClasses()) {
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field f : type.getDeclaredFields()) {
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                String name = type.getSimpleName() + "/" + f.getName();
                if (UNPINNABLE.contains(name)) {
                    continue;
                }
                String actual = res.getResourceTypeName(f.getInt(null)) + "/" + res.getResourceEntryName(f.getInt(null)).replace('.', '_');
                assertEquals(r.getName(), name, actual);
            }
        }
    }
}
