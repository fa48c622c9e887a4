/*
 * Hosts the doctor search list as the only page of a ViewPager, built through FragmentAdapter with
 * the support fragment manager.
 */
package com.lansarix.guahao.ui.doctor;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.guahao.R;
import com.lansarix.guahao.ui.guahaoinf.FragmentAdapter;

import java.util.ArrayList;

public class DoctorSouSuoActivity extends BaseFragmentActvity {
	private FragmentManager manager;
	private FragmentTransaction transaction;
	private DoctorSouSuoListFragment doctorSouSuoListFragment;
	private ViewPager viewpager;
	private ArrayList<Fragment> fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_sousuo_layout);
		initData();
		

		// This must follow initData, because the pager has no adapter before it.
		viewpager.setCurrentItem(0);

	}

	private void initData() {
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		doctorSouSuoListFragment = new DoctorSouSuoListFragment();
		fragments = new ArrayList<Fragment>();
		fragments.add(doctorSouSuoListFragment);
		// The support fragment manager is used because the page list holds support-library
		// fragments.
		FragmentAdapter adapter = new FragmentAdapter(
				getSupportFragmentManager(), fragments);
		viewpager.setAdapter(adapter);
	}

}
