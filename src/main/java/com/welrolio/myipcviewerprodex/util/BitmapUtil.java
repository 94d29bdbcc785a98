/*
 * Decodes images from a file path or a byte prefix at a sample size the caller chooses, and writes
 * a bitmap out as a full-quality JPEG, returning false instead of throwing when the write fails.
 */
package com.welrolio.myipcviewerprodex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class BitmapUtil {
    public static Bitmap decodeSampledFile(String filePath, int sampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // A sample size of 2 decodes at half the width and height, so a 1600x1200 source becomes
        // 800x600.
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Only the first length bytes of data are decoded, starting at offset 0.
     */
    public static Bitmap decodeSampledBytes(byte[] data, int length, int sampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, length, options);

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, length, options);
    }

    public static boolean saveBitmapAsJpeg(Bitmap bmp, String filePath) {
        boolean result = false;
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            result = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
        }
        // False covers both a path that cannot be opened and a compress call that reports failure.
        return result;
    }
}
