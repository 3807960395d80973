/*
 * A list row that shows a live entry's text together with its first image. When the image is
 * tapped, every image URI goes to the image gallery route. When there is more than one image, a
 * badge shows the image count. doBindData fills the base row first and then works from the entry's
 * image_uris list.
 */
package com.qualeno.live.subview.adapter.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R2;
import com.qualeno.live.subview.model.LiveEntity;

import java.util.List;

public class LiveNormalTextImageHolder extends BaseLiveNormalHolder {

    @BindView(R2.id.img_content)
    WscnImageView imgContent;
    @BindView(R2.id.tv_img_content)
    TextView tvImgContent;

    public LiveNormalTextImageHolder(View itemView) {
        super(itemView);
        // Fills imgContent and tvImgContent from itemView; the binding steps below need both views
        // set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void doBindData(LiveEntity liveEntity) {
        super.doBindData(liveEntity);
        // The list must hold at least one URI, because loadImageView reads element 0 and get(0) on
        // an empty list throws.
        List<String> imageUri = liveEntity.image_uris;
        loadImageView(imageUri);
        setListener(imageUri);
        showText(imageUri);
    }

    private void showText(List<String> imageUri) {
        // The badge shows only for two or more images; with exactly one image it is hidden, so a
        // recycled row loses any old count.
        if (imageUri.size() > 1) {
            tvImgContent.setText("多图" + imageUri.size());
            tvImgContent.setVisibility(View.VISIBLE);
        } else {
            tvImgContent.setVisibility(View.GONE);
        }
    }

    private void setListener(List<String> imageUri) {
        // The lambda keeps the list from this bind and copies it into an array only on click, so a
        // rebind swaps in a new listener.
        imgContent.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            String[] images = new String[imageUri.size()];
            for (int i = 0; i < imageUri.size(); i++) {
                images[i] = imageUri.get(i);
            }

            bundle.putStringArray("images", images);
            RouterHelper.open("wscn://qualeno.com/imagegallery", mContext, bundle);
        });
    }

    private void loadImageView(List<String> imageUri) {
        String url = ImageUtlFormatHelper.formatImageWithThumbnail(imageUri.get(0), 640, 0);
        ImageLoadManager.loadImage(url, imgContent, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
    }
}
