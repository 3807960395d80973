package com.qualeno.share.dialog;

import android.graphics.Color;
import android.widget.TextView;

import com.qualeno.share.MoreOperationEntity;

import java.util.List;

/**
 * The share grid of the full-screen panel, whose dark background takes white names.
 */
public class FullScreenGridAdapter extends MoreOperationGridAdapter {

    public FullScreenGridAdapter(List<MoreOperationEntity> list) {
        super(list);
    }

    @Override
    protected void bindText(TextView name) {
        name.setTextColor(Color.WHITE);
    }
}
