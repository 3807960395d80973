/*
 * Starts ResourcesDownloadService for the resource's uri. It uses the application obtained from
 * UtilsContextManager, not the caller's context, so no activity is needed.
 */
package com.qualeno.advertisement.manager;

import com.qualeno.advertisement.model.ad.child.ResourceEntity;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.rpc.service.ResourcesDownloadService;

public class ZipResourceRunnable implements IvankaResourceRunnable {
    @Override
    public void doResource(ResourceEntity resourceEntity) {
        ResourcesDownloadService.startService(UtilsContextManager.getInstance().getApplication(),resourceEntity.uri);
    }
}
