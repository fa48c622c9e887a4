package com.lansarix.guahao.ui.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lansarix.guahao.R;

/**
 * 执行Activity返回前一个Activity操作
 * 
 */
public class ReturnActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.return_layout);
		Intent intent = new Intent();
		// Finishing in onCreate returns straight to the caller so it can reload.
		setResult(RESULT_OK, intent);
		finish();
	}
}
