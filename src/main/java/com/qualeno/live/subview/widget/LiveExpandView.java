/*
 * A row view for one live news entry: the time, the expandable text with its toggle label, a
 * favourite icon and a share button. bindData stores the entity and refreshes every part, and each
 * click handler works on that stored entity, returning early if none is bound. A favourite tap
 * sends a request and changes the flag only on success. Share renders a share card to disk and
 * opens the share route with its path. The score sets the style: 3 is bold, and 2 or more is red.
 */
package com.qualeno.live.subview.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.qualeno.live.R;
import com.qualeno.live.R2;
import com.qualeno.live.subview.adapter.holder.ShareHolder;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.live.subview.request.PutLiveStarRequest;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LiveExpandView extends RelativeLayout {

    @BindView(R2.id.showTime) TextView showTime;
    @BindView(R2.id.expandContent) ExpandTextView expandContent;
    @BindView(R2.id.expandText) IconView expandText;
    @BindView(R2.id.collect_iconview) IconView ivCollect;

    /**
     * Score thresholds used by setTextStyle.
     */
    public static final int NEWS_IMPORTANCE_HIGH = 3;
    public static final int NEWS_IMPORTANCE_MIDDLE = 2;

    /**
     * 收藏，分享
     */
    private LiveEntity liveEntity;

    @OnClick(R2.id.share) void responseToShare(){
        // Does nothing before bindData. Otherwise it logs two trace events, fills the reused
        // ShareHolder with this entity, saves its view as an image and passes that path in the
        // ShareEntity to the router.
        if (null==liveEntity) return;
        TraceUtils.onEvent(getContext(), "live_detail_share");
        TraceUtils.onEvent(getContext(), "live_interactions", "details", "分享");
        if (shareHolder==null){
            shareHolder = new ShareHolder(getContext());
        }
        shareHolder.setShareData(liveEntity);
        String path = QDUtil.saveShareViewToDisk(getContext(),shareHolder.getView());
        ShareEntity shareEntity = new ShareEntityBuilder().setImgPath(path)
                .setTargetUrl("https://app.example/activity/app/index.html")
                .isSharePic(true)
                .setSinaDesc("获取全球市场7x24实时滚动播报")
                .create();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareEntity", shareEntity);
        RouterHelper.open("wscn://qualeno.com/share", getContext(), bundle);
    }

    @OnClick(R2.id.expandText) void responseToExpand(){
        // The label is not changed here; ExpandTextView reports its new state through
        // setExpandText in the listener set in setListener.
        expandContent.toggle();
    }
    @OnClick(R2.id.collect_iconview) void responseCollectIcon(){
        if (null==liveEntity) return;
        // Keeps the entity from tap time, since the row may be bound to another entity before the
        // response arrives.
        final LiveEntity tapped = liveEntity;
        Bundle bundle = new Bundle();
        bundle.putString("nid", liveEntity.id);

        // isStar is the opposite of the current flag: an entity with is_favourite false is sent
        // isStar true.
        if (liveEntity.is_favourite){
            bundle.putBoolean("isStar",false);
        }else {
            bundle.putBoolean("isStar",true);
        }
        ResponseListener<String> listener = new ResponseListener<String>() {
            @Override
            public void onSuccess(String s, boolean isCache) {
                // The flag changes only after the server succeeds, and on error the icon stays as
                // it was. The entity that was tapped is updated, and the icon only if it is still
                // bound to this row.
                tapped.is_favourite = bundle.getBoolean("isStar");
                if (liveEntity == tapped) setCollectionView(tapped);
                Log.d(TAG, "onSuccess: 修改收藏成功");
            }

            @Override
            public void onErrorResponse(int statusCode, String message) {
                Log.d(TAG, "onSuccess: 修改收藏失败");
            }
        };
        PutLiveStarRequest request = new PutLiveStarRequest(listener,bundle);
        request.start();
    }
    /**
     * Created on the first share and reused for later shares from this row.
     */
    private ShareHolder shareHolder;
    private final String TAG = "LiveExpandView";
    /**
     * The constructor used when the view is built from XML attributes.
     */
    public LiveExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        // The layout is inflated into this view, and binding must precede setListener, which uses
        // expandContent.
        LayoutInflater.from(context).inflate(R.layout.live_view_expand, this);
        ButterKnife.bind(this,this);
        setListener();
    }

    private void setListener() {

        expandContent.setExpandListener(new ExpandListener() {
            @Override
            public void setExpandText(boolean expandable) {
                setExpandValue(expandable);
            }

            @Override
            public void setExpandVisible(int visible) {
                // A tag of 1 turns a GONE request into INVISIBLE, so the label keeps its space.
                // The view's tag must already hold an Integer when this callback fires.
                if ((Integer)getTag()==1&& visible == GONE){
                    expandText.setVisibility(INVISIBLE);
                }else {
                    expandText.setVisibility(visible);
                }
            }
        });


        // A long press copies the entity's HTML plus a suffix. Returning true consumes the event.
        expandContent.setOnLongClickListener(v -> {
            if (liveEntity!=null){
                StringUtils.copyToClipboard(liveEntity.getHtml()+ "（来自示例资讯App）");
            }
            return true;
        });
    }

    /**
     * The entity must be non-null, since its fields are read directly. The text is bound first,
     * then the time, style and favourite icon.
     */
    public void bindData(LiveEntity liveEntity) {
        this.liveEntity = liveEntity;
        expandContent.bindExpand(liveEntity);
        showTvTime(liveEntity);
        setTextStyle(liveEntity);
        setCollectionView(liveEntity);
    }

    private void setCollectionView(LiveEntity liveEntity) {
        // Favourites show the filled icon in orange, and others show the outline icon in the time
        // colour.
        if (liveEntity.is_favourite){
            ivCollect.setTextColor(ContextCompat.getColor(getContext(),R.color.global_orange_color));
            ivCollect.setText(getResources().getString(R.string.weex_icon_collection));
        }else {
            ivCollect.setTextColor(ContextCompat.getColor(getContext(),R.color.weex_live_item_time_textcolor));
            ivCollect.setText(getResources().getString(R.string.weex_icon_collection_kaung));
        }
    }

    private void setExpandValue(boolean expandable) {
        // When true, the label reads "收起" (collapse), otherwise "全文" (full text). The span over
        // characters 0–2 enlarges only that two-character word by 1.4×, and the icon glyph after
        // the spaces keeps its normal size.
        if (expandable){
            String title = "收起  "+ getContext().getString(R.string.weex_icon_shouqi);
            SpannableString spanString = new SpannableString(title);
            RelativeSizeSpan span = new RelativeSizeSpan(1.4f);
            spanString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            expandText.setText(spanString);
        }else {
            String title = "全文  "+ getContext().getString(R.string.weex_icon_zhankai);
            SpannableString spanString = new SpannableString(title);
            RelativeSizeSpan span = new RelativeSizeSpan(1.4f);
            spanString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            expandText.setText(spanString);
        }
    }

    public void showTvTime(LiveEntity liveItemBean) {
        // Shows only hours and minutes of display_time; a new formatter is built on each call.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm",Locale.CHINA);
        String date = DateFormatUtil.getTime(liveItemBean.display_time,formatter);
        showTime.setText(date);
    }

    public void setTextStyle(LiveEntity liveItemBean) {
        // For example, score 3 gives bold red text, score 2 gives normal-weight red, and score 1
        // gives normal weight with a grey time and dark body text.
        if (liveItemBean.score == NEWS_IMPORTANCE_HIGH) {
            expandContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            showTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            expandContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            showTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (liveItemBean.score >= NEWS_IMPORTANCE_MIDDLE) {
            int color = ContextCompat.getColor(getContext(),R.color.weex_live_item_red_textcolor);
            showTime.setTextColor(color);
            expandContent.setTextColor(color);
        } else {
            showTime.setTextColor(ContextCompat.getColor(getContext(),R.color.weex_live_item_time_textcolor));
            expandContent.setTextColor(ContextCompat.getColor(getContext(),R.color.day_mode_text_color_333333));
        }
    }
    public void setTextSize(int size) {
        // The size is passed straight to expandContent; the time text is not resized.
        expandContent.setTextSize(size);
    }
}
