package com.welrolio.myipcviewerprodex.extend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.util.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表适配器：每行是月份标题("yyyy-MM#数量")或最多3张图片
 */
public class PhotoGridAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {

    private static final int[] CELL_IDS = { R.id.fl_grid_item1, R.id.fl_grid_item2, R.id.fl_grid_item3 };
    private static final int[] IMAGE_IDS = { R.id.iv_grid_item1, R.id.iv_grid_item2, R.id.iv_grid_item3 };
    private static final int[] CHECK_IDS = { R.id.cb_grid_item1, R.id.cb_grid_item2, R.id.cb_grid_item3 };

    public boolean allChecked = false;
    public boolean selectMode = false;
    public ArrayList<String> selectedTags = new ArrayList<String>();

    Context context;
    Handler handler;
    private List items;
    ListView gridView;

    /**
     * 构造函数
     *
     * @param context		上下文
     * @param handler		选择状态变化、打开图片时通知的Handler
     * @param items			列表数据
     * @param gridView		显示列表的ListView
     */
    public PhotoGridAdapter(Context context, Handler handler, List items, ListView gridView) {
        this.context = context;
        this.handler = handler;
        this.items = items;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof String) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (item instanceof String) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.photo_grid_header, null);
            }
            String[] header = ((String) item).split("#");
            ((TextView) convertView.findViewById(R.id.tv_grid_header)).setText(header[0] + " (" + header[1] + ")");
            return convertView;
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.photo_grid_row, null);
        }
        String[] paths = (String[]) item;
        for (int i = 0; i < CELL_IDS.length; i++) {
            View cell = convertView.findViewById(CELL_IDS[i]);
            if (i >= paths.length) {
                cell.setVisibility(View.INVISIBLE);
                continue;
            }
            cell.setVisibility(View.VISIBLE);
            String path = paths[i];
            ImageView imageView = (ImageView) convertView.findViewById(IMAGE_IDS[i]);
            CheckBox checkBox = (CheckBox) convertView.findViewById(CHECK_IDS[i]);
            imageView.setTag("iv_" + path);
            checkBox.setTag("cb_" + path);
            checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            checkBox.setChecked(allChecked || selectedTags.contains("cb_" + path));
            imageView.setOnClickListener(this);
            imageView.setOnLongClickListener(this);
            showThumbnail(imageView, path);
        }
        return convertView;
    }

    // 缩略图按1/4解码
    void showThumbnail(ImageView imageView, String path) {
        Bitmap bitmap = BitmapUtil.decodeSampledFile(path, 4);
        imageView.setBackgroundDrawable(bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null);
    }

    // 打开一张图片
    void open(String path) {
        handler.sendMessage(handler.obtainMessage(1106, new File(path)));
    }

    // 通知选择状态变化
    void selectionChanged(int what) {
        handler.sendEmptyMessage(what);
    }

    // 选中或取消一张图片
    private void toggle(String path) {
        String tag = "cb_" + path;
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag);
            allChecked = false;
        } else {
            selectedTags.add(tag);
        }
        CheckBox checkBox = (CheckBox) gridView.findViewWithTag(tag);
        if (checkBox != null) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(selectedTags.contains(tag));
        }
    }

    @Override
    public void onClick(View v) {
        String path = ((String) v.getTag()).substring("iv_".length());
        if (selectMode) {
            toggle(path);
            selectionChanged(1101);
        } else {
            open(path);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (!selectMode) {
            selectMode = true;
            notifyDataSetChanged();
        }
        toggle(((String) v.getTag()).substring("iv_".length()));
        selectionChanged(1100);
        return true;
    }
}
