/*
 * Shows a paged comment list for one article and lets a signed-in user post, reply to or delete
 * comments and rate the article. The base recycler activity supplies the adapter, list and view
 * manager. Loading, posting results, deletion and rating all go through CommentPresenter, which is
 * built from the intent extras and reports back through the CommentCallBack methods below. Posting
 * and replying share one CommentDialogFragment held in a field. A rating that needs a login first
 * is stored and resent from onActivityResult.
 */
package com.qualeno.newsdetail.Main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.kronos.router.BindRouter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseRecyclerViewActivity;
import com.qualeno.newsdetail.Main.adapter.CommentAdapter;
import com.qualeno.newsdetail.Main.model.ArticleRatingEntity;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.Main.model.CommentListEntity;
import com.qualeno.newsdetail.Main.presenter.CommentPresenter;
import com.qualeno.newsdetail.Main.view.CommentCallBack;
import com.qualeno.newsdetail.Sub.CommentDialogFragment;
import com.qualeno.rpc.ResponseListener;

@BindRouter(urls = "wscn://qualeno.com/articles/:nid/comments")
public class NewsCommentActivity extends
        BaseRecyclerViewActivity<CommentEntity, CommentCallBack, CommentPresenter>
        implements CommentCallBack, SimpleRatingBar.OnRatingBarChangeListener,
        BaseRecycleAdapter.AdapterItemClickListener<CommentEntity> {
    /**
     * Request code given to checkLoginForResult; onActivityResult compares against it to know the
     * login was started for a rating.
     */
    private int RATINGREQUESTCODE = 300;
    /**
     * Last rating chosen, sent when login returns with RESULT_OK.
     */
    private int cRating;
    /**
     * Tapping this view opens the comment dialog instead of editing in place; it stays null until
     * ButterKnife.bind runs in doInitSubViews.
     */
    @BindView(com.qualeno.newsdetail.R2.id.commentEditText)
    TextView commentEditText;
    /**
     * Dialog that is showing or about to show; its dismiss listener sets this back to null so the
     * next showCommentDialog builds a fresh one with new arguments.
     */
    private CommentDialogFragment fragment;

    @Override
    public void doInitData() {
        super.doInitData();
        // true restarts from the first page; the same call is the retry action when the network
        // error view is tapped.
        mPresenter.loadData(true);
        adapter.setAdapterItemClickListener(this);
        addDecor();
        viewManager.setNetErrorListener(view1 -> mPresenter.loadData(true));

    }

    private void addDecor() {
        // The cast requires CommentAdapter to implement StickyRecyclerHeadersAdapter, otherwise it
        // throws ClassCastException here.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
        recycleView.addItemDecoration(headersDecoration);
    }

    @Override
    public int doGetContentViewId() {
        return com.qualeno.newsdetail.R.layout.news_detail_activity_comment;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // commentEditText is null until this bind runs, so the listener on the next line must come
        // after it.
        ButterKnife.bind(this);
        commentEditText.setOnClickListener((v) -> showCommentDialog());
        findViewById(com.qualeno.newsdetail.R.id.cancel_textview).setOnClickListener(view1 -> finish());

    }


    @Override
    protected CommentPresenter doGetPresenter() {
        // The same intent extras are later copied into the comment dialog's arguments.
        return new CommentPresenter(getIntent().getExtras());
    }


    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new CommentAdapter();
    }

    @Override
    public void onLoadMore(int totalItemsCount) {
        // Unlike onRefresh and the first load, passes false, the flag used for the next page.
        mPresenter.loadData(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(true);
    }

    @Override
    public void onCommentSuccess(CommentEntity data) {
        adapter.notifyDataSetChanged();
        // Adapter positions start after the header views, so getHeadViewSize() is the first row
        // below the headers.
        recycleView.scrollToPosition(adapter.getHeadViewSize());
    }

    @Override
    public void onDeleteSuccess(int position) {
        // The presenter's position counts comments only; adding the header count gives the adapter
        // row, e.g. comment 2 with one header is row 3.
        adapter.notifyItemRemoved(position + adapter.getHeadViewSize());
    }

    @Override
    public void bindData(CommentListEntity data) {
        // A total of zero or less leaves the count already on the adapter unchanged.
        if (data.total_count > 0) {
            ((CommentAdapter) adapter).setCommentCount(data.total_count);
        }
    }

    public void showCommentDialog() {
        // Reply id 0 and an empty hint are the values used when not replying to a comment.
        showCommentDialog(0, "");
    }

    public void showCommentDialog(final int id, String hintText) {

        // With no signed-in user, nothing is shown.
        if (!WSCNAccountManager.sharedInstance().isLogined(this, true, null)) {
            return;
        }


        // Arguments are set only when a new dialog is made; a call while one exists shows that one
        // with its first reply id and hint.
        if (fragment == null) {
            fragment = new CommentDialogFragment();
            Bundle bundle = new Bundle();
            if (getIntent().getExtras() != null) {
                bundle.putAll(getIntent().getExtras());
            }
            // hint and replyId are written after the copied extras, so they replace any extras of
            // the same name.
            bundle.putString("hint", hintText);
            bundle.putInt("replyId", id);
            fragment.setArguments(bundle);
            fragment.setResponseListener(new ResponseListener<CommentEntity>() {
                @Override
                public void onSuccess(CommentEntity data, boolean isCache) {
                    // The presenter handles the new comment and calls back through
                    // onCommentSuccess; errors are ignored here.
                    mPresenter.onCommentSuccess(data);
                }

                @Override
                public void onErrorResponse(int code, String message) {

                }
            });
            fragment.setOnDismissListener(dialogInterface -> fragment = null);
        }

        // The isAdded check keeps a repeat tap from showing the same fragment a second time.
        if (!fragment.isAdded()) {
            fragment.show(getSupportFragmentManager(), "");
        }

    }


    @Override
    public void onViewClick(View view, CommentEntity data, int position) {

        // Comments whose author id matches the signed-in account get a delete prompt; any other
        // comment opens a reply dialog with the author's display name as hint.
        if (TextUtils.equals(WSCNAccountManager.sharedInstance().getCurrentAccountUserId(), data.user_info.uid)) {
            new AlertDialog.Builder(this, com.qualeno.newsdetail.R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                    .setMessage("是否删除")
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The presenter removes the comment and reports its list position through
                        // onDeleteSuccess.
                        mPresenter.deleteComment(data);
                        dialog.dismiss();
                    }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
        } else {
            try {
                // The reply id travels as an int; a comment id that is not numeric is caught and
                // no dialog opens.
                showCommentDialog(Integer.parseInt(data.id), data.user_info.display_name);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for the rating request resends cRating; every other result goes
        // to the superclass.
        if (requestCode == RATINGREQUESTCODE && resultCode == RESULT_OK) {
            mPresenter.onRatingChange(cRating);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        // Changes not made by the user, such as setting the bar from data, send no rating.
        if (!fromUser) {
            return;
        }

        // The rating is rounded to whole stars, e.g. 3.5 becomes 4, and kept for a login that comes
        // back. It is sent now only when checkLoginForResult returns true.
        cRating = Math.round(rating);
        if (WSCNAccountManager.sharedInstance().checkLoginForResult(this, RATINGREQUESTCODE)) {
            mPresenter.onRatingChange(cRating);
        }
    }

    @Override
    public void notifyDateRangeChange() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindHeaderView(ArticleRatingEntity data) {

    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }
}
