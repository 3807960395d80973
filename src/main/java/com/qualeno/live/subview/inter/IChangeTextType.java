/*
 * Declares a single callback that hands an integer state to its implementer.
 */
package com.qualeno.live.subview.inter;

public interface IChangeTextType {
    void changeType(int state);
}
