/*
 * Stand-in for CropImage of android-image-cropper (com.theartofdev.edmodo.cropper), which no
 * registry serves: only the members the app calls. It opens a chooser between the gallery and the
 * camera (request code 200) and tells where the picked picture is.
 */
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public final class CropImage {
    private static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;

    private CropImage() {
    }

    /**
     * Starts a chooser for the gallery (any image) and the camera; the camera writes to the file
     * getPickImageResultUri reports.
     */
    public static void startPickImageActivity(Activity activity) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");

        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureOutputUri(activity));
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        Intent chooser = Intent.createChooser(gallery, "Select source");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /**
     * The picked picture: the gallery's uri, or for a camera shot (no data, or a capture action)
     * the file uri of the camera's output file.
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        boolean isCamera = data == null || data.getData() == null
                || MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction());
        return isCamera ? Uri.fromFile(getCaptureFile(context)) : data.getData();
    }

    /**
     * An app that declares the camera permission must hold it before the camera app may write for
     * it.
     */
    public static boolean isExplicitCameraPermissionRequired(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        if (context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) return false;
            for (String permission : info.requestedPermissions) {
                if (Manifest.permission.CAMERA.equals(permission)) return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // unknown package: no declared permissions
        }
        return false;
    }

    private static File getCaptureFile(Context context) {
        File dir = context.getExternalFilesDir("temp");
        if (dir == null) dir = context.getCacheDir();
        return new File(dir, "pickImageResult.jpeg");
    }

    /**
     * A content uri through the app's FileProvider when it serves that file, else a file uri.
     */
    private static Uri getCaptureOutputUri(Context context) {
        File file = getCaptureFile(context);
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (FileProvider.class.getName().equals(provider.name)) {
                        return FileProvider.getUriForFile(context, provider.authority, file);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            // no provider, or the file lies outside its paths
        }
        return Uri.fromFile(file);
    }
}
