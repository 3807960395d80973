/*
 * Displays a dismissible breaking-news banner built from a BreakNewsEntity. Tapping the banner
 * opens the entity's uri and then dismisses it; tapping the delete icon only dismisses. Dismissing
 * saves the entity id under the breaknews preference key, removes the breaknews entry from
 * BundleManager and notifies BREAK_NEWS observers, and both paths use that same sequence.
 */
package com.qualeno.global.customView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.manager.BundleManager;
import com.qualeno.global.R;
import com.qualeno.global.model.BreakNewsEntity;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.text.StringUtils;

public class BreakNewsView extends RelativeLayout implements View.OnClickListener {
    private BreakNewsEntity mEntity;
    private TextView breaking;
    private ImageView enter;
    private IconView delete;

    public BreakNewsView(Context context) {
        super(context);
        init();
    }

    public BreakNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BreakNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_breaking_news, this);
        breaking = (TextView) view.findViewById(R.id.breaking);
        enter = (ImageView) view.findViewById(R.id.enter);
        delete = (IconView) view.findViewById(R.id.delete);
        // Reads mEntity.id directly, so setTextView must have run before the icon can be tapped.
        delete.setOnClickListener(v -> {
            SharedPrefsUtil.saveString("breaknews", String.valueOf(mEntity.id));
            BundleManager.getInstance().remove("breaknews");
            ObserverManger.getInstance().notifyObserver(ObserverIds.BREAK_NEWS, "");
        });
    }

    public void setTextView(BreakNewsEntity entity) {
        setTextView(entity,false);
    }

    public void setTextView(BreakNewsEntity entity,boolean shortLines) {
        mEntity = entity;
        // Only narrows the text; passing false later leaves an earlier two-line limit in place on
        // a reused view.
        if(shortLines){
            breaking.setMaxLines(2);
            breaking.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }

        // A null or empty title falls back to a fixed Chinese label.
        String title = TextUtils.isEmpty(entity.title) ? "突发新闻" : entity.title;
        breaking.setText(StringUtils.combineString(title, ":", entity.content));
        // The banner becomes clickable only here, after an entity has been stored.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mEntity == null) {
            return;
        }
        // The route opens before the dismissal is saved and broadcast.
        RouterHelper.open(mEntity.uri, getContext());
        SharedPrefsUtil.saveString("breaknews", String.valueOf(mEntity.id));
        BundleManager.getInstance().remove("breaknews");
        ObserverManger.getInstance().notifyObserver(ObserverIds.BREAK_NEWS, "");
    }
}
