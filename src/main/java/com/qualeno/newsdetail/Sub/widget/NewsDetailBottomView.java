/*
 * The bottom bar of a news detail page, switching between a button row and a widened comment input
 * with a send action. The button row holds back, comment, share and a comment count. Focusing the
 * input while the row is shown runs showAnimator, which widens the input area and slides it and
 * the button row left by distance. Tapping the comment area again reverses this, and isOpen flips
 * only when the animation ends. Back, share and comment taps in the row state go to the listener
 * given to setOnClickListener. Send posts the trimmed text for the entity passed to bindData,
 * which must be called before sending or before any animation ends.
 */
package com.qualeno.newsdetail.Sub.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.model.news.NewsDetailEntity;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.Sub.api.CommentApi;
import com.qualeno.rpc.ResponseListener;

public class NewsDetailBottomView extends LinearLayout {


    public NewsDetailBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    @BindView(R.id.backBtn)
    IconView backBtn;
    @BindView(R.id.shareBtn)
    IconView shareBtn;
    @BindView(R.id.commentBtn)
    IconView commentBtn;
    @BindView(R.id.btn_parent)
    LinearLayout btnParent;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.et_parent)
    LinearLayout etParent;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.comment_parent)
    RelativeLayout commentParent;
    @BindView(R.id.count)
    TextView count;
    /**
     * True while the button row is shown. The animation listeners read it during a run, so it
     * holds the starting state until onAnimationEnd flips it.
     */
    private boolean isOpen = true;
    /**
     * The horizontal shift in pixels between the two states, measured on first focus. It stays 0
     * until the bar is laid out with btnParent wider than commentParent.
     */
    private int distance;
    private NewsDetailEntity entity;
    @OnClick(R.id.backBtn)
    void back() {
        if (listener != null) {
            listener.onClick(backBtn);
        }
    }

    @OnClick(R.id.shareBtn)
    void share() {
        if (listener != null) {
            listener.onClick(shareBtn);
        }
    }

    /**
     * In the input state the tap collapses back to the button row; in the row state it is reported
     * to the listener as a tap on commentParent.
     */
    @OnClick(R.id.comment_parent)
    void comment() {
        if (!isOpen) {
            et.clearFocus();
            hideKeyborad();
            showAnimator();
        } else {
            listener.onClick(commentParent);
        }
    }

    @OnClick(R.id.send)
    void responseToSend() {
        // Input made only of whitespace counts as empty, so it only shows a toast.
        String content = et.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            MToastHelper.showToast("请输入评论内容");
            return;
        }
        // The comment is sent only when the account check reports a logged-in user.
        if (WSCNAccountManager.sharedInstance().isLogined(getContext(), true, null)) {
            request(content);
        }

    }

    private void request(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("replyId", 0);
        // Requires bindData to have set entity; nid carries the id of the bound article.
        bundle.putString("nid", entity.id);
        // Send stays disabled until the request finishes, so repeated taps cannot post the same
        // text twice. Both callbacks enable it again.
        send.setEnabled(false);
        new CommentApi(new ResponseListener<CommentEntity>() {
            @Override
            public void onSuccess(CommentEntity data, boolean isFromCache) {
                MToastHelper.showToast("评论成功");
                send.setEnabled(true);
                // Clearing the text fires afterTextChanged, which hides send again.
                et.setText("");
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                send.setEnabled(true);
            }
        }, bundle).start();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_detail_bottom_view, this, true);
        ButterKnife.bind(this, this);
        setListener();
    }

    public void hideKeyborad() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);//强制隐藏键盘
    }

    /**
     * Null until setOnClickListener is called, so back and share ignore taps before then.
     */
    View.OnClickListener listener;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The super call keeps taps on the bar itself. The stored copy lets the child handlers
        // pass the tapped child view, so the caller can tell back, share and comment apart.
        super.setOnClickListener(l);
        listener = l;
    }

    private void setListener() {

        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && isOpen) {
                // The value is cached after the first positive measurement. A value of 0 or less,
                // as before layout, is measured again on the next focus.
                if (distance <= 0){
                    getDistance();
                }
                showAnimator();
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send shows only for text that is not blank; for example, three spaces leave it
                // hidden.
                if (TextUtils.isEmpty(et.getText().toString().trim())){
                    send.setVisibility(INVISIBLE);
                } else {
                    send.setVisibility(VISIBLE);
                }
            }
        });
    }


    private void getDistance() {
        // Example: btn_parent 300px wide and comment_parent 60px wide give a distance of 240.
        distance = (btnParent.getWidth() - commentParent.getWidth());
    }

    private void showAnimator() {
        // The animation starts from the current width, so expand and collapse must alternate. For
        // example, a width of 200 with distance 240 grows to 440 and then returns to 200.
        int width = etParent.getWidth();
        final ValueAnimator animator = ValueAnimator.ofInt(width, isOpen ? (width + distance) : (width - distance));
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) etParent.getLayoutParams();
            params.width = value;
            // While expanding, the height wraps its content; while collapsing, it is fixed at
            // 34dp.
            if (isOpen) {
                params.height = LayoutParams.WRAP_CONTENT;
            } else {
                params.height = ScreenUtils.dip2px(34);
            }
            etParent.setLayoutParams(params);
        });
        // Both views slide together: from 0 to -distance when opening the input, and from
        // -distance back to 0 when closing it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(etParent, "translationX", isOpen ? 0 : -distance, isOpen ? -distance : 0);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(btnParent, "translationX", isOpen ? 0 : -distance, isOpen ? -distance : 0);
        animator.setTarget(etParent);

        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Flipping here rather than at the start keeps the update listener and the
                // translation ranges consistent for the whole run.
                isOpen = !isOpen;
                if (isOpen) {
                    commentBtn.setText(getResources().getString(R.string.icon_article_comment));
                    isShowCount();
                } else {
                    // In the input state the comment icon becomes the forward icon and the count
                    // badge is hidden.
                    commentBtn.setText(getResources().getString(R.string.icon_next_step_with_circle));
                    String content = et.getText().toString();
                    // The full text length is always a valid selection index and puts the cursor
                    // at the end.
                    et.setSelection(content.length());
                    count.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.playTogether(objectAnimator, objectAnimator1,animator);
        // The 200 ms duration applies to all three animators, so the width and both translations
        // finish together.
        set.setDuration(200);
        set.start();
    }


    public void bindData(NewsDetailEntity entity) {
        this.entity = entity;
        isShowCount();
    }

    private void isShowCount() {
        // Example: 150 comments show 99+, 42 shows 42, and 0 hides the badge. The badge is also
        // hidden in the input state.
        if (entity.comment_count > 0 && isOpen) {
            count.setText(entity.comment_count > 99?"99+":String.valueOf(entity.comment_count));
            count.setVisibility(VISIBLE);
        } else {
            count.setVisibility(INVISIBLE);
        }
    }
}
