package com.welrolio.myipcviewerprodex.extend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.widget.ImageView;
import android.widget.ListView;

import com.welrolio.myipcviewerprodex.util.MediaFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 视频列表适配器：每行是月份标题("yyyy-MM#数量")或最多3个视频，缩略图由ImageLoadTask异步加载
 */
public class VideoGridAdapter extends PhotoGridAdapter {

    List<ImageLoadTask> loadingTasks = new ArrayList<ImageLoadTask>();
    private Set<String> loadingPaths = Collections.synchronizedSet(new HashSet<String>());
    private LruCache<String, Bitmap> bitmapCache;

    /**
     * 构造函数
     *
     * @param context		上下文
     * @param handler		选择状态变化时通知的Handler
     * @param items			列表数据
     * @param gridView		显示列表的ListView
     */
    public VideoGridAdapter(Context context, Handler handler, List items, ListView gridView) {
        super(context, handler, items, gridView);
        this.bitmapCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    /**
     * 缓存加载好的缩略图
     */
    void cacheBitmap(String path, Bitmap bitmap) {
        bitmapCache.put(path, bitmap);
        loadingPaths.remove(path);
    }

    @Override
    void showThumbnail(ImageView imageView, String path) {
        Bitmap bitmap = bitmapCache.get(path);
        if (bitmap != null) {
            imageView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
        } else {
            imageView.setBackgroundDrawable(null);
            if (loadingPaths.add(path)) {
                ImageLoadTask task = new ImageLoadTask(this);
                loadingTasks.add(task);
                task.execute(path);
            }
        }
    }

    // 打开一个视频
    @Override
    void open(String path) {
        context.startActivity(MediaFileUtil.createVideoViewIntent(new File(path)));
    }

    // 选中或取消一个视频后都通知1107
    @Override
    void selectionChanged(int what) {
        handler.sendEmptyMessage(1107);
    }
}
