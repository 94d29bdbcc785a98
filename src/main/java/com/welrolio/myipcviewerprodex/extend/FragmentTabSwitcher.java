/*
 * Switches fragments inside one container as the buttons of a RadioGroup are checked, pairing the
 * i-th child button with the i-th fragment in the list. init must run first: it adds fragment 0
 * and registers this object as the group's listener. On each change, the previous fragment is
 * paused, the chosen one is added on first use or resumed, all others are hidden, and the optional
 * OnTabChangedListener receives the checked button's id.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

public class FragmentTabSwitcher implements
		RadioGroup.OnCheckedChangeListener {

	private FragmentActivity activity;

	private int containerId;

	/**
	 * Index into fragments of the shown tab; it starts at 0, matching the fragment that init adds.
	 */
	private int currentIndex;

	/**
	 * Holds Fragment objects in the same order as the RadioGroup's child buttons.
	 */
	private List fragments;

	private OnTabChangedListener listener;

	private RadioGroup radioGroup;

	public FragmentTabSwitcher(FragmentActivity activity,
			List fragments, int containerId, RadioGroup radioGroup) {
		this.fragments = fragments;
		this.radioGroup = radioGroup;
		this.activity = activity;
		this.containerId = containerId;
	}

	private FragmentTransaction beginTransaction(int index) {
		FragmentTransaction tx = this.activity
				.getSupportFragmentManager().beginTransaction();
		tx.setTransition(4096);
		return tx;
	}

	/**
	 * Commits one transaction per fragment and then records fragIndex as current; with three
	 * fragments and fragIndex 1, this hides 0, shows 1 and hides 2.
	 */
	private void showFragment(int fragIndex) {
		Fragment nowFragment;
		FragmentTransaction tx;
		int i = 0;
		while (true) {
			if (i >= this.fragments.size()) {
				this.currentIndex = fragIndex;
				return;
			}
			nowFragment = (Fragment) this.fragments.get(i);
			tx = beginTransaction(fragIndex);
			if (fragIndex == i)
				tx.show(nowFragment);
			else
				tx.hide(nowFragment);
			tx.commit();
			++i;
		}
	}

	public Fragment getCurrentFragment() {
		return (Fragment) this.fragments.get(this.currentIndex);
	}

	public void init() {
		FragmentTransaction tx = this.activity.getSupportFragmentManager()
				.beginTransaction();
		// Only the first fragment is added here; the others are added the first time their tab is
		// checked.
		tx.add(this.containerId, (Fragment) this.fragments.get(0));
		tx.commit();
		radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int i = 0;
		while (true) {
			if (i >= this.radioGroup.getChildCount())
				return;
			// The button's position, not its id, picks the fragment, so the third child button
			// maps to fragments.get(2).
			if (this.radioGroup.getChildAt(i).getId() == checkedId) {
				Fragment curFragment = (Fragment) this.fragments.get(i);
				FragmentTransaction tx = beginTransaction(i);
				// Runs before showFragment updates currentIndex, so this pauses the fragment that
				// was shown until now.
				getCurrentFragment().onPause();
				if (curFragment.isAdded())
					curFragment.onResume();
				else
					tx.add(this.containerId, curFragment);
				showFragment(i);
				tx.commit();
				if (this.listener != null)
					this.listener.onTabChanged(checkedId);
			}
			++i;
		}
	}

	public void setOnTabChangedListener(OnTabChangedListener listener) {
		this.listener = listener;
	}
}
