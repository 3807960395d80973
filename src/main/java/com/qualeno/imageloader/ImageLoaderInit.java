package com.qualeno.imageloader;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import okhttp3.OkHttpClient;

/**
 * Starts Fresco once, from Application.onCreate. Images are fetched with the given OkHttp client
 * (its DNS and timeouts); with a null client Fresco uses its own HttpURLConnection fetcher.
 */
public class ImageLoaderInit {

    private static Context appContext;

    public static void init(Application application, OkHttpClient client) {
        appContext = application.getApplicationContext();
        ImagePipelineConfig.Builder builder = client == null
                ? ImagePipelineConfig.newBuilder(application)
                : OkHttpImagePipelineConfigFactory.newBuilder(application, client);
        if (isRobolectric()) {
            // Fresco's native parts (libimagepipeline.so & co.) are Android binaries and cannot load
            // on a desktop JVM: Java byte buffers, Java transcoder, no SoLoader.
            builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment().setNativeCodeDisabled(true);
            Fresco.initialize(application, builder.build(), null, false);
        } else {
            Fresco.initialize(application, builder.build());
        }
    }

    static Context getContext() {
        return appContext;
    }

    /**
     * Robolectric sets Build.FINGERPRINT to "robolectric".
     */
    private static boolean isRobolectric() {
        return "robolectric".equals(Build.FINGERPRINT);
    }
}
