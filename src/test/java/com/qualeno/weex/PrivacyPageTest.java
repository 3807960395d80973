package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import com.qualeno.alien.Root.MainActivity;
import com.qualeno.server.BackendServer;
import com.qualeno.setting.Main.PrivacyTermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The privacy row of the user tab opens the privacy terms, one paragraph a section. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class PrivacyPageTest {

    @Test
    public void privacyPageShowsItsParagraphs() throws Exception {
        BackendServer server = AppDriver.newProcess();
        try {
            Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            AppDriver.nextStarted(3000);
            ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
            assertTrue(AppDriver.await(() -> main.findViewById(com.qualeno.find.R.id.privacy) != null));
            main.findViewById(com.qualeno.find.R.id.privacy).performClick();
            Intent next = AppDriver.nextStarted(1000);
            assertEquals(PrivacyTermsActivity.class.getName(), next.getComponent().getClassName());
            TextView content = AppDriver.open(next).findViewById(com.qualeno.setting.R.id.content);
            String[] paragraphs = content.getText().toString().split("\n\n");
            assertEquals(7, paragraphs.length);
            assertEquals("一、信息的收集：您注册账号、登录、评论和收藏时，我们会保存您提供的手机号、邮箱、昵称等信息。", paragraphs[2]);
        } finally {
            AppDriver.closeAll();
            server.stop();
        }
    }
}
