/*
 * Inflates the network-error layout without attaching it. It then sets fixed texts on its two text
 * views, loads a bundled drawable into its image view and returns that view from getView.
 */
package com.qualeno.baseui.customView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.baseui.R;
import com.qualeno.baseui.callback.IViewHolder;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;

public class DefaultLoadErrorViewHolder implements IViewHolder {

    View parent;
    TextView desc1;
    TextView desc2;
    WscnImageView imageView;

    public DefaultLoadErrorViewHolder(ViewGroup container) {
        // Passing false means the container only supplies layout parameters, and whoever calls
        // getView attaches the view.
        parent = LayoutInflater.from(container.getContext())
                .inflate(R.layout.base_network_error_view, container, false);
        desc1 = (TextView) parent.findViewById(R.id.desc1);
        desc2 = (TextView) parent.findViewById(R.id.desc2);
        imageView = (WscnImageView) parent.findViewById(R.id.image);
        desc1.setText("OOPS!");
        desc2.setText("特朗普说这个页面你不能进......");
        ImageLoadManager.loadImage(R.drawable.load_error, imageView, 0);
    }

    @Override
    public View getView() {
        return parent;
    }
}
