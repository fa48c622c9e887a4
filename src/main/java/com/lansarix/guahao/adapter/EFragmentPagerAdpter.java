/*
 * Base ViewPager adapter for Sherlock activities. It remembers which fragment the pager last made
 * primary and asks the activity to rebuild its options menu whenever that page changes, so each
 * page can contribute its own menu items.
 */
package com.lansarix.guahao.adapter;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.github.fenvomex.ui.FragmentPagerAdapter;

public abstract class EFragmentPagerAdpter extends FragmentPagerAdapter {

	private SherlockFragment selected;
	/**
	 * Activity注意
	 */
	protected final SherlockFragmentActivity mActivity;
	/**
	 * 默认FragmentManager
	 */
	protected final FragmentManager fg;

	public EFragmentPagerAdpter(SherlockFragmentActivity activity) {
		super(activity, activity.getSupportFragmentManager());
		this.mActivity = activity;
		this.fg = activity.getSupportFragmentManager();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position,
			Object object) {
		super.setPrimaryItem(container, position, object);
		boolean changed;
		if (object instanceof SherlockFragment) {
			// This is a reference comparison, so re-selecting the same fragment instance leaves
			// the menu alone. A non-Sherlock page counts as changed whenever it is non-null, and
			// it leaves selected as it was.
			changed = object != selected;
			selected = (SherlockFragment) object;
		} else {
			changed = (object != null);
		}
		// 选中页变化时重建菜单
		if (changed) {
			mActivity.supportInvalidateOptionsMenu();
		}
	}

	/**
	 * 获取当前tab所指向的fragment
	 * @return
	 */
	public SherlockFragment getCurrentFragment() {
		return selected;
	}

}
