/*
 * Shows a content group's title as the header of an expandable group, hiding the text view when
 * the title is null or empty.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.qualeno.topic.R2;
import com.qualeno.topic.main.model.child.ContentGroupEntity;

public class TopicParentViewHolder extends ParentViewHolder{


    @BindView(R2.id.parentTv)
    TextView parentTv;

    public TopicParentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void bindParent(ContentGroupEntity bean) {
        // Both branches set visibility so a recycled holder that hid the view for an untitled
        // group shows it again for a titled one.
        if (TextUtils.isEmpty(bean.title)){
            parentTv.setVisibility(View.GONE);
        }else{
            parentTv.setVisibility(View.VISIBLE);
        }
        parentTv.setText(bean.title);
    }
}
