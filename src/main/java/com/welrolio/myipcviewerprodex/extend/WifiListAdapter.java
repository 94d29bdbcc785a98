/*
 * Shows Wi-Fi scan results in a list: each row shows the network name, a lock icon when the
 * capabilities string contains WPA or WEP, and one of five signal icons chosen by
 * WifiHelper.signalLevel. getCount and getItem treat a null list as empty, and a row layout is
 * inflated only when no recycled view is passed in. Each row view is tagged with its ScanResult.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.wifi.WifiHelper;

import java.util.List;

/**
 * WIFI列表适配器
 */
public class WifiListAdapter extends BaseAdapter {

    private Context context = null;
    /**
     * getView casts the elements to ScanResult.
     */
    private List results = null;
    /**
     * These hold the views of the row bound most recently, and every getView call assigns them
     * again.
     */
    private TextView titleView;
    private ImageView lockIcon;
    private ImageView signalIcon;

    /**
     * 构造函数
     *
     * @param context		上下文
     * @param results		列表数据
     */
    public WifiListAdapter(Context context, List results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        return (results != null) ? results.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (results != null) ? results.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScanResult result = (ScanResult)results.get(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.ada_wifi, null);
        }

        titleView = (TextView)convertView.findViewById(R.id.tv_wifiname);
        lockIcon = (ImageView)convertView.findViewById(R.id.imgv_pwd);
        signalIcon = (ImageView)convertView.findViewById(R.id.imgv_strong);

        if (result != null) {
            titleView.setText(result.SSID);

            // Both WPA and WPA2 contain "WPA", so either shows the lock; for open networks the
            // icon is set to GONE so it takes no space.
            if (result.capabilities.contains("WPA") || result.capabilities.contains("WEP")) {
                lockIcon.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.GONE);
            }

            // Level 0 maps to wifi_strong4 and level 3 to wifi_strong1, and any other value from
            // signalLevel falls through to wifi_strong5.
            switch (WifiHelper.signalLevel(result.level)) {
            case 0:
                signalIcon.setBackgroundResource(R.drawable.wifi_strong4);
                break;
            case 1:
                signalIcon.setBackgroundResource(R.drawable.wifi_strong3);
                break;
            case 2:
                signalIcon.setBackgroundResource(R.drawable.wifi_strong2);
                break;
            case 3:
                signalIcon.setBackgroundResource(R.drawable.wifi_strong1);
                break;
            default:
                signalIcon.setBackgroundResource(R.drawable.wifi_strong5);
                break;
            }
        }
        // The tag is the ScanResult itself, which may be null, so code holding the row view can
        // get its scan result back.
        convertView.setTag(result);
        return convertView;
    }
}
