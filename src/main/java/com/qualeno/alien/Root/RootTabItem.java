package com.qualeno.alien.Root;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeno.alien.R;
import com.qualeno.imageloader.ImageLoadManager;

/**
 * One bottom tab (layout medusa_root_tab_item): an icon over its title. Both follow the selected state.
 */
public class RootTabItem extends LinearLayout {
    private ImageView icon;
    private TextView title;

    public RootTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(getResources().getColorStateList(R.color.alien_root_tab_text));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void configData(String text, int resourceId) {
        configData(text);
        icon.setImageResource(resourceId);
    }

    public void configData(String text) {
        title.setText(text);
    }

    /**
     * Icons from the server config: the pressed one shows while the tab is selected. The local icon stays until
     * both have loaded.
     */
    public void configData(String normal, String pressed) {
        ImageLoadManager.loadBitmap(normal, normalBitmap -> ImageLoadManager.loadBitmap(pressed, pressedBitmap -> {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(getResources(), pressedBitmap));
            drawable.addState(new int[]{}, new BitmapDrawable(getResources(), normalBitmap));
            icon.setImageDrawable(drawable);
        }));
    }
}
