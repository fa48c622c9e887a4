/*
 * Full-screen, non-cancellable dialog that pages through an introduction. showGuide adds it with a
 * fade transition. onViewCreated wires a ViewPager to an inner adapter holding five prebuilt
 * pages, four images and a last page with an enter button, and a circle indicator follows the
 * pager. Tapping that button dismisses the dialog.
 */
package com.lansarix.guahao.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.lansarix.guahao.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends DialogFragment {
	ViewPager mPager;
	CirclePageIndicator mIndicator;

	public static void showGuide(FragmentManager manager) {
		GuideFragment fragment = new GuideFragment();
		FragmentTransaction ft = manager.beginTransaction().setTransition(
				FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Tagged "guide". show commits the passed transaction itself.
		fragment.show(ft, "guide");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops the dialog title bar and uses the platform Panel theme for the window.
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Panel);
		// Back presses and outside touches do not dismiss the dialog, so the user has to reach the
		// last page.
		setCancelable(false);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.guid_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.mPager = (ViewPager) view.findViewById(R.id.viewpager);
		this.mIndicator = (CirclePageIndicator) view
				.findViewById(R.id.pageIndicator);
		// The adapter is built here rather than as a field because its constructor needs
		// getActivity() and getResources(), which require the fragment to be attached.
		mPager.setAdapter(new GuidePagerAdapter());
		mIndicator.setViewPager(mPager);
	}

	class GuidePagerAdapter extends PagerAdapter {

		/**
		 * Holds the views for every page up front, so pages are reused rather than re-inflated
		 * when the user swipes back.
		 */
		final List<View> mList = new ArrayList<View>(5);

		public GuidePagerAdapter() {
			final LayoutInflater inflater = getActivity()
					.getLayoutInflater();
			Resources resources = getResources();
			ImageView img = new ImageView(getActivity());
			img.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			img.setBackgroundDrawable(resources.getDrawable(R.drawable.introduce_1));
			mList.add(img);
			img = new ImageView(getActivity());
			img.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			img.setBackgroundDrawable(resources.getDrawable(R.drawable.introduce_2));
			mList.add(img);
			img = new ImageView(getActivity());
			img.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			img.setBackgroundDrawable(resources.getDrawable(R.drawable.introduce_3));
			mList.add(img);
			img = new ImageView(getActivity());
			img.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			img.setBackgroundDrawable(resources.getDrawable(R.drawable.introduce_4));
			mList.add(img);
			View view = inflater.inflate(R.layout.guide_enter_layout, null);
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			view.findViewById(R.id.enter_btn).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							// dismissAllowingStateLoss avoids the IllegalStateException that
							// dismiss would throw if the activity's state had already been saved.
							GuideFragment.this
									.dismissAllowingStateLoss();
						}
					});
			mList.add(view);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = mList.get(position);
			// The pager adds the stored view and destroyItem removes the same instance, so it can
			// be added again later without a parent conflict.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

	}
}
