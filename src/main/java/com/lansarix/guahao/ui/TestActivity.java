package com.lansarix.guahao.ui;

import android.os.Bundle;
import android.view.View;

import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.guahao.R;
import com.lansarix.guahao.ui.personal.PersonalFragment;

public class TestActivity extends BaseFragmentActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.test_layout);
		// Adds PersonalFragment to the R.id.fragment container unless it was restored with the
		// saved state; commitAllowingStateLoss does not throw after the state is saved.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
				.add(R.id.fragment, new PersonalFragment()).commitAllowingStateLoss();
		}
	}

	/**
	 * Any click routed here opens the guide dialog.
	 */
	@Override
	public void onClick(View v) {
		GuideFragment.showGuide(getSupportFragmentManager());
	}
	
}
