/*
 * Changes the logged-in user's password. Creation fills in the user name and the remembered old
 * password from the "userInfo" preferences. Then init asks the server for two addresses: code_url,
 * used to download a verification image, and change_url, where the change is posted; the image is
 * fetched as soon as both arrive. Watchers on the two new-password fields re-run the check chain
 * and enable the confirm button only when it passes. Confirming posts the old password, new
 * password and code with the shared cookie; success opens LoginActivity and closes this screen,
 * while failure fetches a fresh image.
 */
package com.lansarix.guahao.ui.personal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.TextWatcherAdapter;
import com.github.fenvomex.ui.ToastUtils;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.guahao.utils.StringUtils;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

//重新设置密码
public class PersonalChangePassWordActivity extends BaseFragmentActvity
		implements View.OnClickListener {

	private EditText edit_name;// 用户名
	private EditText edt_old_password;// 旧密码
	private EditText edt_password;// 新密码
	private EditText edt_rep_password;// 重复密码
	private Button btn_change_password;// 确认修改
	private EditText edt_code;// 验证码
	private ImageView imgCode;// 验证码图片
	private Button tvFuzzy;// 重新获取验证码
	/**
	 * Both addresses stay null until the reply to the request in init arrives.
	 */
	private String code_url;// 获取验证码地址
	private String change_url;// 修改密码地址
	/**
	 * Created in getCode on the main thread, so the work posted to it runs there.
	 */
	private Handler handler = null;
	// 旧密码
	private String password;
	// 获取服务端地址，修改密码 Request
	private OExRequest<JSONObject> changeRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_change_password);
		setCustomTitle("修改密码");
		setCustomerBack();
		init();

		SharedPreferences mySharedPreferences = getSharedPreferences(
				"userInfo", MODE_PRIVATE);
		String username = mySharedPreferences.getString("username", "");
		password = mySharedPreferences.getString("password", "");
		edit_name.setText(username);

		// Only the new and repeated password fields trigger the check, so editing the old password
		// alone does not re-run it.
		TextWatcher inputDoubleCheckTextWatcher = new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				updateEnablement();
			}
		};
		// 两次密码确认
		edt_password.addTextChangedListener(inputDoubleCheckTextWatcher);
		edt_rep_password.addTextChangedListener(inputDoubleCheckTextWatcher);
	}

	public void init() {
		edit_name = (EditText) findViewById(R.id.edit_name);
		edt_old_password = (EditText) findViewById(R.id.edt_old_password);
		edt_password = (EditText) findViewById(R.id.edt_password);
		edt_rep_password = (EditText) findViewById(R.id.edt_rep_password);
		btn_change_password = (Button) findViewById(R.id.btn_change_password);
		// 验证码
		edt_code = (EditText) findViewById(R.id.edt_code);// 验证码
		imgCode = (ImageView) findViewById(R.id.imgCode);// 验证码图片
		tvFuzzy = (Button) findViewById(R.id.tvFuzzy);// 验证码刷新

		tvFuzzy.setOnClickListener(this);
		btn_change_password.setOnClickListener(this);

		if (!Common.isConnect(this)) {
			Common.Dialog(this);
		} else {
			HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
					JSONObject.class) {
				public void onErrorResponse(VolleyError error) {
					PersonalChangePassWordActivity.this.handleError(error.getMessage());
				}

				@Override
				public void onResponse(JSONObject response) {
					code_url = response.get("code_url").toString();
					change_url = response.get("change_url").toString();
					getCode();
				}

			};
			// The reply supplies both addresses, and getCode is chained from onResponse because it
			// needs code_url.
			changeRequest = UserService.getPassword(CodeCookieHttp.COOKIE,listener);
		}

	}

	// 校验旧密码与新密码输入
	private boolean isPasswordEnable() {
		// The checks run in order and stop at the first failure, so each pass puts an error marker
		// on at most one field.
		boolean isCheck = false;
		String old_password = edt_old_password.getText().toString().trim();
		// The typed value is trimmed but the stored one is not, so a stored password with
		// surrounding spaces never matches.
		if (!old_password.equals(password)) {
			edt_old_password.setError("旧密码不正确！");
		} else {
			String passwd1 = edt_password.getText().toString();
			if (!StringUtils.isPasswdEnable(passwd1)) {
				edt_password.setError("密码不正确");
			} else {
				String passwd2 = edt_rep_password.getText().toString();
				// The repeat is validated as well; for example, "abc123" against "abc12" fails the
				// equality test and marks the repeat field.
				if (StringUtils.isPasswdEnable(passwd2)
						&& passwd1.equals(passwd2)) {
					isCheck = true;
				} else {
					edt_rep_password.setError("两次输入的密码不一致");
				}
			}
		}

		return isCheck;

	}

	private void updateEnablement() {
		if (!isPasswordEnable()) {
			btn_change_password.setEnabled(false);
		} else {
			btn_change_password.setEnabled(true);
		}
	}

	@Override
	public void handleError(String str) {
		ToastUtils.show(this, str);
	}

	public void getCode() {
		if (!Common.isConnect(this)) {
			Common.Dialog(this);
		} else {
			// A new Handler is created on each call from the main thread, so the posted bitmap
			// update runs on the UI thread.
			handler = new Handler();
			new Thread(new Runnable() {

				@Override
				public void run() {
					CodeCookieHttp codeCookieHttp = new CodeCookieHttp();
					// The download runs on a worker thread; null bytes mean no image was obtained.
					final byte[] bytes = codeCookieHttp.getCodes(CodeCookieHttp.COOKIE,
							code_url);
					if (bytes != null)
						handler.post(new Runnable() {

							@Override
							public void run() {
								// Decoding happens inside the posted runnable, so it runs on the
								// main thread together with the view update.
								Bitmap bitmap = BitmapFactory.decodeByteArray(
										bytes, 0, bytes.length);
								imgCode.setImageBitmap(bitmap);
							}
						});
					else {
						handleError("网络异常！！");
					}
				}
			}).start();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvFuzzy:// 重新获取验证码
			getCode();
			break;
		case R.id.btn_change_password:// 修改密码
			final String old_password = edt_old_password.getText().toString()
					.trim();
			// This local shadows the field that holds the stored old password; the new password is
			// trimmed before it is sent.
			final String password = edt_password.getText().toString().trim();
			String code = edt_code.getText().toString().trim();
			if (!Common.isConnect(this)) {
				Common.Dialog(this);
			} else {
				HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
						JSONObject.class) {

					@Override
					public void onErrorResponse(VolleyError error) {
						PersonalChangePassWordActivity.this.handleError(error.getMessage());
					}

					@Override
					public void onResponse(JSONObject response) {
						// The outcome depends on an exact match with the "data" text; any other
						// text is reported as a network error.
						String str = response.get("data").toString();
						if (str.equals("修改密码成功！")) {
							Intent intent = new Intent(
									PersonalChangePassWordActivity.this,
									LoginActivity.class);
							startActivity(intent);

							// finish removes this screen from the back stack, so pressing Back on
							// the login screen does not return here.
							finish();
						} else if (str.equals("修改密码失败！")) {
							PersonalChangePassWordActivity.this.handleError("修改失败！");
							// After a failed attempt a new verification image is requested.
							getCode();
						} else
							PersonalChangePassWordActivity.this.handleError("网络异常！");
					}

				};
				changeRequest = UserService.changePassword(old_password, password, code,CodeCookieHttp.COOKIE, 
						change_url,listener);
			}
			break;
		}

	}
}
