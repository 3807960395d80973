/*
 * Row for a channel that is not yet selected, bound through ButterKnife in the constructor.
 * doBindData shows the channel name left-aligned and hides the left icon while keeping its space.
 * It also gives the right icon the add label but leaves that icon gone.
 */
package com.qualeno.global.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.find.R;
import com.qualeno.global.model.channel.BaseChannelEntity;

public class UnSelectChannelViewHolder extends BaseRecycleViewHolder<BaseChannelEntity> {

    /**
     * The generated binding looks this id up through com.qualeno.global.R.
     */
    @BindView(R.id.display_channel)
    TextView display_channel;
    @BindView(com.qualeno.global.R.id.leftIcon)
    IconView leftIcon;
    @BindView(com.qualeno.global.R.id.rightIcon)
    public IconView rightIcon;

    public UnSelectChannelViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    /**
     * The view is handed in ready-made through the constructor, so no layout id is given here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void doBindData(BaseChannelEntity data) {
        rightIcon.setText(rightIcon.getContext().getString(com.qualeno.global.R.string.channel_add));
        display_channel.setText(data.display_name);
        // INVISIBLE keeps the icon's space, so the name sits at the same offset as when the icon
        // is shown; GONE on the right icon frees its space.
        leftIcon.setVisibility(View.INVISIBLE);
        rightIcon.setVisibility(View.GONE);
        display_channel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

}
