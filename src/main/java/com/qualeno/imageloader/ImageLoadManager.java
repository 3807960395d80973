package com.qualeno.imageloader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * All image loads of the app go through here, on top of Fresco (started by ImageLoaderInit).
 * A placeholder of 0 keeps the placeholder the view already has.
 */
public final class ImageLoadManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Gets the local file of a cached image.
     */
    public interface CacheFileListener {
        void onFile(File file);
    }

    private ImageLoadManager() {
    }

    public static void loadImage(String url, WscnImageView view, int placeholder) {
        loadImage(url, view, placeholder, null);
    }

    public static void loadImage(int resId, WscnImageView view, int placeholder) {
        view.getHierarchy().setRoundingParams(null);
        setController(UriUtil.getUriForResourceId(resId), view, placeholder, null);
    }

    public static void loadImage(String url, WscnImageView view, int placeholder, BaseControllerListener listener) {
        view.getHierarchy().setRoundingParams(null);
        setController(toUri(url), view, placeholder, listener);
    }

    /**
     * borderWidth is in dp; 0 draws no border.
     */
    public static void loadCircleImage(String url, WscnImageView view, int placeholder, int borderWidth) {
        loadCircleImage(url, view, placeholder, borderWidth, null);
    }

    public static void loadCircleImage(String url, WscnImageView view, int placeholder, int borderWidth, BaseControllerListener listener) {
        RoundingParams params = RoundingParams.asCircle();
        if (borderWidth > 0) {
            params.setBorder(Color.WHITE, dp(view, borderWidth));
        }
        view.getHierarchy().setRoundingParams(params);
        setController(toUri(url), view, placeholder, listener);
    }

    /**
     * radius is in px.
     */
    public static void loadRoundImage(String url, WscnImageView view, int placeholder, float radius) {
        view.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
        setController(toUri(url), view, placeholder, null);
    }

    /**
     * Decodes the image and hands a copy of the bitmap to the listener on the main thread.
     */
    public static void loadBitmap(String url, ProgressResponseListener<Bitmap> listener) {
        Uri uri = toUri(url);
        if (uri == null) {
            return;
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // Fresco recycles its bitmap once this returns, so the listener gets a copy.
                if (bitmap != null && listener != null) {
                    listener.onComplete(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    public static boolean checkIsInFileCache(String url) {
        Uri uri = toUri(url);
        return uri != null && Fresco.getImagePipeline().isInDiskCacheSync(uri);
    }

    /**
     * Fetches the image (from the disk cache when it is there) and gives its file on the main
     * thread. While Fresco's disk write is still pending, the bytes are written to a file of their
     * own under cacheDir/image_files.
     */
    public static void getImageFileFromCache(String url, CacheFileListener listener) {
        Uri uri = toUri(url);
        if (uri == null) {
            return;
        }
        ImageRequest request = ImageRequest.fromUri(uri);
        ImagePipeline pipeline = Fresco.getImagePipeline();
        CacheKey key = pipeline.getCacheKeyFactory().getEncodedCacheKey(request, null);
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = pipeline.fetchEncodedImage(request, null);
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                if (ref == null) {
                    return;
                }
                try {
                    File file = getCachedFile(key);
                    if (file == null) {
                        file = writeFile(key, ref.get());
                    }
                    if (file != null) {
                        File result = file;
                        MAIN.post(() -> listener.onFile(result));
                    }
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Bytes of the image files on disk: Fresco's disk cache and the files of getImageFileFromCache.
     */
    public static long getCacheSize() {
        File cacheDir = ImageLoaderInit.getContext().getCacheDir();
        return size(new File(cacheDir, ImageLoaderInit.IMAGE_CACHE_DIR)) + size(fileDir());
    }

    public static void clearCache() {
        Fresco.getImagePipeline().clearDiskCaches();
        File[] files = fileDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static void setController(Uri uri, WscnImageView view, int placeholder, BaseControllerListener listener) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (placeholder != 0) {
            hierarchy.setPlaceholderImage(placeholder);
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(view.getController())
                .setControllerListener(listener)
                .setAutoPlayAnimations(true)
                .build();
        view.setController(controller);
    }

    /**
     * A url, or a local file path (such as a cropped avatar) as a file uri.
     */
    private static Uri toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }

    private static float dp(WscnImageView view, int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    private static File getCachedFile(CacheKey key) {
        ImagePipelineFactory factory = Fresco.getImagePipelineFactory();
        BinaryResource resource = factory.getMainFileCache().getResource(key);
        if (resource == null) {
            resource = factory.getSmallImageFileCache().getResource(key);
        }
        return resource instanceof FileBinaryResource ? ((FileBinaryResource) resource).getFile() : null;
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    private static File fileDir() {
        return new File(ImageLoaderInit.getContext().getCacheDir(), "image_files");
    }

    private static File writeFile(CacheKey key, PooledByteBuffer buffer) {
        File dir = fileDir();
        dir.mkdirs();
        File file = new File(dir, Integer.toHexString(key.getUriString().hashCode()) + "_" + buffer.size());
        if (file.exists() && file.length() == buffer.size()) {
            return file;
        }
        try (InputStream in = new PooledByteBufferInputStream(buffer); OutputStream out = new FileOutputStream(file)) {
            byte[] bytes = new byte[8192];
            int n;
            while ((n = in.read(bytes)) != -1) {
                out.write(bytes, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }
}
