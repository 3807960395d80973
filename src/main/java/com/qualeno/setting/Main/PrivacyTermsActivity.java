/*
 * Shows a text page whose title and body come from the intent extras "title" and "content", with a
 * custom LinkMovementMethod on the body view.
 */
package com.qualeno.setting.Main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kronos.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.baseui.widget.expand.LinkMovementMethod;
import com.qualeno.setting.R;

@BindRouter(urls = "wscn://qualeno.com/privacy")
public class PrivacyTermsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.content)
    TextView content;

    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_privacy;
    }

    @Override
    public void doInitSubViews(View parent) {
        super.doInitSubViews(parent);
        // Binding has to happen before titleBar and content are used below.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // A missing key falls back to an empty string, so the title bar and body can end up blank.
        String title = bundle.getString("title", "");
        String content_str = bundle.getString("content", "");
        content.setMovementMethod(new LinkMovementMethod());
        titleBar.setTitle(title);
        content.setText(content_str);
    }


}
