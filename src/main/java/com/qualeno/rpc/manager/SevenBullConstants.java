package com.qualeno.rpc.manager;

/**
 * Qiniu (七牛) upload key and token, set from the upload-token answer before an upload; AbstractApi
 * sends them as the form fields of each file upload.
 */
public class SevenBullConstants {
    public static String QiniuKey;
    public static String QiniuToken;
}
