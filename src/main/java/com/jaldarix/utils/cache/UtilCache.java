package com.jaldarix.utils.cache;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class UtilCache<T > extends LruCache<String, T>
{
    /**
     * This is one eighth of the VM heap limit in KiB. For example, a 256 MiB limit gives 262144 /
     * 8 = 32768.
     */
    public static int getDefaultLruCacheSize() {
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        return maxMemory / 8;
    }

    public UtilCache(int maxSize)
    {
        super(maxSize);
    }

    public UtilCache()
    {
        super(getDefaultLruCacheSize());
    }

    /** Sizes are in KiB, as the default limit is: a bitmap counts by its bytes, any other value as 1. */
    @Override
    protected int sizeOf(String key, T value)
    {
        return value instanceof Bitmap ? ((Bitmap) value).getByteCount() / 1024 : 1;
    }
}
