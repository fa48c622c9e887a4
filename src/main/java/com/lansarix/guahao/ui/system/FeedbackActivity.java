/*
 * Collects feedback text and an optional contact, and sends both through UserService.send_email
 * when the device is online. A counter shows 200 minus the typed length. The submit button is
 * enabled only while the feedback text is non-empty. A progress dialog stays up until the listener
 * handles the reply, whose "data" text picks the message shown.
 */
package com.lansarix.guahao.ui.system;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.LightProgressDialog;
import com.lansarix.common.TextWatcherAdapter;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

import roboguice.inject.InjectView;

public class FeedbackActivity extends BaseFragmentActvity implements View.OnClickListener {
	@InjectView(R.id.suggest_etxt)
	EditText suggestEText;
	@InjectView(R.id.tv_contact)
	EditText tv_contact;

	@InjectView(R.id.txt_number_tv)
	TextView txtTextV;

	@InjectView(R.id.btn_Submit)
	private Button btn_Submit;
	private OExRequest<JSONObject> send_email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_back_layout);
		setCustomTitle("意见反馈");
		setCustomerBack();
		setCustomRightBtnOk(false);
		suggestEText.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				// For example, 15 typed characters show "185字".
				int length = 200 - s.length();
				txtTextV.setText(length + "字");
				updateSubmitBtnUI();
			}
		});
		btn_Submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every click is checked for connectivity first. When offline, only the dialog from
		// Common.Dialog is shown.
		if (!Common.isConnect(this)) {
			Common.Dialog(this);
		} else {
			switch (v.getId()) {
			case R.id.btn_Submit:
				final AlertDialog dialog = LightProgressDialog.create(this, R.string.in_submit);
				// Cancelling just closes the dialog. The request keeps going, and its listener may
				// still clear the fields.
				dialog.setCancelable(true);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {

					}
				});
				dialog.show();
				String content = suggestEText.getText().toString().trim();
				String sender = tv_contact.getText().toString().trim();
				HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {

					@Override
					public void onResponse(JSONObject response) {
						// An empty JSON object counts as a server error. On success, both fields
						// are cleared before the message is shown.
						if (response.size() != 0) {
							String str = response.get("data").toString();
							if (str.equals("发送成功")) {
								suggestEText.setText("");
								tv_contact.setText("");
								handleError("发送成功！！");
								dialog.dismiss();
							} else if (str.equals("发送失败")) {
								handleError("发送失败！！");
								dialog.dismiss();
							}
						} else {
							handleError("服务器异常！！");
							dialog.dismiss();
						}
					}

					@Override
					public void onErrorResponse(VolleyError error) {
						// After the base listener's error handling, the progress dialog is closed.
						super.onErrorResponse(error);
						dialog.dismiss();

					}
				};
				send_email = UserService.send_email(content, sender, listener);
				break;

			default:
				break;
			}
		}
	}

	private void updateSubmitBtnUI() {

		// The contact field plays no part here; only empty feedback disables submitting.
		if (TextUtils.isEmpty(suggestEText.getText())) {
			btn_Submit.setEnabled(false);
		} else {
			btn_Submit.setEnabled(true);
		}

	}

}
