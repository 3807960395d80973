package com.qualeno.imageloader;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The app's image view: a Fresco SimpleDraweeView. Images are set through ImageLoadManager, which
 * builds the controller and the rounding of the hierarchy.
 */
public class WscnImageView extends SimpleDraweeView {

    public WscnImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public WscnImageView(Context context) {
        super(context);
    }

    public WscnImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WscnImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
