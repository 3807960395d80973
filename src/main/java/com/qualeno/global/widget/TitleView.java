/*
 * Title bar that inflates weex_custom_titleview into itself and exposes its title, symbol and back
 * text views. Each constructor routes to initView, which also gives the back view a default click
 * handler that finishes the hosting Activity. setOnBackClickListener replaces that handler, and
 * setTitle and setSymbol write the texts.
 */
package com.qualeno.global.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.global.R;

public class TitleView extends RelativeLayout {

    TextView title, symbol, back;

    public TitleView(Context context) {
        super(context);
        initView(null, 0);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    private void initView( AttributeSet attrs, int defStyle) {
        // Attaches the layout to this view, so the lookups below search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.weex_custom_titleview,this);
        title = (TextView) findViewById(R.id.custom_title_textView);
        symbol = (TextView) findViewById(R.id.custom_symbol_textView);
        back = (TextView) findViewById(R.id.custom_back_view);

        // Finishes only when the context is an Activity; in any other context the click does
        // nothing.
        back.setOnClickListener(v -> {
            Context context = getContext();
            if (context instanceof Activity){
                ((Activity) context).finish();
            }
        });
    }


    public void setOnBackClickListener(View.OnClickListener listener){
        back.setOnClickListener(listener);
    }

    public void setTitle(String titles){
        title.setText(titles);
    }
    public void setSymbol(String content){
        symbol.setText(content);
    }
}
