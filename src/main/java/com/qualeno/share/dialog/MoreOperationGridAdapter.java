package com.qualeno.share.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeno.share.MoreOperationEntity;
import com.qualeno.share.R;

import java.util.List;

/**
 * Grid of share platforms or operations. A tap runs the entry's own action, then the adapter's
 * click listener (which usually closes the panel).
 */
public class MoreOperationGridAdapter extends BaseAdapter {
    private final List<MoreOperationEntity> mList;
    private View.OnClickListener mOnClick;

    public MoreOperationGridAdapter(List<MoreOperationEntity> list) {
        this.mList = list;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MoreOperationEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_operation, parent, false);
        }
        final MoreOperationEntity entity = getItem(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.img_operation);
        TextView name = (TextView) convertView.findViewById(R.id.tv_operation);
        icon.setImageResource(entity.icon);
        name.setText(entity.iconName);
        bindText(name);
        convertView.setOnClickListener(v -> {
            if (entity.getOnClick() != null) {
                entity.getOnClick().onClick(v);
            }
            if (mOnClick != null) {
                mOnClick.onClick(v);
            }
        });
        return convertView;
    }

    /**
     * Lets a grid on another background restyle the names.
     */
    protected void bindText(TextView name) {
    }
}
