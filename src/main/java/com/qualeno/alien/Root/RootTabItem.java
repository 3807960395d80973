package com.qualeno.alien.Root;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualeno.alien.R;
import com.qualeno.imageloader.ImageLoadManager;

/**
 * A bottom tab: icon over title. The tab host marks the current tab selected; the icon's state
 * drawable and the title colour follow that.
 */
public class RootTabItem extends LinearLayout {
    private ImageView icon;
    private TextView title;
    private Bitmap normalBitmap;
    private Bitmap pressedBitmap;

    public RootTabItem(Context context) {
        super(context);
        init(context);
    }

    public RootTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        icon.setDuplicateParentStateEnabled(true);
        addView(icon, new LayoutParams(iconSize, iconSize));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateTitleColor();
    }

    /**
     * Title and icon resource (a selector with a selected state).
     */
    public void configData(String title, int resourceId) {
        this.title.setText(title);
        icon.setImageResource(resourceId);
    }

    public void configData(String title) {
        this.title.setText(title);
    }

    /**
     * Icons from the server config: normal and selected image urls. The tab keeps its current icon
     * until both have loaded.
     */
    public void configData(String normal, String pressed) {
        normalBitmap = null;
        pressedBitmap = null;
        ImageLoadManager.loadBitmap(normal, bitmap -> post(() -> {
            normalBitmap = bitmap;
            applyBitmaps();
        }));
        ImageLoadManager.loadBitmap(pressed, bitmap -> post(() -> {
            pressedBitmap = bitmap;
            applyBitmaps();
        }));
    }

    private void applyBitmaps() {
        if (normalBitmap == null || pressedBitmap == null) {
            return;
        }
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(getResources(), pressedBitmap));
        drawable.addState(new int[]{}, new BitmapDrawable(getResources(), normalBitmap));
        icon.setImageDrawable(drawable);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateTitleColor();
    }

    private void updateTitleColor() {
        if (title != null) {
            title.setTextColor(ContextCompat.getColor(getContext(), isSelected() ? R.color.apptypes_tab_selected : R.color.apptypes_item_sub_text));
        }
    }
}
