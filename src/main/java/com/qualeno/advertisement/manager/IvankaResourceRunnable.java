/*
 * Action run on an ad's first resource once its materials have been fetched.
 */
package com.qualeno.advertisement.manager;

import com.qualeno.advertisement.model.ad.child.ResourceEntity;

public interface IvankaResourceRunnable {
    void doResource(ResourceEntity resourceEntity);
}
