package com.welrolio.myipcviewerprodex.userwidget.pickview;

/**
 * 数字滚轮适配器: 共 max - min + 1 项, 第 index 项显示 min + index * step
 */
public class NumericWheelAdapter {

	private int minValue;
	private int maxValue;
	private int step;
	private String format;

	public NumericWheelAdapter(int minValue, int maxValue, int step) {
		this(minValue, maxValue, step, null);
	}

	/**
	 * @param format	String.format 的格式, 如 "%02d"
	 */
	public NumericWheelAdapter(int minValue, int maxValue, int step, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.step = step;
		this.format = format;
	}

	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	public String getItem(int index) {
		int value = minValue + index * step;
		return format != null ? String.format(format, value) : Integer.toString(value);
	}
}
