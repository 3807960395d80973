package com.qualeno.baseui.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Looks views up under one root (caching them) and sets texts, visibility and click listeners
 * by id. Ids not found under the root are skipped.
 */
public class ViewQuery {
    private final View root;
    // receives the clicks registered through addClickListener
    private final View.OnClickListener owner;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewQuery(View root, View.OnClickListener owner) {
        this.root = root;
        this.owner = owner;
    }

    public View findViewById(int id) {
        View view = views.get(id);
        if (view == null && root != null) {
            view = root.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return view;
    }

    public ViewQuery setText(int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public ViewQuery setVisible(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public ViewQuery setClickListener(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Sends the clicks on these views to the owner (the screen's onClick).
     */
    public ViewQuery addClickListener(int... ids) {
        for (int id : ids) {
            setClickListener(id, owner);
        }
        return this;
    }
}
