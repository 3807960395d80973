/*
 * Base for MessageQueue items: deliverResponse shows the item, isFinish lets the queue advance,
 * dismiss closes it, and items are ordered by hashCode values.
 */
package com.qualeno.alien.factory;

public abstract class MessageRequest implements Comparable<MessageRequest> {
    public abstract void deliverResponse();

    @Override
    public int compareTo(MessageRequest request) {
        return Integer.compare(hashCode(), request.hashCode());
    }

    public abstract boolean isFinish();

    public abstract void dismiss();
}
