/*
 * Shows a full-width dialog at the bottom of the screen with a text field and forces the soft
 * keyboard open. Pressing the keyboard's send action posts the typed text through a CommentApi
 * request. The request arguments are the dialog's own arguments plus the text. The outcome goes to
 * an optional listener, which the host sets with setResponseListener before sending.
 */
package com.qualeno.newsdetail.Sub;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.R2;
import com.qualeno.newsdetail.Sub.api.CommentApi;
import com.qualeno.rpc.ResponseListener;

public class CommentDialogFragment extends BaseDialogFragment {

    /**
     * Optional receiver of the request outcome; when it stays null, an error is ignored and
     * success only dismisses the dialog.
     */
    private ResponseListener<CommentEntity> responseListener;

    @BindView(R2.id.reason_edittext)
    EditText editText;

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_dialog_comment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The enter/exit animation is set on the window of the dialog built by the base class,
        // before the dialog is shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog window exists by then; the keyboard is forced open
        // each time the dialog becomes visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        );
    }

    @Override
    public void doInitSubViews(View parent) {
        super.doInitSubViews(parent);
        ButterKnife.bind(this, parent);
        // The hint comes from the arguments, with a fixed fallback when the 'hint' key is absent,
        // so arguments must be set before the view is built.
        String hint = getArguments().getString("hint", "添加评论");
        editText.setHint(hint);
        // Turning off horizontal scrolling lets long text wrap onto new lines, and the field grows
        // to at most three lines.
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(3);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only the IME send action is consumed; returning false for any other action leaves it
            // to the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment(editText.getText().toString());
                handled = true;
            }
            return handled;
        });
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    /**
     * The request carries every caller argument, such as replyId, plus "content". The listener,
     * if set before a response arrives, receives it. The dialog closes only on success, so after an error
     * the text stays for another try.
     */
    public void sendComment(String comment) {
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }
        // Put after putAll, so a 'content' key already in the arguments is overwritten by the
        // typed text.
        bundle.putString("content", comment);
        new CommentApi(new ResponseListener<CommentEntity>() {
            @Override
            public void onErrorResponse(int errorCode, String msg) {
                if (responseListener != null) {
                    responseListener.onErrorResponse(errorCode, msg);
                }
            }

            @Override
            public void onSuccess(CommentEntity commentEntity, boolean isFromCache) {
                if (responseListener != null) {
                    responseListener.onSuccess(commentEntity,isFromCache);
                }
                // Dismissal comes after the listener call, so the host gets the result while the
                // dialog is still attached.
                dismiss();
            }
        }, bundle).start();
    }


    public void setResponseListener(ResponseListener<CommentEntity> responseListener){
        this.responseListener = responseListener;
    }
}
