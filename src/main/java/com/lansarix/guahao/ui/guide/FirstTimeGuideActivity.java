package com.lansarix.guahao.ui.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lansarix.guahao.ui.GuideFragment;
import com.lansarix.guahao.ui.personal.LoginActivity;

/**
 * First start: shows the guide pages, then the login screen. It stores the flag the splash reads,
 * so the guide is not shown again.
 */
public class FirstTimeGuideActivity extends FragmentActivity {
	private static final String SHAREDPREFERENCES_NAME = "my_pref";
	private static final String KEY_GUIDE_ACTIVITY = "guide_activity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
			new GuideDialog().show(getSupportFragmentManager(), "guide");
	}

	@Override
	public void finish() {
		getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE).edit()
				.putString(KEY_GUIDE_ACTIVITY, "false").commit();
		startActivity(new Intent(this, LoginActivity.class));
		super.finish();
	}

	/**
	 * The guide pages; their enter button finishes the activity that shows them.
	 */
	public static class GuideDialog extends GuideFragment {
		@Override
		public void onDismiss(DialogInterface dialog) {
			super.onDismiss(dialog);
			// Not resumed when the dialog goes with its activity, which then is not finished.
			if (isResumed())
				getActivity().finish();
		}
	}
}
