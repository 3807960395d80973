/*
 * Bottom-sheet style dialog fragment with two grids. One holds the platform share items; the other
 * holds copy-link, open-in-browser and any extra operations, unless the arguments turn them off.
 * The arguments use the keys written by UmengSocialHelper's showOperationDialog: shareEntity,
 * targetUrl and isAddOperation. In onViewCreated, views are looked up first, then lists and
 * adapters are filled, then click listeners are attached.
 */
package com.qualeno.share.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.umeng.socialize.UMShareListener;
import com.qualeno.share.MoreOperationEntity;
import com.qualeno.share.R;
import com.qualeno.share.constant.OperatorConstants;

import java.util.ArrayList;
import java.util.List;

public class MoreOperationsDialog extends DialogFragment {
    private GridView gv_share;
    private GridView gv_operations;
    private Button btn_cancel;
    private View line;
    private List<MoreOperationEntity> shareEntityList = new ArrayList<>();
    private List<MoreOperationEntity> operationEntityList = new ArrayList<>();
    private MoreOperationGridAdapter adapterShare;
    private MoreOperationGridAdapter adapterOperation;
    private UMShareListener listener;

    /**
     * Must be set before the view is created, because initData hands the listener to the share
     * items only once. If left null, each click builds its own CustomShareListener.
     */
    public void setShareListener(UMShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme comes from getStyle, so a subclass can change it by overriding that method.
        setStyle(DialogFragment.STYLE_NORMAL, getStyle());
    }

    public int getLayoutId() {
        return R.layout.dialog_more_operations;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData needs the views from initView, and addListener needs
        // adapterShare, which initData creates.
        initView(view);
        initData();
        addListener();
    }

    private void initData() {
        Bundle bundle = getArguments();
        shareEntityList.addAll(OperatorConstants.addUmengShareList(getActivity(), bundle, listener));
        adapterShare = new MoreOperationGridAdapter(shareEntityList);
        gv_share.setAdapter(adapterShare);
        // A missing isAddOperation key counts as true, so the operations grid is shown by default.
        boolean isAddOperation = bundle.getBoolean("isAddOperation", true);
        if (isAddOperation) {
            String targetUrl = bundle.getString("targetUrl");
            // The copy-link and browser items come after any operations added through addOperation
            // before this point.
            operationEntityList.add(OperatorConstants.addCloneUrl(getActivity(), targetUrl));
            operationEntityList.add(OperatorConstants.addOpenWithBrowser(getActivity(), targetUrl));
            adapterOperation = new MoreOperationGridAdapter(operationEntityList);
            gv_operations.setAdapter(adapterOperation);
            adapterOperation.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            // With operations turned off, the divider and grid are hidden and no adapter is
            // attached, so entries from addOperation are not shown.
            line.setVisibility(View.GONE);
            gv_operations.setVisibility(View.GONE);
        }
    }

    private void addListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapterShare.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView(View view) {
        gv_share = (GridView) view.findViewById(R.id.gv_share);
        gv_operations = (GridView) view.findViewById(R.id.gv_operations);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        line = view.findViewById(R.id.line);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width, content height, anchored to the bottom of the screen.
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }


    public int getStyle() {
        return R.style.Theme_ShareDialog;
    }

    /**
     * Appends to operationEntityList, the list initData gives the operations adapter; the entry is
     * shown only when isAddOperation is true.
     */
    public void addOperation(String title, @DrawableRes int imgRes, View.OnClickListener listener) {
        operationEntityList.add(OperatorConstants.addOperation(getActivity(), title, imgRes, listener));
    }

}
