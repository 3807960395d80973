/*
 * Registers a new account from a token, adapter key and remote user id passed in the fragment
 * arguments. Pressing the register button shows a loading dialog and starts a RegisterAutoRequest
 * carrying those three values, with this fragment as its response listener. Success closes the
 * hosting activity, and both success and error dismiss the dialog.
 */
package com.qualeno.account.sub;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.qualeno.account.R;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.sub.api.RegisterAutoRequest;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.dialog.LoadingDialogFragment;
import com.qualeno.rpc.ResponseListener;

import java.util.HashMap;
import java.util.Map;

public class CreateAccountFragment extends BaseFragment implements ResponseListener<AccountEntity> {
    private String TAG = "CreateAccountFragment";

    private LoadingDialogFragment dialog;

    private String mToken;
    private String mAdapterKey;
    private String mRemoteUserId;


    @Override
    public int doGetContentViewId() {
        return R.layout.acc_fragment_createaccount;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // A single dialog instance is reused, and the isAdded checks keep it from being shown or
        // dismissed twice.
        dialog = new LoadingDialogFragment();
        Bundle bundle = getArguments();
        // getArguments must not be null here or this line throws; any missing key just leaves that
        // field null.
        mToken = bundle.getString("token");
        mAdapterKey = bundle.getString("adapterKey");
        mRemoteUserId = bundle.getString("remoteUserId");
    }


    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        TextView login = (TextView) mViewQuery.findViewById(R.id.registerBtn);
        // The button lookup may fail, and the null check then leaves the screen without a click
        // handler.
        if (null != login)
            login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Repeated taps while the dialog is up do not show it again, but each tap still starts a
        // new request.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), null);
        }

        Bundle params = new Bundle();
        // The request gets the same keys under which the values arrived in the arguments.
        params.putString("token", mToken);
        params.putString("adapterKey", mAdapterKey);
        params.putString("remoteUserId", mRemoteUserId);
        RegisterAutoRequest request = new RegisterAutoRequest(this, params);
        request.start();
    }


    public void clickFinish(View view) {
        getActivity().finish();
    }

    public void enterApp(int index) {
        Map params = new HashMap();
        params.put("index", index + "");
        Log.d(TAG, "enterApp: " + "Start MainActivity");
        // Only finishing the activity changes anything here; the map and log do not affect the
        // outcome.
        getActivity().finish();
    }

    @Override
    public void onSuccess(AccountEntity entity, boolean isCache) {
        // The activity is finished first, then the dialog is dismissed if it is still attached.
        enterApp(4);

        if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(int code, String message) {
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
