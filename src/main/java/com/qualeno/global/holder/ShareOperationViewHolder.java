/*
 * Row for one share or operation entry, showing the name and icon from a MoreOperationEntity. The
 * views are looked up from mViewQuery in the constructor, so the layout from getLayoutId must
 * contain all three ids.
 */
package com.qualeno.global.holder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.R;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.share.MoreOperationEntity;

public class ShareOperationViewHolder extends BaseRecycleViewHolder<MoreOperationEntity> {
    ImageView imgOperation;
    TextView tvOperation;
    RelativeLayout operationsItem;

    public ShareOperationViewHolder(Context context) {
        super(context);
        imgOperation = (ImageView) mViewQuery.findViewById(R.id.img_operation);
        tvOperation = (TextView) mViewQuery.findViewById(R.id.tv_operation);
        operationsItem = (RelativeLayout) mViewQuery.findViewById(R.id.operations_item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.global_item_share_board;
    }

    @Override
    public void doBindData(MoreOperationEntity data) {
        // The bound entity is stored in content as well as shown.
        content=data;
        tvOperation.setText(data.iconName);
        imgOperation.setImageResource(data.icon);
    }

    public void setFirstOne(){
        // Adds a 15dp left inset to the first item; setPadding also sets the other three sides to
        // zero.
        itemView.setPadding(ScreenUtils.dip2px(15f),0,0,0);
    }
    public void setLastOne(){
    }
}
