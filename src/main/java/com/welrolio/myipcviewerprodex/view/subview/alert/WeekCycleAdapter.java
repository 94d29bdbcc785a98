package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.util.TimeSegmentParser;

import java.util.ArrayList;

/**
 * 报警计划的星期列表, 点击一行选中或取消
 */
class WeekCycleAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private String[] weekNames;
    /** 每天是否选中 */
    boolean[] selected = new boolean[7];
    /** 第一个有计划的一天的时间段, "HH:mm" 起止成对 */
    ArrayList<String> timeRange;

    /**
     * @param context   上下文
     * @param schedules 7天的计划, 每位表示半小时
     */
    WeekCycleAdapter(Context context, long[] schedules) {
        this.context = context;
        this.weekNames = context.getResources().getStringArray(R.array.week);
        for (int i = 0; i < 7; i++) {
            selected[i] = schedules[i] != 0;
            if (selected[i] && timeRange == null) {
                timeRange = TimeSegmentParser.parseTimeSlots(schedules[i]);
            }
        }
    }

    @Override
    public int getCount() {
        return selected.length;
    }

    @Override
    public Object getItem(int position) {
        return weekNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.alert_cycle_weekday_item, null);
            convertView.setOnClickListener(this);
        }
        ((TextView) convertView.findViewById(R.id.tv_cycle_weekday)).setText(weekNames[position]);
        convertView.findViewById(R.id.iv_cycle_weekday_check).setVisibility(selected[position] ? View.VISIBLE : View.INVISIBLE);
        convertView.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        selected[position] = !selected[position];
        notifyDataSetChanged();
    }
}
