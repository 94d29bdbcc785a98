/*
 * Empty fragment that adds nothing to BaseFragment's behaviour.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.welrolio.myipcviewerprodex.activity.BaseFragment;

public class PlaceholderFragment extends BaseFragment {
}
