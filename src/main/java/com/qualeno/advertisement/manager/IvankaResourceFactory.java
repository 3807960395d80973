/*
 * Maps a resource kind string to the handler that processes resources of that kind.
 */
package com.qualeno.advertisement.manager;

public abstract class IvankaResourceFactory {
    public abstract IvankaResourceRunnable factory(String kind);
}
