/*
 * Two-level bitmap cache for Volley's ImageLoader: an in-memory LRU measured in kilobytes,
 * optionally backed by a 10 MB DiskLruCache in the app's cache directory. Lookups normalise the
 * URL into a memory key, check memory, then decode the disk entry named by the MD5 of that key,
 * copying hits into memory. Stores always go to memory and write a PNG to disk only when no entry
 * exists. The disk cache lives in a static field, so all instances share the one opened last.
 */
package com.cyririx.volleyhelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;
import com.jaldarix.utils.UtilsLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 实现Bitmap的缓存接口，快取
 *
 */
public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    private static DiskLruCache diskLruCache;
    private boolean diskCacheEnabled = true;

    public static int defaultCacheSize() {
        // Kilobytes, to match getBitmapSize: a 256 MB heap gives 262144 KB / 8 = 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Use 1/8th of the available memory for this memory cache.
        return maxMemory / 8;
    }

    public LruBitmapCache(Context context, boolean diskCacheEnabled) {
        this(context, defaultCacheSize(), diskCacheEnabled);
    }

    public LruBitmapCache(Context context, int maxSize, boolean diskCacheEnabled) {
        super(maxSize);
        this.diskCacheEnabled = diskCacheEnabled;
        if (diskCacheEnabled) {
            try {
                File file = getDiskCacheDir(context.getApplicationContext(), "xxxxx");
                // One value per entry, 10 MB cap; passing the version code makes DiskLruCache
                // discard old entries after the app version changes.
                diskLruCache = DiskLruCache.open(file, getAppVersion(context), 1, 10 * 1024 * 1024);
            } catch (IOException e) {
                e.printStackTrace();
                // After a failed open, disk caching stays on only if another instance already left
                // an opened cache in the static field.
                this.diskCacheEnabled = diskLruCache != null;
            }
        }
    }


    public static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // External cache is used when external storage is mounted or not removable, internal
        // otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();

        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    public int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to 1 when the package cannot be found.
        return 1;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return getBitmapSize(key, value);
    }

    protected int getBitmapSize(String key, Bitmap bitmap) {
        // A 1000 × 1000 ARGB_8888 bitmap has 4000 row bytes, so 4,000,000 / 1024 = 3906 KB.
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        if (diskCacheEnabled) {
            String key = memoryKey(url);

            if (get(key) != null) {
                return get(key);
            }
            // DiskLruCache accepts only short keys of lowercase letters, digits, '_' and '-', so
            // the memory key is hashed.
            String diskKey = MD5Utils.md5(key);

            try {
                Bitmap bitmap = null;
                DiskLruCache.Snapshot snapshot = diskLruCache.get(diskKey);
                if (snapshot != null) {
                    InputStream inputStream = snapshot.getInputStream(0);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    snapshot.close();
                    if (bitmap != null) {
                        // Copying a decoded disk hit into memory lets the next lookup skip
                        // decoding.
                        put(key, bitmap);
                    }
                    UtilsLog.i(ContentValues.TAG, "从DiskLruCahce获取");
                }
                // Null when there is no disk entry or the bytes fail to decode.
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        } else {
            // 与 putBitmap 使用相同的内存缓存键
            return get(memoryKey(url));
        }
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        String key = memoryKey(url);

        put(key, bitmap);
        if (diskCacheEnabled) {
            try {
                key = MD5Utils.md5(key);
                DiskLruCache.Snapshot existing = diskLruCache.get(key);
                // An existing disk entry is never overwritten; its snapshot is closed to release
                // the stream.
                if (existing != null) {
                    existing.close();
                } else {
                    // edit returns null while the entry is being edited, and then nothing is
                    // written.
                    DiskLruCache.Editor edit = diskLruCache.edit(key);
                    if (edit != null) {
                        OutputStream outputStream = edit.newOutputStream(0);
                        // PNG is lossless, so 100 has no effect; a failed compress aborts the edit
                        // so no partial entry remains.
                        boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.close();
                        if (compressed) {
                            edit.commit();
                        } else {
                            edit.abort();
                        }
                    }
                    // flush writes the journal so the new entry is recorded.
                    diskLruCache.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Everything before the first "http" is dropped, so URLs that differ only in that prefix share
     * one entry; a URL without it is its own key.
     */
    private String memoryKey(String url) {
        // A Volley-style key such as "#W300#H200#S3" followed by a URL and the bare URL both map
        // to buildCacheKey of the URL alone.
        int start = url.indexOf("http");
        return start >= 0 ? buildCacheKey(url.substring(start, url.length())) : url;
    }

    private String buildCacheKey(String url) {
        // Uses Volley ImageLoader's "#W…#H…#S…" key layout with width 0, height 0 and the
        // CENTER_INSIDE ordinal for every image.
        return new StringBuilder(url.length() + 12).append("#W").append(0).append("#H").append(0).append("#S")
                .append(ImageView.ScaleType.CENTER_INSIDE.ordinal()).append(url).toString();

    }
}
