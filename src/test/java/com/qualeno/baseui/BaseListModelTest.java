package com.qualeno.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import com.qualeno.global.model.follow.AuthorListEntity;
import com.qualeno.global.model.follow.child.AuthorEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseListModelTest {

    private static AuthorEntity author(String id) {
        AuthorEntity entity = new AuthorEntity();
        entity.user = new AuthorEntity.UserEntity();
        entity.user.user_id = id;
        return entity;
    }

    @Test
    public void nextPageSkipsHeldItemsAndClearStartsOver() {
        AuthorListEntity list = new AuthorListEntity();
        list.setResults(new ArrayList<>(Arrays.asList(author("1"), author("2"))));
        list.setupDataMap();
        list.next_cursor = "c2";
        list.setTouchEnd(true);

        // the second page repeats author 2 (the list moved on the server meanwhile)
        list.addList(Arrays.asList(author("2"), author("3")));
        assertEquals(3, list.getResults().size());
        assertEquals("3", list.getResults().get(2).getUniqueId());

        list.clear();
        assertEquals("", list.getNextCursor());
        assertFalse(list.isTouchEnd());
    }
}
