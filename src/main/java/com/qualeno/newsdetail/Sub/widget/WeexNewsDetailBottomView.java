/*
 * Shows the bottom bar of an article page, with the comment count, a collection star, share and
 * comment entry points. Views are bound in onFinishInflate, so bindData must be called after
 * inflation. bindData stores the entity, shows the count and asks the server whether the article
 * is starred. A star tap sends the current state and flips isStar only on success. Share, comment
 * and edit taps go to one listener, which receives the tapped view so it can tell them apart.
 */
package com.qualeno.newsdetail.Sub.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.model.news.NewsDetailEntity;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.R2;
import com.qualeno.newsdetail.Sub.api.CheckStarApi;
import com.qualeno.newsdetail.Sub.api.PutStarRequest;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class WeexNewsDetailBottomView extends RelativeLayout {

    @BindView(R2.id.comment_icon)
    View iconComment;
    @BindView(R2.id.share_icon)
    View iconShare;
    @BindView(R2.id.collection_icon)
    IconView iconStar;
    @BindView(R2.id.comment_count_textview)
    TextView tvCommentCount;
    @BindView(R2.id.edit_comment_textview_layout)
    View tvEditLayout;
    /**
     * This is a local mirror of the server's starred state, and setStar renders it.
     */
    boolean isStar;
    NewsDetailEntity newsEntity;
    /**
     * When no listener is set, the three forwarding taps do nothing.
     */
    OnClickListener mListener;

    public WeexNewsDetailBottomView(Context context) {
        super(context);
        init(null, 0);
    }

    public WeexNewsDetailBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public WeexNewsDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    void init(AttributeSet attrs, int defStyle) {
        // Being clickable lets the bar consume touches on its empty areas instead of passing them
        // to views beneath.
        setClickable(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The view binds into itself once its children exist. Until then the bound fields are
        // null.
        ButterKnife.bind(this, this);
    }

    public void bindData(NewsDetailEntity detailEntity) {
        newsEntity = detailEntity;
        isShowCount();
        bindCollection(detailEntity.id);
    }

    public void bindCollection(final String newsId) {
        if (WSCNAccountManager.sharedInstance().isLogined()) {
            CheckStarApi checkStarApi = new CheckStarApi(new ResponseListener<String>() {
                @Override
                public void onSuccess(String response, boolean fromCache) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        try {
                            // The response is a JSON object keyed by article id. A missing key or
                            // invalid JSON is only printed and leaves the star unchanged, as are
                            // error responses.
                            isStar = jsonObject.getBoolean(newsEntity.id);
                            setStar();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(int code, String msg) {

                }
            }, newsId);
            checkStarApi.start();
        } else {
            // Logged-out readers always see the empty star.
            isStar = false;
            setStar();

        }
    }

    private void setStar() {
        if (isStar) {
            // A starred article shows the filled icon in orange. Otherwise the outline icon
            // appears in the 333 colour.
            iconStar.setText(getResources().getString(R.string.weex_icon_collection));
            iconStar.setTextColor(ContextCompat.getColor(getContext(), R.color.global_orange_color));
        } else {
            iconStar.setText(getResources().getString(R.string.weex_icon_collection_kaung));
            iconStar.setTextColor(ContextCompat.getColor(getContext(), R.color.global_333333_color));
        }
    }

    private void isShowCount() {
        if (newsEntity.comment_count > 0) {
            // For example, 150 shows "99+" and 42 shows "42". Zero or less hides the label with
            // INVISIBLE, so the bar's layout does not shift.
            tvCommentCount.setText(newsEntity.comment_count > 99 ? "99+" : String.valueOf(newsEntity.comment_count));
            tvCommentCount.setVisibility(VISIBLE);
        } else {
            tvCommentCount.setVisibility(INVISIBLE);
        }
    }

    @OnClick(R2.id.collection_icon)
    public void responseCollection() {
        // The request is sent only when this login check passes.
        if (WSCNAccountManager.sharedInstance().isLogined(getContext(), true, null)) {
            Bundle bundle = new Bundle();
            // The server receives the current state, not the wanted one. On success the local
            // state flips, and on failure nothing changes.
            bundle.putBoolean("isStar", isStar);
            bundle.putString("nid", newsEntity.id);
            PutStarRequest request = new PutStarRequest(new ResponseListener<String>() {
                @Override
                public void onSuccess(String response, boolean fromCache) {

                    isStar = !isStar;
                    setStar();
                }

                @Override
                public void onErrorResponse(int code, String msg) {

                }
            }, bundle);
            request.start();
        }


    }

    @OnClick(R2.id.share_icon)
    public void responseShare() {
        // The share icon is passed so the listener can tell this tap from the comment and edit
        // taps.
        if (mListener != null)
            mListener.onClick(iconShare);
    }

    @OnClick(R2.id.comment_icon)
    public void responseComment() {
        if (mListener != null)
            mListener.onClick(iconComment);
    }

    @OnClick(R2.id.edit_comment_textview_layout)
    public void responseEditLayout() {
        if (mListener != null)
            mListener.onClick(tvEditLayout);
    }

    public void setmListener(OnClickListener mListener) {
        this.mListener = mListener;
    }
}
