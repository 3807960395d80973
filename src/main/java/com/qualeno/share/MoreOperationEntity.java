package com.qualeno.share;

import android.os.Bundle;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One entry of a share or operations grid: its name and icon, and either the platform it shares
 * to or its own click action.
 */
public class MoreOperationEntity implements Cloneable {
    public String iconName;
    public int icon;
    public SHARE_MEDIA share_media;
    private View.OnClickListener onClick;
    private Bundle bundle;

    public MoreOperationEntity(String iconName, int icon, View.OnClickListener onClick) {
        this.iconName = iconName;
        this.icon = icon;
        this.onClick = onClick;
    }

    public MoreOperationEntity(String iconName, int icon, SHARE_MEDIA share_media) {
        this.iconName = iconName;
        this.icon = icon;
        this.share_media = share_media;
    }

    public View.OnClickListener getOnClick() {
        return onClick;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * A shallow copy: its click action can be replaced without touching this entry.
     */
    public MoreOperationEntity copy() throws CloneNotSupportedException {
        return (MoreOperationEntity) clone();
    }
}
