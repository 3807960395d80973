// Stand-in for makeramen's dragsortadapter (not served): a RecyclerView adapter whose rows are
// reordered by drag and drop. A holder's startDrag() starts a platform drag of its row; while the
// pointer moves over other rows the adapter's move(from, to) reorders the data.
package com.makeramen.dragsortadapter;

import android.graphics.Point;
import android.os.Build;
import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DragSortAdapter<VH extends DragSortAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final RecyclerView recyclerView;
    private long draggingId = RecyclerView.NO_ID;

    public DragSortAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setHasStableIds(true);
        recyclerView.setOnDragListener(this::onDrag);
    }

    /**
     * Position of the row with this stable id.
     */
    public abstract int getPositionForId(long id);

    /**
     * Moves the row's data from one position to another; false refuses the move.
     */
    public abstract boolean move(int from, int to);

    /**
     * Stable id of the row being dragged, or RecyclerView.NO_ID.
     */
    public long getDraggingId() {
        return draggingId;
    }

    @SuppressWarnings("deprecation")
    void startDrag(ViewHolder holder) {
        if (draggingId != RecyclerView.NO_ID) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        View itemView = holder.itemView;
        Point touchPoint = new Point(itemView.getWidth() / 2, itemView.getHeight() / 2);
        View.DragShadowBuilder shadow = holder.getShadowBuilder(itemView, touchPoint);
        long id = getItemId(position);
        boolean started = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? itemView.startDragAndDrop(null, shadow, id, 0)
                : itemView.startDrag(null, shadow, id, 0);
        if (started) {
            draggingId = id;
            notifyItemChanged(position);
        }
    }

    private boolean onDrag(View view, DragEvent event) {
        if (draggingId == RecyclerView.NO_ID) {
            return false;
        }
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_LOCATION: {
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                int to = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                int from = getPositionForId(draggingId);
                if (to != RecyclerView.NO_POSITION && from != to && move(from, to)) {
                    notifyItemMoved(from, to);
                }
                break;
            }
            case DragEvent.ACTION_DROP:
            case DragEvent.ACTION_DRAG_ENDED: {
                int position = getPositionForId(draggingId);
                draggingId = RecyclerView.NO_ID;
                notifyItemChanged(position);
                break;
            }
            default:
                break;
        }
        return true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final DragSortAdapter<?> adapter;

        public ViewHolder(DragSortAdapter<?> adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }

        /**
         * Starts dragging this row; ignored while another drag runs.
         */
        public final void startDrag() {
            adapter.startDrag(this);
        }

        public View.DragShadowBuilder getShadowBuilder(View itemView, Point touchPoint) {
            return new View.DragShadowBuilder(itemView);
        }
    }
}
