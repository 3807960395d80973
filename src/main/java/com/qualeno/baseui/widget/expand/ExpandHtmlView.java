/*
 * A FrameLayout that inflates a content TextView and an expand label, then shows IExpand content
 * either clipped to maxLine lines or in full. bindExpand stores the item and, once the view has a
 * measured width, estimates a line count. That estimate decides between showing the label with the
 * flag-chosen form, or showing the full text with the label hidden. onMeasure reruns the binding
 * on each measure with a positive width. Taps on the text call toggle, which flips the item's
 * flag, redraws the text and label, and reports to an optional IExpandListener.
 */
package com.qualeno.baseui.widget.expand;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualeno.baseui.R;
import com.qualeno.helper.utils.text.SpannedHelper;

public class ExpandHtmlView extends FrameLayout {

    /**
     * The line threshold: an estimate above it brings up the label, and the collapsed form is
     * clipped to it. A new value from setMaxLine applies on the next bind or measure.
     */
    private int maxLine = 3;

    public TextView contentTv;
    protected TextView expand_text;
    protected IExpand iExpand;

    public ExpandHtmlView(Context context) {
        super(context);
        init();
    }

    public ExpandHtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandHtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into this view itself, so a getLayoutId override must provide views with the
        // contentTv and expand_text ids.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);

        contentTv = findViewById(R.id.contentTv);
        expand_text = findViewById(R.id.expand_text);

        // Taps on the text toggle expansion; toggle does nothing until bindExpand has supplied a
        // non-null IExpand.
        contentTv.setOnClickListener(cl);

        // LinkMovementMethod lets links inside the set text respond to taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        doInitSubView();
    }

    public int getLayoutId() {
        return R.layout.base_view_expand_html;
    }

    /**
     * Runs from init during construction, so a subclass's own field initializers have not run yet
     * when it is called.
     */
    public void doInitSubView() {

    }

    /**
     * Applies one enabled and clickable state to both the container and the text; with allow
     * false, a tap on the text no longer reaches toggle.
     */
    public void allowClick(boolean allow){
        setEnabled(allow);
        setLongClickable(allow);
        setClickable(allow);
        contentTv.setClickable(allow);
        contentTv.setLongClickable(allow);
        contentTv.setEnabled(allow);
    }

    private OnClickListener cl = (v) -> toggle();

    public void toggle() {
        if (iExpand == null) {
            return;
        }
        // The flag is stored on the IExpand, so the state stays with the bound item rather than
        // with this view.
        iExpand.setExpand(!iExpand.isExpand());
        setExpandText();
        if (listener != null) {
            listener.onExpandChange(iExpand.isExpand());
        }
    }

    public void bindExpand(IExpand iExpand) {
        this.iExpand = iExpand;
        // Without a measured width no estimate is possible; the item is still stored above, so
        // onMeasure can complete the binding later.
        final int contentWidth = getMeasuredWidth();
        if (contentWidth <= 0) {
            return;
        }
        if (iExpand == null){
            return;
        }
        final float txtLen = contentTv.getPaint().measureText(iExpand.getHtmlWithoutP(), 0, iExpand.getHtmlWithoutP().length());
        // estimated line count: wrapped text width plus explicit line breaks
        final float lineNum = txtLen / contentWidth
                + SpannedHelper.getRegexCount(iExpand.getHtml(),"\n");

        // Example: text measuring 900 px in a 300 px view, with two newlines, gives 3 + 2 = 5 > 3,
        // so the label shows. At 600 px with no newlines, 2 ≤ 3, so the full text shows with no
        // label.
        if (lineNum > maxLine) {
            expand_text.setVisibility(VISIBLE);
            setExpandText();
        } else {
            setHtml();
            expand_text.setVisibility(GONE);
        }
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * Collapsed form: the getHtmlWithoutP text, cut to maxLine lines with an ellipsis at the end.
     */
    protected void setHtmlWithoutP() {
        contentTv.setText(iExpand.getHtmlWithoutP());
        contentTv.setMaxLines(maxLine);
        contentTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    /**
     * Expanded form: the getHtml text with no line limit.
     */
    protected void setHtml() {
        contentTv.setText(iExpand.getHtml());
        contentTv.setMaxLines(Integer.MAX_VALUE);
        contentTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    /**
     * The text and the label are kept in step from the flag: the first label string goes with the
     * expanded form, the second with the collapsed form.
     */
    protected void setExpandText() {
        if (iExpand.isExpand()) {
            setHtml();
            expand_text.setText("收起");
        } else {
            setHtmlWithoutP();
            expand_text.setText("展开");
        }
    }

    public void setTextHint(String hint) {
        contentTv.setHint(hint);
    }

    private IExpandListener listener;
    public void setIExpandListener(IExpandListener listener) {
        this.listener = listener;
    }

    public interface IExpandListener {
        void onExpandChange(boolean expand);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rebinding on every measure with a width keeps the label and clipping matched to the
        // current width. It also finishes a bindExpand that was called before layout.
        if (getMeasuredWidth() > 0) {
            bindExpand(iExpand);
        }
    }

    public void setTextColor(int color) {
        contentTv.setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        contentTv.setTypeface(typeface);
    }

    public void setTextSize(int size) {
        contentTv.setTextSize(size);
    }

    /**
     * The listener is set on both the container and the text, so a long press on either one
     * reaches it.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
        contentTv.setOnLongClickListener(l);
    }
}
