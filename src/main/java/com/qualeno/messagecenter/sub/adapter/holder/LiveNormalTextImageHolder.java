/*
 * Extends the live row with an image. After the base binds the entry, the first image URL is
 * loaded as a thumbnail, a tap opens a gallery route with every URL, and a count label shows when
 * there is more than one image. All three steps read the same image_uris list, taken once per
 * bind.
 */
package com.qualeno.messagecenter.sub.adapter.holder;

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
import com.qualeno.messagecenter.R2;
import com.qualeno.messagecenter.sub.model.collection.live.CollectionLiveEntity;

import java.util.List;

public class LiveNormalTextImageHolder extends BaseLiveCollectionNormalHolder {

    @BindView(R2.id.img_content)
    WscnImageView imgContent;
    @BindView(R2.id.tv_img_content)
    TextView tvImgContent;

    public LiveNormalTextImageHolder(View itemView) {
        super(itemView);
        // Fills imgContent and tvImgContent right after the base constructor; doBindData relies on
        // both being set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void doBindData(CollectionLiveEntity data) {
        super.doBindData(data);
        List<String> images = data.image_uris;
        loadImageView(images);
        setListener(images);
        showText(images);
    }

    private void showText(List<String> images) {
        // With one image the label is hidden again, so a recycled row that showed a count loses
        // it. With 3 images the text is the label followed by 3.
        if (images.size() > 1) {
            tvImgContent.setText("多图" + images.size());
            tvImgContent.setVisibility(View.VISIBLE);
        } else {
            tvImgContent.setVisibility(View.GONE);
        }
    }

    private void setListener(List<String> images) {
        // The listener captures this bind's list, so rebinding a recycled row replaces it with one
        // for the new entry.
        imgContent.setOnClickListener(view -> {
            Bundle extras = new Bundle();
            String[] urls = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                urls[i] = images.get(i);
            }
            extras.putStringArray("images", urls);
            RouterHelper.open("router://newsapp.example/imagegallery", mContext, extras);
        });
    }

    private void loadImageView(List<String> images) {
        // Only the first URL is shown, so the list needs at least one entry; 640 and 0 are passed
        // to the thumbnail formatter as given.
        String imageUrl = ImageUtlFormatHelper.formatImageWithThumbnail(images.get(0), 640, 0);
        ImageLoadManager.loadImage(imageUrl, imgContent, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
    }

}
