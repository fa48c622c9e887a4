/*
 * Shows the user's registration information in a ViewPager fed by FragmentAdapter with a single
 * GuaHaoInfFragment. initData has to run before setCurrentItem because it is what assigns
 * viewpager and its adapter.
 */
package com.lansarix.guahao.ui.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.guahao.R;
import com.lansarix.guahao.ui.guahaoinf.FragmentAdapter;
import com.lansarix.guahao.ui.guahaoinf.GuaHaoInfFragment;

import java.util.ArrayList;

/**
 * 我的挂号信息列表
 *
 */
public class MyGuaHaoActivity extends BaseFragmentActvity {
    private ViewPager viewpager;
    private ArrayList<Fragment> fragments;
    private GuaHaoInfFragment guaHaoInfFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.guahao_my_layout);
	setCustomTitle("挂号信息");
	setCustomerBack();
	initData();
	// Page 0 is the only page in the adapter.
	viewpager.setCurrentItem(0);
    }
    
    private void initData() {
	viewpager = (ViewPager) findViewById(R.id.viewpager);
	guaHaoInfFragment = new GuaHaoInfFragment();
	fragments = new ArrayList<Fragment>();
	fragments.add(guaHaoInfFragment);
	// The support FragmentManager ties the fragment's lifecycle to this activity.
	FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
	viewpager.setAdapter(adapter);
    }
}
