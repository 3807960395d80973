/*
 * Callback taking one item; ArticleViewHolder uses it to recolor read titles.
 */
package com.qualeno.newsmain.Sub.adapter.newsholder;

public interface IReadListener<T> {
    void onItemSave(T itemAt);
}
