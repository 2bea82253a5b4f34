/*
 * Stores and reads promotion images and text as private files in the app's internal storage, keyed
 * by file name. init must be called first, because every method resolves files through the saved
 * Context. Failures are caught rather than thrown: writes do nothing, getBitmapFromCache returns
 * null, readFile returns an empty string and isExistCache returns false. CpActivity uses
 * isExistCache to pick which entries to show and then getBitmapFromCache to load the chosen image
 * under the same key.
 */
package com.alvaza.mania;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CacheManager {

    private static final String TAG = "ZYCrossPromotion.Cache";

    private static Context mContext;

    public static void init(Context context){
        mContext = context;
    }

    /**
     * A file counts as cached only if it exists and FileType reports jpg or png, compared
     * case-insensitively. A null name, a missing file, any other type, a null type or an exception
     * all give false.
     */
    public static boolean isExistCache(String filename) {
        if(filename == null)
            return false;
        try {
            File file = new File(mContext.getFilesDir(), filename);

            if (file.exists() == false) {
                return false;
            } else {
                String type = FileType.getFileType(file);
                if(type == null)
                    return false;
                return type.compareToIgnoreCase("jpg") == 0
                        || type.compareToIgnoreCase("png") == 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A missing file is left alone, and the result of delete is not checked.
     */
    public static void deleteCache(String filename){
        File file = new File(mContext.getFilesDir(), filename);
        try {
            if(file.exists())
                file.delete();
        }catch (Exception e){
            LogEx.e(TAG, "Delete cache " + file.getAbsolutePath(), e);
        }
    }

    /**
     * Copies the stream in 2048-byte chunks until read returns -1, replacing any file of that
     * name. Only the output file is closed here; the caller keeps ownership of the input stream.
     */
    public static void writeCache(String key, InputStream stream) {
        try (FileOutputStream fos = mContext.openFileOutput(key,
                Context.MODE_PRIVATE)) {

            int len = 0;
            byte[] buffer = new byte[2048];

            while ((len = stream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            LogEx.e(TAG, "Write cache " + key, e);
        }
    }

    /**
     * Returns whatever BitmapFactory decodes, which can be null for data it cannot read; a missing
     * file is logged and also gives null.
     */
    public static Bitmap getBitmapFromCache(String key) {
        try (InputStream is = mContext.openFileInput(key)) {
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            LogEx.e(TAG, "From cache bitmap" + key, e);
            return null;
        }
    }

    public static void writeFile(String filename, String content){
        try (FileOutputStream out = mContext.openFileOutput(filename, Context.MODE_PRIVATE)) {
            // Encodes with the platform default charset, which on Android is UTF-8 and so matches
            // the decoding in readFile.
            out.write(content.getBytes());
        }catch (Exception e){
            LogEx.e(TAG, "Write Text cache " + filename, e);
        }
    }

    public static String readFile(String filename){
        String content = "";
        try (FileInputStream in = mContext.openFileInput(filename)) {
            // Sizes the buffer from available() and reads once, relying on a local file reporting
            // its full length.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            content = new String(buffer, "UTF-8");
        }catch (Exception e){
            LogEx.e(TAG, "Read Text cache " + filename, e);
        }
        return content;
    }
}
