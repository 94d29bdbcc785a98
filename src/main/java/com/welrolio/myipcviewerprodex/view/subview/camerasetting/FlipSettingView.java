/*
 * Compound settings row with a title and a check box, inflated from flipsettingview into this
 * RelativeLayout. The two-argument constructor reads the title from the flip_setting_view
 * styleable. setChecked keeps the check box and the row's look in step: a highlighted background
 * with white text when checked, and a white background with the divider-line colour otherwise.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;

public class FlipSettingView extends RelativeLayout {

	private View rootView;
	private CheckBox checkBox;
	private TextView titleView;

	private void initView(Context context) {
		// Passing this as the root attaches the layout, so rootView is this view itself and the
		// backgrounds set later apply to the whole row.
		rootView = View.inflate(context, R.layout.flipsettingview, this);
		titleView = (TextView) rootView
				.findViewById(R.id.tv_flipsettingview_title);
		checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
	}

	public FlipSettingView(Context context) {
		super(context);
		initView(context);
	}

	public FlipSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.flip_setting_view);
		// Index 0 is the first attribute of the styleable; the array is recycled once the title
		// has been read.
		String title = typedArray.getString(0);
		titleView.setText(title);
		typedArray.recycle();
	}

	/**
	 * Unlike the two-argument constructor, this one reads no title attribute.
	 */
	public FlipSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);

	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
		if (checked) {
			rootView.setBackgroundResource(R.drawable.bg_top_hover);
			titleView.setTextColor(Color.WHITE);
		} else {
			rootView.setBackgroundColor(Color.WHITE);
			titleView.setTextColor(getResources().getColor(
					R.color.input_splite_line));
		}
	}
}
