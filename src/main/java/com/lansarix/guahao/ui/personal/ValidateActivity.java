/*
 * Shows the code-verification step after a registration request. The server's JSON result arrives
 * as the launching Intent's "result" extra, or from saved state after recreation. initData parses
 * it into mJsonObject and shows the masked phone number. The submit button is enabled only when
 * the typed code equals the JSON's "verify" value and the agreement box is checked; submitting
 * opens ProfileActivity. A Handler countdown, restarted on each onResume and stopped in onStop,
 * shows the seconds left on identifyTextV.
 */
package com.lansarix.guahao.ui.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.TextWatcherAdapter;
import com.lansarix.guahao.R;
import com.lansarix.guahao.ui.WebViewActivity;
import com.lansarix.guahao.utils.PreferenceUtils;
import com.lansarix.guahao.utils.StringUtils;
import com.lansarix.volley.ex.OExRequest;

import roboguice.inject.InjectView;

public class ValidateActivity extends BaseFragmentActvity implements View.OnClickListener {
	
	@InjectView(R.id.register_agree)
	CheckBox agreeCheckBox;
	@InjectView(R.id.register_submit_btn)
	Button submitButton;
	@InjectView(R.id.register_edit_code)
	EditText codeEditText;
	@InjectView(R.id.register_identify_btn)
	TextView identifyTextV;
	@InjectView(R.id.register_send)
	TextView sendTextV;
	
	/**
	 * Parsed registration result holding "verify" and "mobilephone". initData must fill it before
	 * updateUIEnable or onSaveInstanceState reads it.
	 */
	JSONObject mJsonObject;
	
	OExRequest<JSONObject> request;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registe_validate);
		configBackActionBar("返回");
		agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        agreeCheckBox.setText(Html.fromHtml(getString(R.string.registe_protocol)));
        // The HTML's URLSpans are collected, then the text is copied with every span removed. Each
        // link range gets a UrlClickSpan instead, so taps open WebViewActivity rather than the
        // default URL handler.
        Spannable sp = (Spannable) agreeCheckBox.getText();
        URLSpan[] urls = sp.getSpans(0, agreeCheckBox.getText().length(), URLSpan.class);
        SpannableStringBuilder style = new SpannableStringBuilder(agreeCheckBox.getText());   
        style.clearSpans();
        for (URLSpan url : urls) {   
        	UrlClickSpan urlClick = new UrlClickSpan(url.getURL());
            style.setSpan(urlClick, sp.getSpanStart(url), sp.getSpanEnd(url),  
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);   
        }
        agreeCheckBox.setText(style);
		
		submitButton.setOnClickListener(this);
		identifyTextV.setOnClickListener(this);
		agreeCheckBox.setOnClickListener(this);
		
		codeEditText.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				updateUIEnable();
			}
		});
		// Set after the earlier setOnClickListener(this), so this is the listener the checkbox
		// keeps. Each toggle re-checks the submit state.
		agreeCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateUIEnable();
			}
		});
		
		initData(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// 重新计算发送验证码的时间
		startTime();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// onResume starts the countdown again
		if (timeHandler != null){
			timeHandler.removeMessages(100);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("mJsonObject", mJsonObject.toJSONString());
	}
	
	private void updateUIEnable(){
		// Exact match: with "verify" = "1234", typing "1234" enables submit but "1234 " does not.
		// A missing "verify" gives null, and the button stays off.
		String code = mJsonObject.getString("verify");
		if (codeEditText.getText().toString().equals(code) && agreeCheckBox.isChecked()){
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}
	
	Handler timeHandler;
	@SuppressLint("HandlerLeak")
	private void startTime(){
		// Drops ticks queued on the previous handler so two countdowns never run at once.
		if (timeHandler != null){
			timeHandler.removeMessages(100);
		}
		timeHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// Each tick takes 1000 ms off and shows whole seconds. From 3500: 2500 shows 2,
				// then 1500 shows 1. Then 500 is below 1000, so the validate_number text appears
				// and no further tick is sent.
				long time = (Long) msg.obj;
				time -= 1000;
				if (time < 1000){
					identifyTextV.setText(getResources().getString(R.string.validate_number));
				} else {
					identifyTextV.setText(String.valueOf(time/1000));
					Message message  = obtainMessage();
					message.obj = time;
					message.what = 100;
					sendMessageDelayed(message, 1000);
				}
			}
		};
		// Treated as milliseconds. The first message is sent without delay, so the display updates
		// at once.
		long time = PreferenceUtils.getRegistIdentifySendTime();
		Message message  = timeHandler.obtainMessage();
		message.what = 100;
		message.obj = time;
		timeHandler.sendMessage(message);
	}
	
	private void initData(Bundle savedInstanceState){
		String jsonStr;
		// Saved state takes priority over the Intent extra, so a recreated screen keeps the same
		// result.
		if (savedInstanceState != null){
			jsonStr = savedInstanceState.getString("mJsonObject");
		} else {
			jsonStr = getIntent().getStringExtra("result");
		}
		mJsonObject = JSONObject.parseObject(jsonStr);
		String phone = mJsonObject.getString("mobilephone");
		phone = StringUtils.replacePhone(phone);
		sendTextV.setText("已经向" + phone + "发送验证码");
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.register_submit_btn)
			handleRegister();
	}

	private void handleRegister(){
		// Finishing removes this screen, so Back from the profile screen does not return here.
		Intent intent = new Intent(this,ProfileActivity.class);
		this.startActivity(intent);
		this.finish();
	}
	
	private class UrlClickSpan extends ClickableSpan{
		String url;
		public UrlClickSpan(String url) {
			this.url = url;
		}
		@Override
		public void onClick(View widget) {
			WebViewActivity.startActivity(ValidateActivity.this, url, null);
		}
	}
	
}
