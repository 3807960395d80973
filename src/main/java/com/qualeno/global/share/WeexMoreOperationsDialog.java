/*
 * Dialog fragment that fills two grids from its arguments. The first grid holds share targets
 * built by OperatorConstants.addUmengShareList. The second holds copy-link and open-in-browser
 * actions on the targetUrl argument, unless isAddOperation is false. The share listener must be
 * set before the view is created, because it is passed into the share list at that point. Click
 * handlers on the cancel button and on both adapters dismiss the dialog.
 */
package com.qualeno.global.share;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.umeng.socialize.UMShareListener;
import com.qualeno.global.R;
import com.qualeno.share.MoreOperationEntity;
import com.qualeno.share.constant.OperatorConstants;
import com.qualeno.share.dialog.MoreOperationGridAdapter;
import com.qualeno.share.dialog.MoreOperationsDialog;

import java.util.ArrayList;
import java.util.List;

//专门处理分享问题
public class WeexMoreOperationsDialog extends MoreOperationsDialog {

    private GridView gv_share, gv_operations;
    private Button btn_cancel;
    private List<MoreOperationEntity> shareEntityList = new ArrayList<>();
    private MoreOperationGridAdapter adapterShare;
    private MoreOperationGridAdapter adapterOperation;
    private List<MoreOperationEntity> operationEntityList = new ArrayList<>();
    private UMShareListener listener;
    private View line;

    @Override
    public int getLayoutId() {
        return R.layout.weex_sharedialog;
    }

    @Override
    public void setShareListener(UMShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: minitData uses the views that minitView finds, and maddListener uses
        // adapterShare, which minitData creates.
        minitView(view);
        minitData();
        maddListener();
    }

    private void maddListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapterShare.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    private void minitData() {
        Bundle arguments = getArguments();

        //默认为带有分享的功能
        shareEntityList.addAll(OperatorConstants.addUmengShareList(getActivity(), arguments, listener));
        adapterShare = new MoreOperationGridAdapter(shareEntityList);
        gv_share.setAdapter(adapterShare);

        // A missing flag defaults to true, so both grids show unless the caller explicitly passes
        // false.
        boolean IsAddOperation = arguments.getBoolean("isAddOperation", true);
        if (IsAddOperation) {
            initOperationEntityList(arguments);
            adapterOperation = new MoreOperationGridAdapter(operationEntityList);
            gv_operations.setAdapter(adapterOperation);

            adapterOperation.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            // Hides the divider and the operations grid; adapterOperation stays null in this
            // branch.
            line.setVisibility(View.GONE);
            gv_operations.setVisibility(View.GONE);
        }
    }

    private void initOperationEntityList(Bundle bundle) {

        // Copy-link is added before browser, so that is their order in the grid's list.
        operationEntityList.add(addCloneUrl(bundle));
        operationEntityList.add(addOpenWithBrowser(bundle));
    }

    /**
     * Static and depends only on the given bundle, so it needs no dialog instance; targetUrl is
     * read on each click, not when the entity is built.
     */
    public static MoreOperationEntity addOpenWithBrowser(final Bundle bundle) {
        return new MoreOperationEntity("浏览器", R.drawable.operation_browser, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");  //Action
                    // A null targetUrl makes Uri.parse throw, and a URL no installed app can open
                    // makes startActivity throw; both cases are caught and only logged.
                    Uri content_url = Uri.parse(bundle.getString("targetUrl"));  //设置内容
                    intent.setData(content_url);
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static MoreOperationEntity addCloneUrl(final Bundle bundle) {
        return new MoreOperationEntity("复制链接", R.drawable.operation_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the URL exactly as stored in the arguments, which already carries the
                // ivk=1 tag when shown through ShareHelper.
                cm.setText(bundle.getString("targetUrl"));
                Toast.makeText(v.getContext(), "链接已复制到剪贴板", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void minitView(View view) {
        // These IDs come from the share library's R class, so the layout from getLayoutId must
        // contain views with these IDs.
        gv_share = (GridView) view.findViewById(com.qualeno.share.R.id.gv_share);
        gv_operations = (GridView) view.findViewById(com.qualeno.share.R.id.gv_operations);
        btn_cancel = (Button) view.findViewById(com.qualeno.share.R.id.btn_cancel);
        line = view.findViewById(com.qualeno.share.R.id.line);
    }
}
