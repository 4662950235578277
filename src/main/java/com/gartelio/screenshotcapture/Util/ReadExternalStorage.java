/*
 * Lists the files in the app's Screenshot folder on a background thread, stores their absolute
 * paths in the static list MyCreationActivity.screen_ss, and then tells a listener on the main
 * thread. fetch runs execute on a fresh single-thread executor. execute empties the old list,
 * picks and creates the folder for the Android version, and points screen_ss at a new list built
 * by getFromInternalStorage. onComplete is posted to the main looper only after that, so code
 * reading screen_ss should wait for it.
 */
package com.gartelio.screenshotcapture.Util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gartelio.screenshotcapture.MyCreationActivity;
import com.gartelio.screenshotcapture.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReadExternalStorage {
    private final Context context;
    /**
     * The folder being listed; execute sets it, and it must be set before getFromInternalStorage
     * runs.
     */
    File sub;
    /**
     * Holds the last listing; it is null when the folder could not be listed.
     */
    File[] listFile;
    private StorageListener listener;
    private String method;



    /**
     * The context is read only for the app-name string that names the folder.
     */
    public ReadExternalStorage(Context context) {
        this.context = context;
    }

    public interface StorageListener {
        void onComplete();
    }

    public void setListener(StorageListener listener) {
        this.listener = listener;
    }
    public void method(String method) {
        this.method = method;
    }
    /**
     * Returns at once. Each call makes its own executor and main-thread handler, so onComplete
     * runs on the main thread after screen_ss has been replaced.
     */
    public void fetch() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> {
            execute();
            handler.post(() -> {
                if (listener != null) {
                    listener.onComplete();
                }
            });
        });
        // The thread ends once its one task is done.
        executorService.shutdown();
    }

    private void execute() {
        // The old list object is emptied before the field is pointed at a new one, so anyone still
        // holding the old reference sees it empty.
        MyCreationActivity.screen_ss.clear();
        // Android 10 and up use Pictures/<app name>/Screenshot; older versions use <app
        // name>/Screenshot at the root of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sub = new File(createFolder( context.getResources().getString(R.string.app_name)+"/"+"Screenshot"));
        }
        else {
            sub=new File(createFolderBelow10(context.getResources().getString(R.string.app_name)+"/"+"Screenshot"));
        }
       MyCreationActivity.screen_ss= getFromInternalStorage();
    }

    /**
     * mkdirs also creates missing parents; the absolute path is returned whether or not creation
     * worked.
     */
    public static String createFolderBelow10(String folderName) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }
    public static String createFolder(String folderName) {
        // The separator plus "/" makes a doubled slash, which File collapses when it normalises
        // the path.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator+"/"+ folderName).toString();
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();

        }
        return folder.getAbsolutePath();
    }


    /**
     * Every entry is taken with no filter, subfolders included, in whatever order listFiles
     * returns.
     */
    public ArrayList<String> getFromInternalStorage() {
        ArrayList<String> mImageUrls = new ArrayList<>();
        listFile = sub.listFiles();
        // A folder that could not be made or read lists nothing.
        if (listFile == null) {
            return mImageUrls;
        }
        for (int i = 0; i < listFile.length; i++) {
            String imagepath_grid = listFile[i].getAbsolutePath();
            mImageUrls.add(imagepath_grid);
            Log.i("MyCreation", "image grid path==============" + imagepath_grid);

        }
        return mImageUrls;
    }
}
