/*
 * Shows the fixed layout express_post_profile_layout and adds no behavior of its own.
 */
package com.lansarix.guahao.ui.doctor;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lansarix.guahao.R;

public class ExpressPostProfileActivity extends SherlockFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.express_post_profile_layout);

	}

}
