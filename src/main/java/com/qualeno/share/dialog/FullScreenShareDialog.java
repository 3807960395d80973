/*
 * Full-screen, frameless dialog fragment that shows the platform share grid without any copy-link
 * or browser operations. Its argument Bundle supplies the ShareEntity. The grid is built with SMS
 * excluded and with no share listener, so each platform click uses a new CustomShareListener.
 * Tapping the cancel button or the background dismisses the dialog, and a dismiss callback is also
 * handed to the grid adapter.
 */
package com.qualeno.share.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.share.MoreOperationEntity;
import com.qualeno.share.R;
import com.qualeno.share.constant.OperatorConstants;

import java.util.ArrayList;
import java.util.List;

public class FullScreenShareDialog extends DialogFragment {
    private GridView gv_share;
    private List<MoreOperationEntity> shareEntityList = new ArrayList<>();
    private FullScreenGridAdapter adapterShare;
    private ImageView btn_cancel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_FullScreenShareDialog);
    }

    public int getLayoutId() {
        return R.layout.dialog_fullscreen_share;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gv_share = (GridView) view.findViewById(R.id.gv_share);
        btn_cancel = (ImageView) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The root view fills the dialog, so a tap on any area not consumed by a child closes it.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // getArguments must return a bundle here; a null one would fail inside
        // addUmengShareListWithout when the entity is looked up.
        Bundle bundle = getArguments();
        // A null listener makes each click fall back to a fresh CustomShareListener; SMS is the
        // only platform removed from the configured set.
        shareEntityList.addAll(OperatorConstants.addUmengShareListWithout(getActivity(), bundle, null, SHARE_MEDIA.SMS));
        adapterShare = new FullScreenGridAdapter(shareEntityList);
        gv_share.setAdapter(adapterShare);
        adapterShare.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Window attributes are applied in onStart because the dialog's window exists by then. The
        // layout is full width, content height, and centered.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        getDialog().getWindow().setAttributes(params);
    }
}
