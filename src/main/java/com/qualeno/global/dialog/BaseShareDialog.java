/*
 * Bottom sheet dialog that shows a horizontal row of share targets and, optionally, a second row
 * of extra operations for one ShareEntity passed in the arguments. doInitSubViews finds the two
 * lists, the divider and the cancel button. doInitData then fills the share row from ShareHelper's
 * list and builds the operation row from the "extraType" entries plus two entries derived from the
 * target URL. A tap on any row item goes through shareItemOnClick, which either runs the item's
 * own handler or starts a share through UmengSocialHelper, and then the dialog is dismissed. Both
 * listeners are read at tap time, so setting them any time before a tap is enough.
 */
package com.qualeno.global.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.global.R;
import com.qualeno.global.adapter.ShareOperationAdapter;
import com.qualeno.global.model.ShareOperationEntity;
import com.qualeno.global.share.ShareHelper;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.share.CustomShareListener;
import com.qualeno.share.MoreOperationEntity;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.UmengSocialHelper;
import com.qualeno.share.constant.OperatorConstants;

import java.util.ArrayList;
import java.util.List;

public class BaseShareDialog extends BaseDialogFragment {

    /**
     * Row of share targets, filled from ShareHelper.moreOperationEntities.
     */
    protected RecyclerView gv_share;
    /**
     * Row of extra operations; it is hidden together with line when isAddOperation is false.
     */
    protected RecyclerView gv_operations;
    protected Button btnCancel;
    protected View line;
    protected ShareOperationAdapter adapterShare;
    protected ShareOperationAdapter adapterOperation;
    /**
     * Passed to UmengSocialHelper for entries that have no click handler of their own; when this
     * is null, a default listener is built for each tap.
     */
    protected CustomShareListener shareListener;
    /**
     * Receives taps on the "extraType" entries, with the tapped ShareOperationEntity set as the
     * view's tag.
     */
    protected View.OnClickListener mExtraClickListener;
    protected ShareEntity mShareEntity;
    private Unbinder unbinder;
    /**
     * Instance lists filled in doInitData; adding to them leaves ShareHelper's shared list as it
     * is.
     */
    protected List<MoreOperationEntity> shareEntityList = new ArrayList<>();
    protected List<MoreOperationEntity> operationEntityList = new ArrayList<>();

    public void setCustomShareListener(CustomShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setExtraClickListener(View.OnClickListener mExtraClickListener) {
        this.mExtraClickListener = mExtraClickListener;
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.global_view_shareboard_bottom;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.anim_menu_bottombar;
        return dialog;
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Kept so onDestroyView can release the binding, which means doInitSubViews must have run
        // before the view is destroyed.
        unbinder = ButterKnife.bind(this, rootView);
        gv_share = (RecyclerView) rootView.findViewById(R.id.gv_share);
        gv_operations = (RecyclerView) rootView.findViewById(R.id.gv_operations);
        line = rootView.findViewById(R.id.line);
        btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> dismiss());
        // Both rows scroll sideways as single horizontal lines.
        gv_share.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        gv_operations.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The arguments bundle must be set; "shareEntity" is read without a null check, and its
        // targetUrl is used below whenever operations are shown.
        Bundle arg = getArguments();
        mShareEntity = arg.getParcelable("shareEntity");
        shareEntityList.addAll(ShareHelper.moreOperationEntities);
        adapterShare = new ShareOperationAdapter();
        adapterShare.setData(shareEntityList);
        // Any tap on a share target runs shareItemOnClick and then closes the dialog.
        adapterShare.setAdapterItemClickListener((view1, item, position) -> {
            shareItemOnClick(view1, item);
            dismiss();
        });
        gv_share.setAdapter(adapterShare);

        // A missing "isAddOperation" key counts as true, so the operation row appears by default.
        if (arg.getBoolean("isAddOperation", true)) {
            ArrayList<ShareOperationEntity> types = arg.getParcelableArrayList("extraType");
            if (types != null && !types.isEmpty()) {
                for (ShareOperationEntity type : types) {
                    // Each extra type becomes an entry whose own handler tags the view with the
                    // type, forwards to mExtraClickListener if one is set, and dismisses;
                    // shareItemOnClick runs this handler instead of sharing.
                    operationEntityList.add(new MoreOperationEntity(type.iconName, type.icon, (View v) -> {
                        v.setTag(type);
                        if (mExtraClickListener != null) {
                            mExtraClickListener.onClick(v);
                        }
                        dismiss();
                    }));
                }
            }

            // These two URL-based entries are appended after any extra types, so they always end
            // the operation row.
            operationEntityList.add(OperatorConstants.addCloneUrl(getActivity(), mShareEntity.targetUrl));
            operationEntityList.add(OperatorConstants.addOpenWithBrowser(getActivity(), mShareEntity.targetUrl));

            adapterOperation = new ShareOperationAdapter();
            adapterOperation.setData(operationEntityList);
            gv_operations.setAdapter(adapterOperation);
            adapterOperation.setAdapterItemClickListener((view1, item, position) -> {
                shareItemOnClick(view1, item);
                dismiss();
            });
        } else {
            // Without operations the divider is hidden too, leaving only the share row.
            line.setVisibility(View.GONE);
            gv_operations.setVisibility(View.GONE);
        }
    }

    /**
     * An entry with its own click handler runs that handler. Any other entry is shared through
     * UmengSocialHelper for its share_media. If no listener is set, a default CustomShareListener
     * is created.
     */
    protected void shareItemOnClick(View v, MoreOperationEntity item) {
        View.OnClickListener onClickListener = item.getOnClick();
        if (onClickListener == null) {
            CustomShareListener listener = shareListener == null
                    ? new CustomShareListener(v.getContext()) : shareListener;
            UmengSocialHelper.startShare(getActivity(), mShareEntity
                    , item.share_media, listener);
        } else {
            onClickListener.onClick(v);
        }
    }

    @Override
    public int getDialogWidth() {
        // Full screen width combined with bottom gravity makes the sheet span the bottom edge.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getStyle() {
        return R.style.Theme_ShareDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in doInitSubViews.
        unbinder.unbind();
    }
}
