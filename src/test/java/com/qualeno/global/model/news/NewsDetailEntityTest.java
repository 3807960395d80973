package com.qualeno.global.model.news;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The article page gets content with each content_args key replaced by its media HTML. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsDetailEntityTest {

    @Test
    public void contentArgsKeysBecomeTheirHtml() {
        NewsDetailEntity entity = JSON.parseObject("{\"id\":\"7\",\"content\":\"<p>a</p>[IMG1]<p>b</p>[X]\","
                + "\"content_args\":{\"[IMG1]\":{\"type\":\"image\",\"src\":\"http://img/1.png\",\"width\":100,\"height\":50},"
                + "\"[X]\":{\"type\":\"poll\",\"placeholder\":\"(投票)\"}}}", NewsDetailEntity.class);
        assertEquals("<p>a</p><img  width=100 height=50 src=\"http://img/1.png\"/><p>b</p>(投票)", entity.getRealContent());
    }
}
