/*
 * Manages library data files on the device: importLibraryDataOnDevice clears old data, extracts a
 * zip bundled in the app assets into the install path and adds a no-media marker to the library
 * root. Extraction failures also call deleteLibraryData so a half-written install is removed
 * before the error is rethrown. The other helpers read the app's version code and check whether
 * the device-storage-low broadcast is currently sticky.
 */
package com.meltatia.androidbridge.utils;

import intents.StickyIntents;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Build;

import com.meltatia.androidbridge.SXAndroidBridge;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LibDataUtils {

    /**
     * Deletes the unzipped library data and the library cache from the device
     * */
    public static void deleteLibraryData() {
        System.currentTimeMillis();
        FileUtils.deleteRecursive(new File(SXAndroidBridge.LIB_ROOT_PATH), false);
        FileUtils.deleteRecursive(new File(SXAndroidBridge.LIB_CACHE_PATH), true);
        System.currentTimeMillis();
    }

    /**
     * Any failure, including an unknown package, yields 0 instead of an exception.
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch(Throwable t) {
            return 0;
        }
    }

    /**
     * Unzips libsx_data.zip from this app's assets to the library data install path,
     * when forced or when that path does not exist yet.
     * It will first erase any previous library data
     * */
    public static void importLibraryDataOnDevice(Context appContext, boolean reportProgress) {
        File fDataInstallDir = new File(SXAndroidBridge.LIB_DATA_INSTALL_PATH);
        boolean libDataDirExists = fDataInstallDir.exists();
        // A true reportProgress forces a full reinstall even when the install directory already
        // exists; otherwise an existing install is left untouched.
        if (reportProgress || !libDataDirExists) {
            // Old data is wiped first so files dropped from a newer archive do not linger beside
            // the fresh extraction.
            deleteLibraryData();
            unzipDataToDevice("libsx_data.zip", SXAndroidBridge.LIB_DATA_INSTALL_PATH, appContext.getAssets());
            FileUtils.createNoMediaFile(SXAndroidBridge.LIB_ROOT_PATH);
        }
    }

    public static boolean isStorageLow(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This is the sticky intent.
            Intent intent = StickyIntents.getStickyIntent(context, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW));
            return intent != null;

        } else {
            // Registering a null receiver returns the current sticky broadcast for the filter
            // without registering anything, so a non-null result means storage is low right now.
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW));
            return intent != null;
        }
    }

    private static void unzipDataToDevice(String zipPath, final String outputPath, AssetManager assets) {
        ZipInputStream zin;
        // If the asset cannot be opened, zin stays null and the first getNextEntry call throws a
        // NullPointerException, which the outer catch turns into a cleanup and a RuntimeException.
        try {
            zin = new ZipInputStream(assets.open(zipPath));
        } catch (IOException e) {
            e.printStackTrace();
            zin = null;
        }

        System.currentTimeMillis();

        byte[] buffer = new byte[1024];
        try {
            OutputStream out = null;
            OutputStream bout = null;
            while(true){
                ZipEntry ze = null;

                // An IOException while reading the next entry is only logged and leaves ze null,
                // which ends the loop as if the archive were finished.
                try {
                    ze = zin.getNextEntry();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(ze==null){
                    break;
                }
                // Entries whose canonical path leaves the output directory are skipped; for
                // example, with outputPath "/data/lib", an entry "../x" resolves to "/data/x",
                // which lacks the prefix.
                String audit = new File(outputPath, ze.getName()).getCanonicalPath();

                if (!audit.startsWith(outputPath.toString())) {
                    continue;
                }

                if(ze.isDirectory()){
                    // Paths are built by plain concatenation of outputPath and the entry name, so
                    // outputPath has to end with a separator for files to land inside it.
                    File dir = new File(outputPath+ze.getName());
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                } else {
                    try {
                        out = new FileOutputStream(outputPath + ze.getName());
                        bout = new BufferedOutputStream(out);
                        int l;
                        // The read returns -1 at the end of the current entry, not the whole
                        // archive, so each loop copies exactly one file.
                        while((l=zin.read(buffer)) != -1) {
                            bout.write(buffer, 0, l);
                        }
                        zin.closeEntry();
                        bout.close();
                        out.close();
                    } catch (Throwable t) {
                        // Each close is attempted separately so one failing close does not keep
                        // the others from running, then the error is rethrown to reach the outer
                        // cleanup.
                        try {
                            zin.closeEntry();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (bout != null) {
                                bout.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (out != null) {
                                out.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        throw new IOException(t);
                    }
                }
            }
        } catch(Exception e){
            // Extraction stops at the first unexpected failure; the partial data is removed and
            // the failure reaches the caller, so the install is not reported as done.
            e.printStackTrace();
            deleteLibraryData();
            throw new RuntimeException(e);
        } finally {
            // The archive stream is closed on every path, including after the rethrow from the
            // catch above.
            if (zin != null) {
                try {
                    zin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
