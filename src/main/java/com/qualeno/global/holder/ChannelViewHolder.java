/*
 * Row for one channel in a drag-sortable list. bindData stores the entity and styles the row:
 * sticky channels are centred with no icons and their own background, while the others show both
 * icons and left-aligned text. Touching the row's parent layout starts a drag for non-sticky
 * channels, and NoForegroundShadowBuilder draws the drag shadow.
 */
package com.qualeno.global.holder;

import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.dragsortadapter.DragSortAdapter;
import com.makeramen.dragsortadapter.NoForegroundShadowBuilder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.R;
import com.qualeno.global.model.channel.BaseChannelEntity;

public class ChannelViewHolder extends DragSortAdapter.ViewHolder implements View.OnTouchListener {

    @BindView(R.id.display_channel)
    TextView display_channel;
    @BindView(R.id.leftIcon)
    IconView leftIcon;
    @BindView(R.id.rightIcon)
    public IconView rightIcon;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.container)
    public CardView container;
    /**
     * Null until bindData runs; onTouch checks this before starting a drag.
     */
    BaseChannelEntity data;

    public ChannelViewHolder(DragSortAdapter<?> adapter, View v) {
        super(adapter, v);
        ButterKnife.bind(this, v);
        parent.setOnTouchListener(this);
    }

    public void bindData(BaseChannelEntity data) {
        this.data = data;
        display_channel.setText(data.display_name);
        // The right icon always carries the delete label; whether it can be seen depends on
        // is_sticky below.
        rightIcon.setText(rightIcon.getContext().getString(R.string.channel_delete));
        // Holders are reused, so each branch sets visibility, gravity and colour again rather than
        // relying on earlier values.
        if (data.is_sticky) {
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
            display_channel.setGravity(Gravity.CENTER);
            int color = ContextCompat.getColor(itemView.getContext(), R.color.sticky_channel_select_item_bg);
            container.setCardBackgroundColor(color);
        } else {
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
            display_channel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            int color = ContextCompat.getColor(itemView.getContext(), R.color.channel_select_item_bg);
            container.setCardBackgroundColor(color);
        }
    }

    @Override
    public View.DragShadowBuilder getShadowBuilder(View itemView, Point touchPoint) {
        return new NoForegroundShadowBuilder(itemView, touchPoint);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only touches on parent count, and sticky channels can never be dragged.
        if (view.getId() == parent.getId() && data != null && !data.is_sticky) {
            try {
                startDrag();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Returning false leaves the event unconsumed, so clicks and other touch handling on
        // parent still run.
        return false;
    }
}
