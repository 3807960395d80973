package com.qualeno.global.customView.indicator.common_navigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.qualeno.global.customView.indicator.common_navigator.abs.IPagerTitleView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A text title that takes the selected colour when its page is selected, the normal one otherwise.
 * setTabTextColors recolours every title on screen at once.
 */
public class CustomColorPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private static final Set<CustomColorPagerTitleView> sTitles =
            Collections.newSetFromMap(new WeakHashMap<CustomColorPagerTitleView, Boolean>());

    private int mSelectedColor;
    private int mNormalColor;
    private boolean mSelected;

    public CustomColorPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        sTitles.add(this);
    }

    public static void setTabTextColors(int selectedColor, int normalColor) {
        for (CustomColorPagerTitleView title : sTitles) {
            title.mSelectedColor = selectedColor;
            title.mNormalColor = normalColor;
            title.applyColor();
        }
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        applyColor();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        applyColor();
    }

    private void applyColor() {
        setTextColor(mSelected ? mSelectedColor : mNormalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mSelected = true;
        applyColor();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mSelected = false;
        applyColor();
    }
}
