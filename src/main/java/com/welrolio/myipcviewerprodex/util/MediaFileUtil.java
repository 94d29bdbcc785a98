/*
 * Media file helpers that build a view Intent for a video, grab a thumbnail frame, format byte
 * counts as short size labels, walk a directory tree depth-first to delete or collect files, and
 * copy a stream into a file. Deletion broadcasts a media scan for each removed path. Failures are
 * swallowed or logged rather than thrown, so callers may see null, a partial result or an
 * incomplete file.
 */
package com.welrolio.myipcviewerprodex.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class MediaFileUtil {

    public static Intent createVideoViewIntent(File videoFile) {
        Intent videoIntent = new Intent(Intent.ACTION_VIEW);
        videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        videoIntent.putExtra("oneshot", 0);
        videoIntent.putExtra("configchange", 0);
        videoIntent.setDataAndType(Uri.fromFile(videoFile), "video/*");
        return videoIntent;
    }

    @SuppressLint("NewApi")
    public static Bitmap getVideoFrame(String videoPath) {
        Bitmap bitmap = null;
        // MediaMetadataRetriever is only used at API 10 and above; older devices get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                // OPTION_CLOSEST_SYNC picks the sync frame nearest that time, so the thumbnail
                // comes from the start of the video.
                bitmap = retriever.getFrameAtTime(10,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC); // frame used as thumbnail, time in microseconds
            } catch (IllegalArgumentException e) {
            } catch (RuntimeException e) {
            } finally {
                // Release runs even after a failed setDataSource, which frees the retriever; any
                // error it throws is ignored.
                try {
                    retriever.release();
                } catch (Exception e) {
                }
            }
        }
        return bitmap;
    }

    public static String formatFileSize(long rawSize) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        String size = null;
        // Thresholds are binary multiples. 1536 bytes gives "1.5KB", 157286400 bytes gives "150MB"
        // because values over 100 drop the decimal, and 5 GiB gives "5.0GB".
        if (rawSize >= gb) {
            float f = (float) rawSize / gb;
            size = String.format(Locale.US, "%.1fGB", f);
        } else if (rawSize >= mb) {
            float f = (float) rawSize / mb;
            size = String.format(Locale.US, (f > 100 ? "%.0fMB" : "%.1fMB"), f);
        } else if (rawSize >= kb) {
            float f = (float) rawSize / kb;
            size = String.format(Locale.US, (f > 100 ? "%.0fKB" : "%.1fKB"), f);
        } else {
            size = String.format(Locale.US, "%dB", rawSize);
        }
        return size;
    }

    public static void deleteFileAndScan(File file, Context context) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        // The file is deleted before the broadcast, so the scanner sees the path as already gone.
        if (file.isFile()) {
            scanIntent.setData(Uri.fromFile(file));
            file.delete();
            context.sendBroadcast(scanIntent);

        } else if (file.isDirectory()) {
            final File[] files = file.listFiles();
            // listFiles returns null on an I/O error. In that case, and when the directory is
            // empty, only the directory itself is deleted, which succeeds only if it has no
            // children.
            if (files == null || files.length == 0) {
                scanIntent.setData(Uri.fromFile(file));
                file.delete();
                context.sendBroadcast(scanIntent);
                return;
            }

            // Children go first because File.delete fails on a non-empty directory.
            for (int i = 0; i < files.length; i++) {
                deleteFileAndScan(files[i], context);
            }

            scanIntent.setData(Uri.fromFile(file));
            file.delete();
            context.sendBroadcast(scanIntent);
        }
    }

    /**
     * Only regular files reach the list. Directories are descended into, and a missing root or an
     * unreadable directory adds nothing.
     */
    public static void collectFiles(File parent, ArrayList files) {
        if (!parent.exists()) {
            return;
        }

        if (parent.isDirectory()) {
            final File[] list = parent.listFiles();
            if (list == null) {
                return;
            }

            for (int i = 0; i < list.length; i++) {
                collectFiles(list[i], files);
            }

        } else {
            files.add(parent);
        }
    }

    public static void copyStreamToFile(String filePath, InputStream in) {
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(in);
            fos = new FileOutputStream(filePath);

            // Copies in 1 KB chunks until read returns -1. On any exception the partial file stays
            // on disk and only a log entry records the failure.
            byte[] buffer = new byte[1024];
            int len = 0;

            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (FileNotFoundException e) {
            LogUtil.logError("FileUtil", "FileNotFoundException:"
                    + e.getMessage());
        } catch (IOException e) {
            LogUtil.logError("FileUtil", "IOException:" + e.getMessage());
        } catch (Exception e) {
            LogUtil.logError("FileUtil", "Exception:" + e.getMessage());
        } finally {
            // Each stream is closed in its own try, so a failed close of one still closes the
            // other. Closing bis also closes the caller's stream.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtil.logError("FileUtil", "fos IOException:"
                            + e.getMessage());
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    LogUtil.logError("FileUtil", "bis IOException:"
                            + e.getMessage());
                }
            }
        }
    }

}
