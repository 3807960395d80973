/*
 * An AppCompatTextView that shows IExpand content either collapsed to maxLine lines or in full,
 * while the expand control lives outside and is driven through an ExpandListener. bindExpand
 * stores the item and, once measured, estimates how many wrapped lines the collapsed text needs.
 * Above maxLine it shows the control and renders according to the flag; otherwise it picks a form
 * and hides the control. onMeasure repeats the binding on each positive-width measure, and taps
 * call toggle.
 */
package com.qualeno.baseui.widget.expand;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.qualeno.baseui.callback.ExpandListener;
import com.qualeno.helper.utils.text.SpannedHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandTextView extends AppCompatTextView {
    private String TAG = "ExpandTextView";


    /**
     * The line threshold for showing the outside control, and the line limit of the collapsed
     * form.
     */
    private int maxLine = 4;

    private IExpand iExpand;
    private ExpandListener listener;
    public ExpandTextView(Context context) {
        super(context);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        setOnClickListener(cl);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private OnClickListener cl = (v) -> toggle();

    /**
     * Needs a non-null item from bindExpand, since it is dereferenced at once. It flips the item's
     * flag, re-renders, and reports the new state to the listener.
     */
    public void toggle(){
        iExpand.setExpand(!iExpand.isExpand());
        setExpandText();
        if (listener!=null){
            listener.setExpandText(iExpand.isExpand());
        }
    }

    /**
     * The rendering depends on the flag alone: full text when expanded, clipped getHtmlWithoutP
     * text when collapsed.
     */
    protected void setExpandText() {
        Log.e(TAG, "setExpandText: iExpand =" +iExpand.isExpand() );
        if (iExpand.isExpand()) {
            setHtml();
        } else {
            setHtmlWithoutP();
        }
    }

    /**
     * Binds the content and decides whether the expand toggle is shown.
     * @param expand
     */
    public void bindExpand(IExpand expand) {
        this.iExpand = expand;
        final int contentWidth = getMeasuredWidth();
        // The item is kept even when the view is unmeasured, so a later onMeasure can complete the
        // binding.
        if (contentWidth <= 0 || expand == null) {
            return;
        }
        final float txtLen = getPaint().measureText(expand.getHtmlWithoutP(), 0, expand.getHtmlWithoutP().length());
        final double lineNum = txtLen / contentWidth;
        final double line2 = SpannedHelper.getRegexCount(expand.getHtml(),"\n");
        final double line3 = Math.ceil(lineNum);

        // The control is shown only when a listener exists to show it. Example: collapsed text of
        // 1000 px at 300 px gives 4 lines, which is not above maxLine 4, so the else branch runs.
        if (getMaxLineWithoutP() > maxLine && listener!=null){
            listener.setExpandVisible(VISIBLE);
            setExpandText();
            listener.setExpandText(iExpand.isExpand());
        }else {
            if (listener!=null){
                // If the getHtml text, counted segment by segment, fits in maxLine, it shows
                // whole. Otherwise the clipped form is used, even though the control is hidden.
                if (getMaxLineHtml() <= maxLine){
                    setHtml();
                }else {
                    setHtmlWithoutP();
                }
                listener.setExpandVisible(View.GONE);
            }else {
                // Without a listener no control can be shown, so the full text is always used.
                setHtml();
            }
        }
    }

    /**
     * Wrapped-line estimate for the collapsed text: its pixel width divided by the view width,
     * rounded up; 650 px at 300 px gives 3.
     */
    private int getMaxLineWithoutP(){
        return  (int) Math.ceil(getPaint().measureText(iExpand.getHtmlWithoutP(), 0, iExpand.getHtmlWithoutP().length())
                / getMeasuredWidth());
    }

    /**
     * Counts lines of the getHtml text one newline-separated segment at a time, rounding each
     * segment up to whole wrapped lines.
     */
    private int getMaxLineHtml(){
        Pattern p = Pattern.compile("\n");
        Matcher m = p.matcher(iExpand.getHtml());
        CharSequence str;
        int start = 0;
        int end = 0;
        int totalLine = 0;
        while (m.find()){
            end = m.start();
            str = iExpand.getHtml().subSequence(start,end);
            // Each segment adds its wrapped lines plus one for its newline. A 450 px segment at
            // 300 px adds ceil(1.5) + 1 = 3, and an empty segment adds 1.
            totalLine += (int) Math.ceil(getPaint().measureText(str, 0, str.length())/ getMeasuredWidth())+1;
            start = m.end();
        }
        // Trailing text after the last newline is added whenever any characters remain.
        if (start < iExpand.getHtml().length()){
            // No extra line is added, since no newline follows. The compound assignment narrows
            // the double back to int; a 200 px tail at 300 px adds 1.
            totalLine +=  Math.ceil(getPaint().measureText(iExpand.getHtml().subSequence(start, iExpand.getHtml().length()), 0, iExpand.getHtml().subSequence(start, iExpand.getHtml().length()).length()) / getMeasuredWidth());
        }
        return totalLine;
    }

    protected void setHtml() {
        setText(iExpand.getHtml());
        Log.d(TAG, "setHtml: iExpand.getHtml() =" +iExpand.getHtml() );
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }


    /**
     * Collapsed form: clipped to maxLine lines with an ellipsis at the end.
     */
    protected void setHtmlWithoutP() {
        Log.d(TAG, "setHtmlWithoutP: iExpand.getHtmlWithoutP() =" +iExpand.getHtmlWithoutP() );
        setText(iExpand.getHtmlWithoutP());
        setMaxLines(maxLine);
        setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rebinding on each positive-width measure makes width changes re-evaluate the control.
        // The null check in bindExpand covers an item that has not been set yet.
        if (getMeasuredWidth() > 0) {
            bindExpand(iExpand);
        }
    }

    public void setExpandListener(ExpandListener listener){
        this.listener = listener;
    }
}
