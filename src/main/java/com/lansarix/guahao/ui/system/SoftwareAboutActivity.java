package com.lansarix.guahao.ui.system;

import android.os.Bundle;

import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.guahao.ui.guide.FirstTimeGuideActivity;

/**
 * 使用说明: the guide pages, the app's usage content; their enter button returns.
 */
public class SoftwareAboutActivity extends BaseFragmentActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCustomTitle("使用说明");
		setCustomerBack();
		if (savedInstanceState == null)
			new FirstTimeGuideActivity.GuideDialog().show(getSupportFragmentManager(), "guide");
	}
}
