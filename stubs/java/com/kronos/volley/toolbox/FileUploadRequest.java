// Stand-in for com.kronos.volley.toolbox.FileUploadRequest (VolleyLib, not served by any registry):
// posts one file as a multipart form (part "file"), with the params as form fields.
package com.kronos.volley.toolbox;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUploadRequest extends StringRequest {
    private String filePath;
    private String mediaType;

    public FileUploadRequest(String url) {
        super(url);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * May be null: the file is then sent as application/octet-stream.
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    protected RequestBody getBody() {
        File file = new File(filePath);
        MediaType type = MediaType.parse(mediaType == null ? "application/octet-stream" : mediaType);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : getParams().entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        return builder.addFormDataPart("file", file.getName(), RequestBody.create(type, file)).build();
    }
}
