/*
 * Home screen whose tabbed pages come from HomeTablePagerAdpter. Each time it resumes, it makes
 * sure a user id is known, restoring it from preferences when the shared one is missing or else
 * sending the user to login. Whenever an id is available, it configures the tab pager. The menu
 * offers logout, and the back key asks for confirmation before finishing.
 */
package com.lansarix.guahao.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.alibaba.fastjson.JSONObject;
import com.lansarix.common.TablePagerActivity;
import com.lansarix.comn.utils.ActivityUtils;
import com.lansarix.guahao.AppEpanel;
import com.lansarix.guahao.R;
import com.lansarix.guahao.ui.personal.LoginActivity;
import com.lansarix.guahao.utils.PreferenceUtils;
import com.lansarix.volley.ex.OExRequest;

public class HomeTabActivity extends TablePagerActivity<HomeTablePagerAdpter> {
	private OExRequest<JSONObject> userInfo;

	public static void startActivity(Activity activity) {
		Intent intent = new Intent(activity, HomeTabActivity.class);
		// CLEAR_TOP finishes activities above an existing instance in the task, so this screen
		// comes back to the top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setDisplayShowHomeEnabled(false);
		this.setDisplayShowTitleEnabled(false);
	}

	@Override
	public void onBackPressed() {
		ActivityUtils.goHome(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		String userId = AppEpanel.getAppUserId();
		if (null == userId) {
			// When preferences say a user is logged in, their saved id becomes the shared app id
			// before the pages are built.
			if (PreferenceUtils.isLogined()) {
				userId = PreferenceUtils.getUserId();
				AppEpanel.getAppContext().setUserId(userId);

				configureTabPager();
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
		} else {
			configureTabPager();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.m_manual_exit:
			// Clears the saved login and then opens the login screen; this activity stays in the
			// back stack.
			PreferenceUtils.saveLoginOut();
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	protected int getIcon(int position) {
		return mAdapter.getIconResId(position);
	}

	@Override
	protected HomeTablePagerAdpter createAdapter() {
		return new HomeTablePagerAdpter(this);
	}

	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			// Only the positive button finishes the activity; the negative one just lets the
			// dialog close.
			case DialogInterface.BUTTON_POSITIVE:
				HomeTabActivity.this.finish();
				break;

			default:
				break;
			}

		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle("系统提示");
			dialog.setMessage("确定要退出吗?");
			// setButton is the positive button and setButton2 the negative one, matching the
			// listener's switch.
			dialog.setButton("确定", listener);
			dialog.setButton2("取消", listener);
			dialog.show();
		}
		return false;
	}

}
