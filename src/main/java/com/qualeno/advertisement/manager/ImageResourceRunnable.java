/*
 * Resource handler whose doResource does nothing with the resource it receives.
 */
package com.qualeno.advertisement.manager;

import com.qualeno.advertisement.model.ad.child.ResourceEntity;

public class ImageResourceRunnable implements IvankaResourceRunnable {

    @Override
    public void doResource(ResourceEntity resourceEntity) {

    }
}
