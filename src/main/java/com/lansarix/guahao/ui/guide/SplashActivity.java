/*
 * Startup screen: it sets up crash reporting, reads a stored flag and moves on to either the
 * first-time guide or the login screen. It closes itself in both cases, so Back does not return to
 * it.
 */
package com.lansarix.guahao.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lansarix.guahao.R;
import com.lansarix.guahao.ui.personal.LoginActivity;
import com.tencent.bugly.crashreport.CrashReport;

public class SplashActivity extends Activity{

	private static final String SHAREDPREFERENCES_NAME = "my_pref";
	private static final String KEY_GUIDE_ACTIVITY = "guide_activity";
	private static final int SWITCH_MAINACTIVITY = 1000;
	private static final int SWITCH_GUIDACTIVITY = 1001;
	/**
	 * Runs on the main thread; each case starts its target activity and then finishes the splash.
	 */
	public Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case SWITCH_MAINACTIVITY:
				Intent mIntent = new Intent();
				mIntent.setClass(SplashActivity.this, LoginActivity.class);
				SplashActivity.this.startActivity(mIntent);
				SplashActivity.this.finish();
				break;
			case SWITCH_GUIDACTIVITY:
				mIntent = new Intent();
				mIntent.setClass(SplashActivity.this, FirstTimeGuideActivity.class);
				SplashActivity.this.startActivity(mIntent);
				SplashActivity.this.finish();
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
		setContentView(R.layout.splash_activity);

		boolean mFirst = isFirstEnter(SplashActivity.this,this.getClass().getName());
		// A zero delay still goes through the message queue, so the switch happens after onCreate
		// returns.
		if(mFirst)
			mHandler.sendEmptyMessageDelayed(SWITCH_GUIDACTIVITY, 0);
		else
			mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 0);
	}

	/**
	 * Returns true unless the value stored under "guide_activity" in "my_pref" equals "false",
	 * ignoring case. A missing key reads as "" and so counts as a first visit. A null context or
	 * an empty class name gives false. Nothing shown here writes that flag.
	 */
	private boolean isFirstEnter(Context context, String className)
	{
		if(context == null||className == null||"".equalsIgnoreCase(className))
			return false;
		String mResultStr = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(KEY_GUIDE_ACTIVITY,"");
		if(mResultStr.equalsIgnoreCase("false"))
			return false;
		else
			return true;
	}
}
