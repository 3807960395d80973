/*
 * Shows one live-feed entry as a collapsible text block, with its time, a star toggle and a share
 * button. bindData stores the entity and restyles the text, time and star from it. The share, star
 * and long-press copy actions read that stored entity and do nothing while it is null. Starring
 * sends a request that flips is_favourite and repaints the star only if the view still shows the
 * same entity. Sharing fills a reused ShareHolder, saves its view as an image and opens the share
 * route with it.
 */
package com.qualeno.messagecenter.sub.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.callback.ExpandListener;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.expand.ExpandTextView;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.helper.utils.file.QDUtil;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.text.StringUtils;
import com.qualeno.messagecenter.R;
import com.qualeno.messagecenter.R2;
import com.qualeno.messagecenter.sub.api.PutLiveCollectionStarRequest;
import com.qualeno.messagecenter.sub.model.collection.live.CollectionLiveEntity;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Description:      折叠TextView
 */
public class LiveExpandView extends RelativeLayout {
    /**
     * Score values compared in setTextStyle: a score of exactly 3 makes the text bold, and a score
     * of 2 or more applies the red text colour.
     */
    public static final int NEWS_IMPORTANCE_HIGH = 3;
    public static final int NEWS_IMPORTANCE_MIDDLE = 2;
    /**
     * These views are assigned when ButterKnife.bind runs in init and are set back to null when
     * the binding is cleared.
     */
    @BindView(R2.id.expandContent)
    ExpandTextView expandContent;
    @BindView(R2.id.expandText)
    IconView expandText;
    @BindView(R2.id.showTime)
    TextView showTime;
    @BindView(R2.id.collect_iconview)
    IconView ivCollect;
    /**
     * The entry currently shown. It is null until bindData runs, and the click handlers return
     * early while it is null.
     */
    private CollectionLiveEntity liveEntity;
    /**
     * Created on the first share and reused for every later one.
     */
    private ShareHolder shareHolder;
    private final String TAG = "LiveExpandView";

    /**
     * This is the only constructor and it takes XML attributes, so the view is built by layout
     * inflation. It fills its own content in init.
     */
    public LiveExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @OnClick(R2.id.expandText)
    void responseToExpand() {
        // The listener set in setListener relabels the toggle once the text has expanded or
        // collapsed.
        expandContent.toggle();
    }

    @OnClick(R2.id.share)
    void responseToShare() {
        if (null == liveEntity) {
            return;
        }
        // Two analytics events are recorded before the share image is built.
        TraceUtils.onEvent(getContext(), "live_detail_share");
        TraceUtils.onEvent(getContext(), "live_interactions", "details", "分享");
        if (shareHolder == null) {
            shareHolder = new ShareHolder(getContext());
        }
        // The holder is refilled on every share, so reusing it never shows a previous entry's
        // text.
        shareHolder.setShareData(liveEntity);
        // The filled but detached holder view is written to disk. The returned path becomes the
        // image of a picture share.
        String pathData = QDUtil.saveShareViewToDisk(getContext(), shareHolder.getView());
        ShareEntity shareEntity = new ShareEntityBuilder()
                .setImgPath(pathData)
                .setTargetUrl("https://app.example/activity/app/index.html")
                .isSharePic(true).setSinaDesc("获取全球市场7x24实时滚动播报").create();
        // The share screen receives the entity under the key shareEntity.
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareEntity", shareEntity);
        RouterHelper.open("wscn://qualeno.com/share", getContext(), bundle);
    }

    @OnClick(R2.id.collect_iconview)
    void responseCollectIcon() {
        if (null == liveEntity) {
            return;
        }
        // The tapped entity is captured because bindData may replace liveEntity before the request
        // answers.
        final CollectionLiveEntity tapped = liveEntity;
        final Bundle bundle = new Bundle();
        bundle.putString("nid", liveEntity.id);
        // isStar asks for the opposite of the current state: a starred entry asks to unstar and an
        // unstarred one asks to star.
        if (liveEntity.is_favourite) {//已经收藏取消收藏
            bundle.putBoolean("isStar", false);
        } else {
            bundle.putBoolean("isStar", true);
        }

        new PutLiveCollectionStarRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                // On success the captured entity takes the requested state. The star is repainted
                // only if this view still shows that entity, so a view rebound to another entry is
                // not recoloured.
                tapped.is_favourite = bundle.getBoolean("isStar");
                if (liveEntity == tapped) {
                    setCollectionView(tapped);
                }
                Log.d(TAG, "onSuccess: 修改收藏成功");
            }

            // A failure only logs, so is_favourite and the star colour stay as they were.
            @Override
            public void onErrorResponse(int statusCode, String message) {
                Log.d(TAG, "onSuccess: 修改收藏失败");
            }
        }, bundle).start();

    }

    /**
     * Binding has to come before setListener because setListener uses expandContent, which binding
     * assigns.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_view_expand, this);
        ButterKnife.bind(this, this);
        setListener();
    }

    private void setListener() {
        expandContent.setExpandListener(new ExpandListener() {
            @Override
            public void setExpandText(boolean isExpand) {
                setExpandValue(isExpand);
            }

            @Override
            public void setExpandVisible(int visible) {
                // When the view's tag is 1, a GONE request becomes INVISIBLE so the toggle keeps
                // its space. Otherwise the visibility is applied as given. The tag is cast to
                // Integer here.
                if (((Integer) (getTag())) == 1 && visible == View.GONE) {
                    expandText.setVisibility(View.INVISIBLE);
                } else {
                    expandText.setVisibility(visible);
                }
            }
        });

        expandContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press copies the entry's html with a fixed suffix appended. Returning
                // true consumes the press.
                if (liveEntity != null) {
                    StringUtils.copyToClipboard(liveEntity.getHtml() + "（来自示例资讯App）");
                }
                return true;
            }
        });
    }

    /**
     * The argument must be non-null because showTvTime and the style methods read its fields
     * directly. It is stored first so that later clicks act on it.
     */
    public void bindData(CollectionLiveEntity liveEntity) {
        this.liveEntity = liveEntity;
        expandContent.bindExpand(liveEntity);
        showTvTime(liveEntity);
        setTextStyle(liveEntity);
        setCollectionView(liveEntity);
    }

    /**
     * A starred entry gets the orange colour and an unstarred one gets the time colour.
     */
    private void setCollectionView(CollectionLiveEntity liveEntity) {
        if (liveEntity.is_favourite) {
            ivCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.global_orange_color));
        } else {
            ivCollect.setTextColor(ContextCompat.getColor(getContext(), R.color.weex_live_item_time_textcolor));
        }
    }

    /**
     * true means the text is expanded, so the toggle shows the collapse label and icon. false
     * shows the full-text label and expand icon.
     */
    private void setExpandValue(boolean value) {
        if (value) {
            expandText.setText("收起  " + getContext().getString(R.string.weex_icon_shouqi));
        } else {
            expandText.setText("全文  " + getContext().getString(R.string.weex_icon_zhankai));
        }
    }

    /**
     * Formats display_time as 24-hour HH:mm in the China locale. The date part is not shown.
     */
    public void showTvTime(CollectionLiveEntity liveEntity) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String time = DateFormatUtil.getTime(liveEntity.display_time, sdf);

        showTime.setText(time);
    }


    /**
     * For example, score 3 gives bold text in red. Score 2 gives normal weight in red. A score of
     * 1 or 0 gives normal weight, with the time in the time colour and the content in #333333. A
     * score above 3 is red but not bold.
     */
    public void setTextStyle(CollectionLiveEntity itemEntity) {
        if (itemEntity.score == NEWS_IMPORTANCE_HIGH) {
            expandContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            showTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            expandContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            showTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (itemEntity.score >= NEWS_IMPORTANCE_MIDDLE) {
            int color = ContextCompat.getColor(getContext(), R.color.weex_live_item_red_textcolor);
            showTime.setTextColor(color);
            expandContent.setTextColor(color);
        } else {
            showTime.setTextColor(ContextCompat.getColor(getContext(), R.color.weex_live_item_time_textcolor));
            expandContent.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Only the content text is resized; the time keeps its size.
     */
    public void setTextSize(int textSize) {
        expandContent.setTextSize(textSize);
    }
}
