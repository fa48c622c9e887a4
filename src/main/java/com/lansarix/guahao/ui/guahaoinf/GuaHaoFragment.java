/*
 * Hosts two tabs in a ViewPager: current registrations (GuaHaoInfFragment) and history
 * (GuaHaoHisFragment). Two text labels and an underline image follow the swipe. onCreateView
 * builds the views and adapter, registers the page listener, then measures the screen so the
 * underline is half the screen wide. screenWidth and currentIndex are shared with the page
 * callbacks: currentIndex picks which underline formula applies while dragging. Tapping a label or
 * swiping ends in onPageSelected, which greys both labels and colours the selected one green.
 */
package com.lansarix.guahao.ui.guahaoinf;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.DialogFragment;
import com.lansarix.guahao.R;

import java.util.ArrayList;

/**
 * 挂号Fragment
 * 
 */

public class GuaHaoFragment extends DialogFragment implements View.OnClickListener {
	private GuaHaoInfFragment guaHaoInfFragment;
	private GuaHaoHisFragment guaHaoHisFragment;

	private ViewPager pager;// 页卡内容
	private ImageView img_line;

	private TextView tv_inf;
	private TextView tv_his;

	private ArrayList<Fragment> fragments;// Tab页面列表
	/**
	 * Starts at 0 to match setCurrentItem(0) in initData, and changes only in onPageSelected.
	 */
	private int currentIndex;// 当前页卡编号
	/**
	 * Stays zero until initTabLineWidth runs, and onPageScrolled would place the underline from
	 * that value.
	 */
	private int screenWidth;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.guahao_fragment_layout, null);
		initData(view);
		listener();
		initTabLineWidth();
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu optionsMenu, MenuInflater inflater) {
		super.onCreateOptionsMenu(optionsMenu, inflater);
		// The host activity must be a BaseFragmentActvity, or this cast throws; the title is set
		// and both right-hand buttons are hidden.
		BaseFragmentActvity ba = ((BaseFragmentActvity) getActivity());
		ba.setCustomTitle("挂号信息");
		ba.setCustomRightBtnImg(false);
		ba.setCustomRightBtn(false);
	}

	private void initData(View view) {
		tv_inf = (TextView) view.findViewById(R.id.tv_inf);
		tv_his = (TextView) view.findViewById(R.id.tv_his);
		img_line = (ImageView) view.findViewById(R.id.id_tab_line_iv);
		pager = (ViewPager) view.findViewById(R.id.viewpager);

		tv_inf.setOnClickListener(this);
		tv_his.setOnClickListener(this);

		guaHaoInfFragment = new GuaHaoInfFragment();
		guaHaoHisFragment = new GuaHaoHisFragment();

		fragments = new ArrayList<Fragment>();
		fragments.add(guaHaoInfFragment);
		fragments.add(guaHaoHisFragment);
		// The child fragment manager makes the two tab fragments belong to this fragment rather
		// than to the activity.
		FragmentAdapter fa = new FragmentAdapter(getChildFragmentManager(), fragments);
		pager.setAdapter(fa);

		pager.setCurrentItem(0);// 默认显示第一页
		// The page listener is not registered yet, so the first label is coloured directly here
		// instead of through onPageSelected.
		tv_inf.setTextColor(Color.argb(0xff, 0x2e, 0xcc, 0x71));
	}

	/**
	 * 页面切换监听
	 */
	public void listener() {
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				// With screenWidth 1080 the half width is 540. Dragging 0->1 at offset 0.5 gives
				// 0.5*540 + 0 = 270, and dragging 1->0 at offset 0.5 gives -0.5*540 + 540 = 270.
				// Any other combination of position and currentIndex leaves the margin as it was.
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img_line.getLayoutParams();
				if (currentIndex == 0 && position == 0)// 0->1
					lp.leftMargin = (int) (offset * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
				else if (currentIndex == 1 && position == 0)// 1->0
					lp.leftMargin = (int) (-(1 - offset) * (screenWidth * 1.0 / 2) + currentIndex * (screenWidth / 2));
				img_line.setLayoutParams(lp);
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
			@Override
			public void onPageSelected(int position) {
				resetTextView();
				switch (position) {
				case 0:
					tv_inf.setTextColor(Color.argb(0xff, 0x2e, 0xcc, 0x71));
					break;
				case 1:
					tv_his.setTextColor(Color.argb(0xff, 0x2e, 0xcc, 0x71));
					break;
				}
				// Updated after the recolouring so the next drag uses the newly selected page as
				// its start.
				currentIndex = position;
			}
		});
	}

	/**
	 * 初始下划线
	 */
	private void initTabLineWidth() {
		DisplayMetrics dpMetrics = new DisplayMetrics();
		getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
		screenWidth = dpMetrics.widthPixels;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img_line .getLayoutParams();
		// Half the width because there are exactly two tabs, matching the 540-pixel step used in
		// onPageScrolled.
		lp.width = screenWidth / 2;
		img_line.setLayoutParams(lp);
	}

	private void resetTextView() {
		// Both labels go grey first; the caller then colours only the selected one.
		tv_inf.setTextColor(Color.argb(0xff, 0xa1, 0xa1, 0xa1));
		tv_his.setTextColor(Color.argb(0xff, 0xa1, 0xa1, 0xa1));
	}

	/**
	 *  导航响应事件
	 */
	@Override
	public void onClick(View v) {
		// Each label maps to a page index, and the colour change follows through onPageSelected.
		switch (v.getId()) {
		case R.id.tv_inf:
			pager.setCurrentItem(0);
			break;
		case R.id.tv_his:
			pager.setCurrentItem(1);
			break;
		}
	}
}
