/*
 * A view inflated from a layout that holds a back button and a share button. Taps on either button
 * go to the single listener set through setOnClickListener, which receives the tapped button so
 * the caller can tell the two apart. ButterKnife.bind wires both buttons in the constructor.
 */
package com.qualeno.newsdetail.Sub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.newsdetail.R;

public class ForbideView extends LinearLayout {

    public ForbideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @BindView(R.id.backBtn)
    IconView backBtn;
    @BindView(R.id.shareBtn)
    IconView shareBtn;

    @OnClick(R.id.backBtn)
    void responseToBackBtn() {
        if (listener != null) {
            listener.onClick(backBtn);
        }
    }

    @OnClick(R.id.shareBtn)
    void responseToShareBtn() {
        if (listener != null) {
            listener.onClick(shareBtn);
        }
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_detail_forbide_comment, this, true);
        // Binding in the constructor sets backBtn and shareBtn before any handler or
        // hideShareBottom can use them.
        ButterKnife.bind(this, this);
    }

    /**
     * Null until setOnClickListener is called, so button taps before then are ignored.
     */
    View.OnClickListener listener;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The super call keeps taps on the view itself; the stored copy receives the tapped child
        // button.
        super.setOnClickListener(l);
        listener = l;
    }

    public void hideShareBottom(){
        // INVISIBLE keeps the button's space in the layout, so the other children do not shift.
        shareBtn.setVisibility(INVISIBLE);
    }

}
