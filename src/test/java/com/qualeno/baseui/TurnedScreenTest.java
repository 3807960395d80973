package com.qualeno.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.dialog.LoadingDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * A screen made again when the device turns: it shows the pages it makes anew, and no loading
 * dialog of the earlier screen's request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TurnedScreenTest {

    /** A screen with a pager of two pages, made anew in each onCreate as the app's screens do. */
    public static class PagerScreen extends FragmentActivity {
        BaseFragmentAdapter<Fragment> adapter;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ViewPager pager = new ViewPager(this);
            pager.setId(android.R.id.tabcontent);
            setContentView(pager);
            adapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
            adapter.configData(Arrays.asList(new Fragment(), new Fragment()));
            pager.setAdapter(adapter);
        }
    }

    @Test
    public void turnedPagerHoldsOnlyItsNewPages() {
        ActivityController<PagerScreen> screen = Robolectric.buildActivity(PagerScreen.class).setup();
        ShadowLooper.idleMainLooper();

        screen.recreate();
        ShadowLooper.idleMainLooper();

        BaseFragmentAdapter<Fragment> adapter = screen.get().adapter;
        assertEquals(Arrays.asList(adapter.getItem(0), adapter.getItem(1)),
                screen.get().getSupportFragmentManager().getFragments());
    }

    @Test
    public void loadingDialogOfTurnedScreenCloses() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new LoadingDialogFragment().show(screen.get().getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        screen.recreate();
        ShadowLooper.idleMainLooper();

        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
