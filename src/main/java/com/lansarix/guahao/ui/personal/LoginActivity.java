/*
 * Runs the sign-in screen in three network steps. onCreate asks the server through
 * UserService.getLogin for the login, captcha and captcha-click URLs, then getCode downloads the
 * captcha image on a worker thread and shows it in imgCode. The login button posts the trimmed
 * account and password, the normalised captcha text and CodeCookieHttp.COOKIE to login_url. On the
 * success text it saves or clears the remembered credentials, and finishLogin requests user
 * details before opening HomeTabActivity. getCode and handleLogin both depend on the URL fields
 * that the first response fills, and the animated captcha drawable runs while an image is loading.
 */
package com.lansarix.guahao.ui.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.github.kevinsawicki.wishlist.ViewFinder;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.LightProgressDialog;
import com.lansarix.common.TextWatcherAdapter;
import com.github.fenvomex.ui.ToastUtils;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.HttpConstant;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.User;
import com.lansarix.guahao.ui.HomeTabActivity;
import com.lansarix.guahao.utils.ActivityUtils;
import com.lansarix.guahao.utils.PreferenceUtils;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

import roboguice.inject.InjectView;

public class LoginActivity extends BaseFragmentActvity implements View.OnClickListener {
	private Handler handler = null;
	@InjectView(R.id.login_btn)
	private Button loginBtn;
	@InjectView(R.id.login_edit_account)
	private EditText accountEditTxt;
	@InjectView(R.id.login_edit_password)
	private EditText passwordEditTxt;
	@InjectView(R.id.edt_code)
	private EditText edt_code;// 验证码输入框
	@InjectView(R.id.imgCode)
	private ImageView imgCode;// 验证码图片
	@InjectView(R.id.tvFuzzy)
	private Button tvFuzzy;// 看不清，换一张
	@InjectView(R.id.remb_pswd)
	private CheckBox rmberBox;
	private String username;
	private String password;
	private String login_url;
	private String code_url;
	private String code_click_url;
	private OExRequest<JSONObject> loginRequest;
	private OExRequest<JSONObject> userInfo;
	private AnimationDrawable animationDrawable;

	/**
	 * Start activity
	 *
	 * @param context
	 */
	public static void startActivity(final Activity context) {
		// Calls PreferenceUtils.saveLoginOut before launching, which startActivityClearTop does
		// not do.
		PreferenceUtils.saveLoginOut();
		final Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Start activity with clear top flag set
	 *
	 * @param activity
	 */
	public static void startActivityClearTop(final Activity activity) {
		final Intent intent = new Intent(activity, LoginActivity.class);
		// With CLEAR_TOP, if a LoginActivity is already in the task, the activities above it are
		// finished instead of a second copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		setCustomTitle("登录");
		ViewFinder finder = new ViewFinder(this);
		loginBtn.setOnClickListener(this);
		finder.find(R.id.login_registe_btn).setOnClickListener(this);
		finder.find(R.id.login_forget_password).setOnClickListener(this);
		// The cast needs the layout to give imgCode an AnimationDrawable. It is started as a
		// loading indicator and stopped once an image or an error arrives.
		animationDrawable = (AnimationDrawable) imgCode.getDrawable();
		if (!Common.isConnect(this)) {
			Common.Dialog(this);
		} else {
			animationDrawable.start();
			HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
					JSONObject.class) {
				@Override
				public void onErrorResponse(VolleyError error) {
					animationDrawable.stop();
					Toast.makeText(LoginActivity.this, "请求服务器超时！！请稍候再试！！",
							Toast.LENGTH_SHORT).show();
					handleErrorLogin(error.getMessage());
				}

				@Override
				public void onResponse(JSONObject response) {
					// These three URLs come only from this response. Until it arrives, code_url is
					// null, so getCode reports a server error, and login_url is still null for
					// handleLogin.
					code_url = response.get("code_url").toString();
					code_click_url = response.get("code_click_url").toString();
					login_url = response.get("login_url").toString();
					getCode();
				}
			};
			// Kept in loginRequest so that cancelling the login progress dialog can cancel
			// whatever request that field holds at that moment.
			loginRequest = UserService.getLogin(listener);
		}
		tvFuzzy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Common.isConnect(LoginActivity.this)) {
					Common.Dialog(LoginActivity.this);
				} else {
					animationDrawable.start();
					getCode();
				}
			}

		});
		// Enablement watches only account and password; the captcha field is checked when the
		// button is clicked instead.
		TextWatcher watcher = new TextWatcherAdapter() {
			public void afterTextChanged(final Editable s) {
				updateEnablement();
			}
		};
		accountEditTxt.addTextChangedListener(watcher);
		passwordEditTxt.addTextChangedListener(watcher);

		//记住密码
		SharedPreferences mySharedPreferences = getSharedPreferences("userInfo",Activity.MODE_PRIVATE);
		// A missing key yields the empty-string default, so the fields stay empty when nothing was
		// remembered.
		String username = mySharedPreferences.getString("username","");
		String password = mySharedPreferences.getString("password", "");
		//初始化登录输入框的值
		if (username != null && password != null){//如果你想使用 记住密码的功能
			accountEditTxt.setText(username);
			passwordEditTxt.setText(password);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_forget_password:
			handleFindPaswd();
			break;
		case R.id.login_btn:
			// The captcha must be non-empty because no watcher disables the button for an empty
			// code.
			if(!edt_code.getText().toString().equals("")){
				handleLogin();
			}else{
				Toast.makeText(LoginActivity.this, "请输入验证码！！",Toast.LENGTH_SHORT).show();
				handleErrorLogin("请输入验证码！！");
			}
			break;
		case R.id.login_registe_btn:
			handleRegiste();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling finishes this activity, ActivityUtils.goHome is also
		// run.
		ActivityUtils.goHome(this);
	}

	/**
	 * The null guard covers a text change arriving before the injected button is set.
	 */
	private void updateEnablement() {
		if (loginBtn != null)
			loginBtn.setEnabled(loginEnabled());
	}

	private boolean loginEnabled() {
		return !TextUtils.isEmpty(accountEditTxt.getText())
				&& !TextUtils.isEmpty(passwordEditTxt.getText());
	}
	/**
	 * 找回密码
	 */
	private void handleFindPaswd() {
		forgetPasswd();
	}

	/**
	 * 找回密码
	 */
	private void forgetPasswd() {
		final Intent intent = new Intent(LoginActivity.this,
				FindPaswdFirstActivity.class);
		startActivity(intent);
	}
	/**
	 * 注册
	 */
	private void handleRegiste() {
		final Intent intent = new Intent(LoginActivity.this,
				RegisteActivity.class);
		startActivity(intent);
	}
	/**
	 * 登录
	 */
	private void handleLogin() {
		username = accountEditTxt.getText().toString().trim();
		password = passwordEditTxt.getText().toString().trim();
		// The captcha is lower-cased and stripped of spaces, so an input of "Ab 3d" is sent as
		// "ab3d".
		String code = edt_code.getText().toString().toLowerCase().replace(" ", "");
		final AlertDialog dialog = LightProgressDialog.create(this,
				R.string.login_authenticating);
		// Cancelling the dialog, by back press only since outside touches are disabled below, also
		// cancels the request stored in loginRequest.
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (loginRequest != null) {
					loginRequest.cancel();
				}
			}
		});
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		// The dialog is shown before the connectivity check, so when offline it is dismissed at
		// once and the network dialog replaces it.
		if (!Common.isConnect(LoginActivity.this)) {
			dialog.dismiss();
			Common.Dialog(LoginActivity.this);
		} else {
			HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
					JSONObject.class) {
				@Override
				public void onFinish() {
					// Dismissal lives in the listener's completion hook instead of in each
					// response branch.
					dialog.dismiss();
				}

				@Override
				public void onErrorResponse(VolleyError error) {
					handleErrorLogin(error.getMessage());
				}

				@Override
				public void onResponse(JSONObject response) {
					String str = response.get("data").toString();
					// The outcome is a fixed text in "data". Only three texts are handled, and any
					// other reply leaves the screen without a message.
					if (str.equals("登录成功！")) {
						HttpConstant.setUsername(username);
						 // When checked, the trimmed username and password are written to the
						 // "userInfo" preferences that onCreate reads back. When unchecked, the
						 // whole file is cleared.
						 if (rmberBox.isChecked()) {
							//存入SharedPreferences
							SharedPreferences mySharedPreferences = getSharedPreferences("userInfo",Activity.MODE_PRIVATE);
							SharedPreferences.Editor editor = mySharedPreferences.edit();  
							editor.putString("username", username);
	                        editor.putString("password", password);
	                        editor.commit();
						 } else {
	                            SharedPreferences mySharedPreferences = getSharedPreferences("userInfo",Activity.MODE_PRIVATE);
	                            SharedPreferences.Editor editor = mySharedPreferences.edit();
	                            editor.clear();
	                            editor.commit();
	                        }
						finishLogin();
					} else if (str.equals("登录失败！")) {
						handleErrorLogin("输入有错误！！");
						// A rejected attempt fetches a new captcha image so the user enters a
						// fresh code.
						getCode();
					} else if(str.equals("服务器异常！")){
						handleErrorLogin("服务器异常！！");
						getCode();						
					}
				}
			};
			// Sends the cookie shared through CodeCookieHttp.COOKIE together with the code, using
			// the login_url taken from onCreate's response.
			loginRequest = UserService.userLogin(username, password, code,
					CodeCookieHttp.COOKIE, login_url, listener);
		}

	}
	private void handleErrorLogin(String str) {
		ToastUtils.show(LoginActivity.this, str);
	}

	/**
	 * Finish login
	 */
	protected void finishLogin() {
		// 获取用户信息
		if (!Common.isConnect(LoginActivity.this)) {
			Common.Dialog(LoginActivity.this);
		} else {
			// This listener runs asynchronously. The lines below start HomeTabActivity and finish
			// this activity right after sending the request, so HttpConstant's user, email and
			// number are filled in later.
			HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
					JSONObject.class) {
				@Override
				public void onResponse(JSONObject response) {
					// An empty response only shows a failure toast, and any parse error below is
					// caught and printed.
					if (response.size() != 0) {
						try {
							String str = response.get("data").toString();
							// The "email" field is itself JSON text whose inner "email" key holds
							// the address.
							String email = JSON.parseObject(
									response.get("email").toString()).get(
									"email").toString();
							String number = response.get("number").toString();
							// The "data" string is parsed by fastjson into a User and kept in
							// HttpConstant together with the email and number.
							HttpConstant.setUser(JSON.parseObject(str,User.class));
							HttpConstant.setEmail(email);
							HttpConstant.setNumber(number);
							if (HttpConstant.getUser().getName() == null) {
								HttpConstant.setUser(JSON.parseObject(str,User.class));
								HttpConstant.setEmail(email);
								HttpConstant.setNumber(number);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						ToastUtils.show(
								LoginActivity.this,"登录失败");
					}
				}

				@Override
				public void onErrorResponse(VolleyError error) {
					super.onErrorResponse(error);
				}
			};
			userInfo = UserService.getUserInfo(CodeCookieHttp.COOKIE, listener);
			// 跳转
			Intent intent = new Intent(LoginActivity.this, HomeTabActivity.class);
			startActivity(intent);
			// Finishing removes the login screen from the back stack, so back from home does not
			// return here.
			finish();
		}
	}

	/**
	 * 获取验证码
	 */
	public void getCode() {
		// 判断网络是否连接
			if (!Common.isConnect(this)) {
				Common.Dialog(this);
			} else{
				// code_url stays null until onCreate's URL response arrives; null or empty goes to
				// the error branch below.
				if (code_url != null && !code_url.equals("")) {
						// The Handler binds to the calling thread's Looper, and its posted
						// runnables touch views, so getCode has to be called from the main thread.
						handler = new Handler();
						new Thread(new Runnable() {
							@Override
							public void run() {
								// The image download blocks, so it runs on this worker thread; a
								// null result means the fetch failed.
								final byte[] bytes = new CodeCookieHttp().getCode(code_url);
								if (bytes != null) {
									handler.post(new Runnable() {
										@Override
										public void run() {
											animationDrawable.stop();
											// decodeByteArray returns null when the bytes are not
											// a decodable image.
											Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
											imgCode.setImageBitmap(bitmap);
										}
										
									});
								}else{
									// UI updates must run on the main thread
									handler.post(new Runnable() {
										@Override
										public void run() {
											animationDrawable.stop();
											Toast.makeText(LoginActivity.this, "网络异常！！",Toast.LENGTH_SHORT).show();
											handleErrorLogin("服务器网络异常！！");
										}
									});
								}
							}

						}).start();
					}else{
						// Without a captcha URL, the spinner started by the caller is stopped here
						// too.
						animationDrawable.stop();
						handleErrorLogin("服务器网络异常！！");
					}
			}
		}
}
