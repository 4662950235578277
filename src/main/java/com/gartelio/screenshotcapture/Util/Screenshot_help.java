package com.gartelio.screenshotcapture.Util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.gartelio.screenshotcapture.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves, shares and deletes screenshot files in the app's Screenshot folder.
 */
public class Screenshot_help {

    /**
     * Writes the bitmap into the Screenshot folder the screenshot list reads, in the format and
     * quality of ScreenShotUtil.imageformatetext (JPEG, PNG or WEBP, also the extension) and
     * imagequailty. Returns the file's path, or null when it could not be written. Runs off the
     * UI thread.
     */
    public static String storeImage(Bitmap bitmap, Activity activity) {
        String folder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            folder = ScreenShotUtil.createFolder(activity.getResources().getString(R.string.app_name) + "/" + "Screenshot");
        } else {
            folder = ScreenShotUtil.createFolderBelow10(activity.getResources().getString(R.string.app_name) + "/" + "Screenshot");
        }
        try {
            String path = folder + "/" + "Screenshot__" + System.currentTimeMillis() + "." + ScreenShotUtil.imageformatetext.toLowerCase();
            FileOutputStream fos = new FileOutputStream(path);
            boolean saved = bitmap.compress(Bitmap.CompressFormat.valueOf(ScreenShotUtil.imageformatetext.toUpperCase()), ScreenShotUtil.imagequailty, fos);
            fos.flush();
            fos.close();
            if (saved) {
                return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shares the file through the FileProvider whose authority is the package name.
     */
    public static void share(Activity activity, String path) {
        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        activity.startActivity(Intent.createChooser(intent, "share image"));
    }

    /**
     * Deletes the file; true only when it existed and was removed.
     */
    public static boolean delete(Activity activity, String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
