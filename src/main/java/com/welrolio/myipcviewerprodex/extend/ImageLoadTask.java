/*
 * Loads a thumbnail off the main thread for a VideoGridAdapter. The background step takes a video
 * frame from the local path passed first and stores any non-null result in the adapter's cache.
 * The post step then finds the grid ImageView tagged "iv_" plus that path and sets the bitmap as
 * its background. Afterwards the task removes itself from the adapter's loadingTasks, whether or
 * not a bitmap was made.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.welrolio.myipcviewerprodex.util.MediaFileUtil;

    /**
     * 异步加载图片的任务
     */
    class ImageLoadTask extends AsyncTask<String, Integer, Bitmap> {

        /**
         * Kept from the background step because the post step receives only the bitmap and needs
         * the path to find the matching view.
         */
        private String url;
        final VideoGridAdapter adapter;

        ImageLoadTask(VideoGridAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return loadInBackground(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showBitmap(bitmap);
        }

        /**
         * 解码位图
         *
         * @param path	图片本地路径
         * @return	生成的位图
         */
        private Bitmap decodeFile(String path) {
            return MediaFileUtil.getVideoFrame(path);
        }

        /**
         * 后台加载文件
         *
         * @param params	参数列表
         * @return	生成的位图
         */
        protected Bitmap loadInBackground(String... params) {
            url = params[0];
            Bitmap bitmap = decodeFile(params[0]);
            if (bitmap != null) {
                adapter.cacheBitmap(params[0], bitmap);
            }
            return bitmap;
        }

        /**
         * 显示加载后的图片
         *
         * @param bitmap	位图对象
         */
        protected void showBitmap(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The view is looked up by tag at this point, so when no view in the grid carries the
            // tag, nothing is drawn.
            ImageView ivView = (ImageView)adapter.gridView.findViewWithTag("iv_" + url);
            if (ivView != null) {
                if (bitmap != null) {
                    BitmapDrawable drawable = new BitmapDrawable(adapter.context.getResources(), bitmap);
                    ivView.setBackgroundDrawable(drawable);
                }
            }
            adapter.loadingTasks.remove(this);
        }
    }
