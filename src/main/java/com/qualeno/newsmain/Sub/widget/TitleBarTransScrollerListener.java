/*
 * Fades a title bar's background in as a RecyclerView scrolls through its first 200dp. On each
 * scroll event the offset becomes a fraction that sets the alpha of the toolbar color. The offset
 * is capped at 200dp once the first item is off screen. At zero offset the bar gets a gray
 * drawable instead.
 */
package com.qualeno.newsmain.Sub.widget;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.newsmain.R;

public class TitleBarTransScrollerListener extends RecyclerView.OnScrollListener {
    private View titleBar;

    public TitleBarTransScrollerListener(View titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView,
                           int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Calculate the scroll y and apply changes
        int topBannerHeight = ScreenUtils.dip2px(200);
        float scrollY = getScrollY(recyclerView);

        // E.g. 100dp scrolled of 200dp gives 0.5 and alpha round(0.5 * 255) = 128; fractions above
        // 1 are clamped in colorWithAlpha.
        float percent = scrollY * 1.0f / topBannerHeight;
        if (percent != 0) {
            int colorPrimary = ContextCompat.getColor(recyclerView.getContext(), R.color.day_mode_toolbar_color);
            int mixColor = colorWithAlpha(colorPrimary, percent);
            titleBar.setBackgroundColor(mixColor);
        } else {
            titleBar.setBackgroundResource(R.drawable.base_title_bar_gray);
        }
    }

    public int getScrollY(RecyclerView recyclerView) {
        // Requires a LinearLayoutManager, otherwise the cast throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        // Once the first visible item is past position 0, the full 200dp is reported, so the bar
        // stays opaque without measuring larger offsets.
        if (position > 0) {
            return ScreenUtils.dip2px(200);
        }
        return recyclerView.computeVerticalScrollOffset();
    }

    private int colorWithAlpha(int src, float alpha) {
        int baseRed = Color.red(src);
        int baseGreen = Color.green(src);
        int baseBlue = Color.blue(src);
        alpha = alpha >= 1 ? 1 : alpha;
        int alphaColor = Math.round(alpha * 255);
        return Color.argb(alphaColor, baseRed, baseGreen, baseBlue);
    }
}
