/*
 * Adds item click and long-click callbacks to a RecyclerView and reports the adapter position of
 * the child that was touched. One instance lives in the RecyclerView's tag, and addTo finds it
 * again there. It listens for children being attached and gives each attached child its shared
 * click and long-click listeners. removeFrom unhooks the attach listener and clears the tag.
 */
package com.sydanex.recycleritemclicksupport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickSupport {
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(RecyclerItemClickSupport.this.mOnItemClickListener != null){
                // getAdapterPosition may be RecyclerView.NO_POSITION (-1) when the item's data
                // changed before layout caught up; the position is passed on unchecked.
                RecyclerView.ViewHolder holder = RecyclerItemClickSupport.this.mRecyclerView.getChildViewHolder(view);
                RecyclerItemClickSupport.this.mOnItemClickListener.onItemClicked(RecyclerItemClickSupport.this.mRecyclerView, holder.getAdapterPosition(), view);
            }
        }
    };
    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if(RecyclerItemClickSupport.this.mOnItemLongClickListener != null){
                RecyclerView.ViewHolder holder = RecyclerItemClickSupport.this.mRecyclerView.getChildViewHolder(view);
                return RecyclerItemClickSupport.this.mOnItemLongClickListener.onItemLongClicked(RecyclerItemClickSupport.this.mRecyclerView, holder.getAdapterPosition(), view);
            }
            // With no long-click listener set, returning false leaves the event unconsumed.
            return false;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Listeners are attached only when already set, so a listener set after a child is
            // attached reaches that child only when it attaches again.
            if(RecyclerItemClickSupport.this.mOnItemClickListener != null){
                view.setOnClickListener(mOnClickListener);
            }

            if(RecyclerItemClickSupport.this.mOnItemLongClickListener != null){
                view.setOnLongClickListener(mOnLongClickListener);
            }
        }

        // Listeners stay on detached views; nothing is removed here.
        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    private RecyclerItemClickSupport(RecyclerView recyclerView){
        this.mRecyclerView = recyclerView;
        // The tag lets addTo and removeFrom find this instance from the RecyclerView alone.
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    public static RecyclerItemClickSupport addTo(RecyclerView recyclerView){
        // Reuses the tagged instance, so calling addTo twice does not register a second attach
        // listener.
        RecyclerItemClickSupport itemClickSupport = (RecyclerItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if(itemClickSupport == null){
            itemClickSupport = new RecyclerItemClickSupport(recyclerView);
        }

        return itemClickSupport;
    }

    /**
     * Returns null when no instance was attached.
     */
    public static RecyclerItemClickSupport removeFrom(RecyclerView recyclerView){
        RecyclerItemClickSupport itemClickSupport = (RecyclerItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if(itemClickSupport != null){
            // Children that were already attached keep their listeners; detach only stops new
            // attachments from being wired.
            itemClickSupport.detach(recyclerView);
        }

        return itemClickSupport;
    }

    /**
     * Returns this so setters can be chained after addTo.
     */
    public RecyclerItemClickSupport setOnItemClickListener(RecyclerItemClickSupport.OnItemClickListener listener){
        mOnItemClickListener = listener;
        return this;
    }

    public RecyclerItemClickSupport setOnItemLongClickListener(RecyclerItemClickSupport.OnItemLongClickListener listener){
        mOnItemLongClickListener = listener;
        return this;
    }

    private void detach(RecyclerView recyclerView){
        recyclerView.removeOnChildAttachStateChangeListener(mAttachListener);
        recyclerView.setTag(R.id.item_click_support, null);
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        /**
         * Return true to consume the long click.
         */
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
