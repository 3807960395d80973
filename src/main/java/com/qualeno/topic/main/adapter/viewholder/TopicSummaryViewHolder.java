/*
 * Shows the first group of a topic as a summary row, putting its title and its time string into
 * two text views.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.qualeno.topic.R2;
import com.qualeno.topic.main.model.child.ContentGroupEntity;

public class TopicSummaryViewHolder extends ParentViewHolder {
    @BindView(R2.id.summaryTv)
    TextView summaryTv;
    @BindView(R2.id.updateTime)
    TextView updateTimeTv;

    public TopicSummaryViewHolder(View itemView) {
        super(itemView);
        // The views must be bound here before bindData can set text on them.
        ButterKnife.bind(this, itemView);
    }

    public void bindData(ContentGroupEntity parent){
        summaryTv.setText(parent.title);
        updateTimeTv.setText(parent.time);
    }
}
