/*
 * Builds a preview card for sharing a passage from a news article, then hands a snapshot of that
 * card to the share screen. doInitData reads the selected text and the article entity from the
 * arguments and fills views that doInitSubViews has already bound. The avatar and cover images
 * load asynchronously, and their callbacks set loadAvatar and loadArticle. When share is pressed,
 * the card is shared at once if both flags are set. Otherwise a loading dialog appears and a 100
 * ms poll waits for both flags. realToshare renders shareParent to disk, opens the share route
 * with that image and the article URL, and dismisses.
 */
package com.qualeno.newsdetail.Sub.widget;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.controller.BaseControllerListener;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.baseui.dialog.LoadingDialogFragment;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.global.model.news.NewsDetailEntity;
import com.qualeno.global.utils.AvatarDefaultUtil;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.file.QDUtil;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.R2;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import net.glxn.qrgen.android.QRCode;

public class PreviewShareDialogFragment extends BaseDialogFragment {


    @BindView(R2.id.select_text)
    TextView selectTv;
    @BindView(R2.id.image)
    WscnImageView image;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.avatarIv)
    WscnImageView avatarIv;
    @BindView(R2.id.show_name)
    TextView showName;
    @BindView(R2.id.share_parent)
    RelativeLayout shareParent;
    @BindView(R2.id.qrcode)
    ImageView qrcode;

    /**
     * Each flag becomes true when its image load either succeeds or fails, so it means "finished",
     * not "succeeded". loadImage resets both flags, and responseToShare and its poll read them.
     */
    boolean loadArticle, loadAvatar;

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_dialog_preview_share;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // This must run before doInitData, which writes into these bound fields.
        ButterKnife.bind(this, view);

    }

    @Override
    public void doInitData() {
        super.doInitData();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);

        Bundle bundle = getArguments();
        // A missing key yields an empty string, so replace and setText never get null.
        String text = bundle.getString("selectText", "");
        bindText(text);


        NewsDetailEntity newsDetailEntity = bundle.getParcelable("newsDetailEntity");
        // Without an entity, nothing else is filled and newsDetailEntity stays null, so the share
        // button does nothing.
        if (newsDetailEntity != null) {
            bindData(newsDetailEntity);
        }

    }

    private void bindData(NewsDetailEntity newsDetailEntity) {


        loadImage(newsDetailEntity);
        setQrGen(newsDetailEntity);
        String titleStr = UtilsContextManager.getInstance().getApplication().getString(R.string.show_share_title, newsDetailEntity.title);
        title.setText(titleStr);

        // A logged-in reader's name comes from the JSON stored under "accountExtra", parsed into
        // AccountInfoEntity. A logged-out reader gets a fixed fallback name in the same string.
        if (WSCNAccountManager.sharedInstance().isLogined()) {
            AccountInfoEntity accountInfoEntity = JSON.parseObject(WSCNAccountManager.sharedInstance().getData("accountExtra"), AccountInfoEntity.class);

            String nameSr = UtilsContextManager.getInstance().getApplication().getString(R.string.show_share_name, accountInfoEntity.display_name);
            showName.setText(nameSr);
        } else {
            String nameSr = UtilsContextManager.getInstance().getApplication().getString(R.string.show_share_name, "华尔街路人");
            showName.setText(nameSr);

        }


    }

    private void setQrGen(NewsDetailEntity newsDetailEntity) {
        // The QR code encodes the article URL built from the id plus an "ivk=1" query. If the
        // library returns no bitmap, the bundled drawable is shown instead.
        Bitmap bitmap = QRCode.from("https://news.example/articles/" + newsDetailEntity.id + "?ivk=1").bitmap();
        if (bitmap != null)
            qrcode.setImageBitmap(bitmap);
        else
            qrcode.setImageResource(R.drawable.zxing_download_app);
    }

    private void loadImage(NewsDetailEntity newsDetailEntity) {
        // The flags are reset before the loads start, so true values left from an earlier bind
        // cannot let share run early.
        loadAvatar = false;
        loadArticle = false;
        // This is the only assignment of newsDetailEntity here, which is what makes
        // responseToShare work.
        this.newsDetailEntity = newsDetailEntity;

        // The avatar loads as a circle with the default avatar as placeholder. Both success and
        // failure set loadAvatar, so a waiting share is never held back by a broken avatar.
        ImageLoadManager.loadCircleImage(ImageUtlFormatHelper.formatImage(newsDetailEntity.author.avatar, avatarIv), avatarIv,
                AvatarDefaultUtil.getDefaultAvatarId(), 0, new BaseControllerListener() {

                    @Override
                    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        loadAvatar = true;

                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        loadAvatar = true;
                    }
                });

        // Both outcomes of the cover load set loadArticle, the second flag the share path waits
        // for.
        ImageLoadManager.loadImage(ImageUtlFormatHelper.formatImage(newsDetailEntity.image_uri, image), image,
                DefaultValue.DEFAULT_IMAGE_BACKGROUND, new BaseControllerListener() {

                    @Override
                    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        loadArticle = true;

                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        loadArticle = true;
                    }
                });
    }


    private void bindText(String text) {
        // The caller passes the decoded text, so only blank lines are collapsed.
        String str = replace(text);

        selectTv.setText(str);
    }

    // Collapses runs of blank lines into single line breaks.
    private String replace(String text) {
        // A single replace pass is not enough. For example, "a\n\n\nb" becomes "a\n\nb" on the
        // first pass and "a\nb" on the second, so the loop runs until no double break remains.
        int index = text.indexOf("\n\n");
        while (index >= 0) {
            text = text.replace("\n\n", "\n");
            index = text.indexOf("\n\n");
        }
        return text;
    }

    @OnClick(R2.id.cancel)
    void cancel() {
        dismiss();
    }

    LoadingDialogFragment loadingDialogFragment;
    NewsDetailEntity newsDetailEntity;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @OnClick(R2.id.share)
    void responseToShare() {
        if (newsDetailEntity == null) {
            return;
        }

        // When both images have finished, the card is rendered immediately with no dialog.
        if (loadArticle && loadAvatar) {
            realToshare();
        } else {
            showDialog();


            // Poll until both images have finished loading, then share.
            disposables.add(Observable.interval(100, TimeUnit
                    .MILLISECONDS)
                    .takeUntil(aLong -> loadArticle && loadAvatar)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                    }, throwable -> {
                        rxShare();
                    }, () -> {
                        rxShare();
                    }));



        }
    }


    public void rxShare() {
        // The loading dialog is closed first, and realToshare then runs 100 ms later on the main
        // thread.
        dismissDialog();
        disposables.add(Observable.just("").delay(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            realToshare();
        }));
    }

    @Override
    public void onDestroyView() {
        // Clearing stops both the poll and any pending delayed share, so realToshare cannot run
        // after the view is gone. clear, unlike dispose, leaves the composite usable.
        disposables.clear();
        super.onDestroyView();
    }

    public void showDialog() {
        // The loading dialog is created once and reused. It is shown only if it is not already
        // added and the activity is not destroyed, so repeated taps do not stack it.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        if (!loadingDialogFragment.isAdded() && !this.getActivity().isDestroyed()) {
            loadingDialogFragment.show(getFragmentManager(), null);
            MToastHelper.showToast("加载图片中...");
        }

    }

    public void dismissDialog() {
        // The dialog is dismissed only while it is added, which makes calling this when nothing is
        // shown harmless.
        if (loadingDialogFragment != null && loadingDialogFragment.isAdded())
            loadingDialogFragment.dismiss();
    }

    private void realToshare() {
        // The shared link is the article URL without the query the QR code carries.
        final String url = "https://news.example/articles/" + newsDetailEntity.id;
        // The current on-screen layout of the card is saved as an image, and its path becomes the
        // picture of a picture-type share.
        final String imagePath = QDUtil.saveShareViewToDisk(getContext(), shareParent);
        ShareEntity shareEntity = new ShareEntityBuilder().setImgPath(imagePath).setTargetUrl(url).isSharePic(true).create();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareEntity", shareEntity);
        bundle.putBoolean("isAddOperation", false);
        RouterHelper.open("wscn://qualeno.com/share", getContext(), bundle);
        // The preview closes after handing off to the share route.
        dismiss();
    }


}
