/*
 * Wraps an inflated layout in a focusable popup sized from the layout's own measured size, with a
 * transparent background and dismissal on outside touches.
 */
package com.qualeno.global.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.qualeno.helper.utils.system.ScreenUtils;

public class CustomPopupWindow extends PopupWindow {
    private View mView;

    public CustomPopupWindow(Context context, int resource, int paddingWidth) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mView = mLayoutInflater.inflate(resource, null);
        // Measuring with UNSPECIFIED lets the content take its natural size; without this call,
        // the measured sizes read below would be 0.
        caculateView(mView);
        setContentView(mView);         //设置菜单显示的布局

        // Integer arithmetic truncates: a measured height of 501 gives 2004 / 5 = 400.
        int height = mView.getMeasuredHeight() * 4 / 5;      //菜单高度取布局测量高度的 4/5

        // paddingWidth is given in dp and is converted to pixels before it is added.
        int width = mView.getMeasuredWidth() + ScreenUtils.dip2px(paddingWidth);
        setWidth(width);    //设置菜单的宽度
        setHeight(height);  //设置菜单的高度

        setOutsideTouchable(true);   //设置点击外部可以使其消失

        setFocusable(true);          //获取焦点

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));     //设置菜单背景为透明
    }

    public View getView() {
        return mView;
    }

    private void caculateView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

}
