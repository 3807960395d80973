/*
 * Uploads the file named in the bundle's file entry as image/png to a fixed upload host that is
 * not under the ServerAPI base.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;

import com.qualeno.rpc.CustomFileApi;
import com.qualeno.rpc.ResponseListener;

/**
 * 上传图片的api
 */
public class UploadImageApi extends CustomFileApi<String> {
    private String fileName;
    public UploadImageApi(ResponseListener<String> responseListener , Bundle bundle) {
        super(responseListener,bundle);
        fileName = bundle.getString("file");
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getMediaType() {
        // Fixed to PNG whatever the file's real type.
        return "image/png";
    }

    @Override
    public String getUrl() {
        return "http://upload.qiniu.com/";
    }

}
