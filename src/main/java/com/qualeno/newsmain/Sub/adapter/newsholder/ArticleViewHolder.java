/*
 * Binds one article row of a news list: a title colored by read state, a thumbnail, a "time  |
 * author" line and a capped comment count. doBindView looks up the four views, and doBindData
 * fills them for each item. doBindData first calls onItemSave, so the title color shows whether
 * the item's id is recorded as read. The item's resource must be a ResourceArticleEntity, because
 * doBindData casts it without a check.
 */
package com.qualeno.newsmain.Sub.adapter.newsholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.global.utils.UnReadUtils;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceArticleEntity;
import com.qualeno.newsmain.Sub.utils.ThemeSwitchUtils;

public class ArticleViewHolder extends BaseRecycleViewHolder<NewsEntity> implements IReadListener<NewsEntity> {
    WscnImageView newsImg;
    TextView title;
    TextView newsTime;
    TextView commentCountTv;

    public ArticleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void doBindView(View view) {
        super.doBindView(view);
        newsImg = (WscnImageView) mViewQuery.findViewById(R.id.news_img);
        title = (TextView) mViewQuery.findViewById(R.id.title);
        newsTime = (TextView) mViewQuery.findViewById(R.id.news_time);
        commentCountTv = (TextView) mViewQuery.findViewById(R.id.commentCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_recycler_item_news;
    }

    @Override
    public void doBindData(NewsEntity newsEntity) {
        onItemSave(newsEntity);
        final ResourceArticleEntity article = (ResourceArticleEntity) newsEntity.getResource();
        title.setText(article.title);
        String img = "";
        // img stays empty when there is no image URI, but loadImage below runs either way with the
        // default background.
        if (article.image_uri != null && !TextUtils.isEmpty(article.image_uri)) {
            img = ImageUtlFormatHelper.formatImage(article.image_uri, newsImg);
        }
        ImageLoadManager.loadImage(img, newsImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
        String author = "";
        if (article.author != null) {
            author = TextUtil.elect(article.author.display_name);
        }
        // The two spaces on each side of the bar add seven characters, so the date and author text
        // together must stay under 18 characters for the count to show.
        String timeAndAuthor = String.format("%s  |  %s", DateFormatUtil.dateFormat(article.display_time), author);
        newsTime.setText(timeAndAuthor);

        // the comment count is only shown when the time/author line is short
        if (timeAndAuthor.length() < 25) {
            // A count of zero hides the view with INVISIBLE, so it keeps its space. Counts from 1
            // to 99 are shown as they are, and anything higher, such as 150, becomes "99+".
            if (article.comment_count == 0) {
                commentCountTv.setVisibility(View.INVISIBLE);
            } else {
                commentCountTv.setVisibility(View.VISIBLE);
                String commentCount;
                if (article.comment_count > 99) {
                    commentCount = "99+";
                } else {
                    commentCount = String.valueOf(article.comment_count);
                }
                commentCountTv.setText(commentCount);
            }
        } else {
            commentCountTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemSave(NewsEntity newsEntity) {
        // The resource id is turned into a string and checked against the read list stored under
        // this preference name. ThemeSwitchUtils supplies color resource ids, which ContextCompat
        // resolves against mContext.
        boolean isNewsRead = UnReadUtils.isNewsRead("readed_news_list.pref", "" + newsEntity.getResource().getId());
        if (isNewsRead) {
            title.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getTitleReadColor()));
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getTitleUnReadColor()));
        }
    }

}
