/*
 * Supplies four tabs in a fixed order to the pager and its icon indicator. Each TabInfo holds a
 * tab's icon, title, fragment class and arguments, and getItem builds a new fragment from them.
 * instantiateItem records the tag of each fragment it returns, and clearAdapter later removes
 * those tagged fragments from the manager so they can be rebuilt.
 */
package com.lansarix.guahao.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lansarix.guahao.R;
import com.lansarix.guahao.adapter.EFragmentPagerAdpter;
import com.lansarix.guahao.ui.doctor.DoctorFragment;
import com.lansarix.guahao.ui.guahaoinf.GuaHaoFragment;
import com.lansarix.guahao.ui.personal.PersonalFragment;
import com.lansarix.guahao.ui.system.SystemFragment;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeTablePagerAdpter extends EFragmentPagerAdpter implements IconPagerAdapter {

	private List<TabInfo> mTables;
	private final Set<String> tags = new HashSet<String>();
	/**
	 * These hide the parent's fields of the same names and hold the same activity and manager.
	 */
	protected final SherlockFragmentActivity mActivity;
	protected final FragmentManager fg;

	public HomeTablePagerAdpter(SherlockFragmentActivity activity) {
		super(activity);
		this.mActivity = activity;
		fg = activity.getSupportFragmentManager();
		initData();
	}

	private void initData() {

		mTables = new ArrayList<HomeTablePagerAdpter.TabInfo>(4);
		mTables.add(new TabInfo(R.drawable.tab_question_selector, "出诊医生", "出诊医生",
				DoctorFragment.class, new Bundle()));
		mTables.add(new TabInfo(R.drawable.tab_point_selector, "挂号信息", "挂号信息", GuaHaoFragment.class,
				new Bundle()));
		mTables.add(new TabInfo(R.drawable.tab_account_selector, "我的资料", "我的资料", PersonalFragment.class,
				new Bundle()));
		mTables.add(new TabInfo(R.drawable.tab_system_selector, "系统关于", "系统关于", SystemFragment.class,
				new Bundle()));
	}

	@Override
	public Fragment getItem(int position) {
		TabInfo info = mTables.get(position);
		// Fragment.instantiate creates the class by name through its no-argument constructor and
		// attaches the tab's Bundle as arguments.
		return Fragment.instantiate(mActivity, info.clss.getName(), info.bundle);
	}
	
	/**
	 * 清理掉之前缓存的fragment
	 * 
	 * @return
	 */
	public HomeTablePagerAdpter clearAdapter() {
		
		if (!tags.isEmpty()) {
			// All recorded fragments still present are removed in one transaction; tags whose
			// fragment is gone are skipped.
			FragmentTransaction ft = fg.beginTransaction();
			for (String tag : tags) {
				Fragment oldFg = fg.findFragmentByTag(tag);
				if (oldFg != null) {
					ft.remove(oldFg);
				}
			}
			// commit is asynchronous, so the fragments are removed only once the manager runs its
			// pending transactions.
			ft.commit();
		}
		return this;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object fragment = super.instantiateItem(container, position);
		if (fragment instanceof Fragment) {
			// Records the fragment's tag so clearAdapter can find it later.
			tags.add(((Fragment) fragment).getTag());
		}
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so
		// all pages are instantiated again.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public int getCount() {
		return mTables.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		TabInfo info = this.mTables.get(position);
		return info.title;
	}

	@Override
	public int getIconResId(int index) {
		TabInfo info = mTables.get(index);
		return info.drawableId;
	}

	public static class TabInfo {
		private final int drawableId;
		private final String title;
		private final String tag;
		private final Class<?> clss;
		private final Bundle bundle;

		public TabInfo(int drawableId, String title, String tag,
				Class<?> clss, Bundle bundle) {
			this.drawableId = drawableId;
			this.title = title;
			this.tag = tag;
			this.clss = clss;
			this.bundle = bundle;
		}

	}

}
