package com.qualeno.baseui.widget.endless;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page once the list is scrolled down to within VISIBLE_THRESHOLD rows of its
 * end. One page is asked at a time: the next one only after the row count has grown (the page
 * arrived). Page 0 is the first page (loaded by refresh), so load-more asks 1, 2, ...
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 2;

    private int currentPage = 0;
    // row count when the last page was asked
    private int previousTotal = 0;
    private boolean loading = false;
    // a refresh is under way (between onRefreshLoading and clearPage)
    private boolean refreshing = false;

    public abstract void onLoadMore(int loadingPage);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int totalItemCount = manager.getItemCount();
        int lastVisible = lastVisiblePosition(manager);
        if (loading && totalItemCount > previousTotal) {
            loading = false;
        }
        if (!loading && totalItemCount > 0 && lastVisible >= totalItemCount - 1 - VISIBLE_THRESHOLD) {
            loading = true;
            previousTotal = totalItemCount;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        return -1;
    }

    /**
     * A refresh finished: paging starts again after the first page.
     */
    public void clearPage() {
        refreshing = false;
        currentPage = 0;
        previousTotal = 0;
        loading = false;
    }

    /**
     * The asked page (or the refresh) failed: it is asked again on the next scroll.
     */
    public void loadingError() {
        if (refreshing) {
            refreshing = false;
            loading = false;
            previousTotal = 0;
        } else if (loading) {
            loading = false;
            if (currentPage > 0) {
                currentPage--;
            }
        }
    }

    /**
     * A refresh started: no page is asked until it finishes (clearPage).
     */
    public void onRefreshLoading() {
        refreshing = true;
        loading = true;
        previousTotal = Integer.MAX_VALUE;
    }
}
