/*
 * Runs account registration through a form with six fields, a server-supplied code image and a
 * register button. init first asks the server for two URLs: code_url for the code image and
 * register_url for submitting. Once they arrive it loads the first image. While the user types,
 * one shared TextWatcher keeps the button enabled only when every field is filled and both
 * passwords match. Focus moving into the password or code field triggers a server check of the
 * username or phone. The register click posts all six trimmed values, and the reply text in "data"
 * picks which message is shown.
 */
package com.lansarix.guahao.ui.personal;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.TextWatcherAdapter;
import com.github.fenvomex.ui.ToastUtils;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

public class RegisteActivity extends BaseFragmentActvity implements View.OnClickListener {

    private EditText registe_edit_email;//邮箱

    private EditText registe_edit_username;//用户名

    private EditText registe_edit_password;//密码

    private EditText re_registe_edit_password;//确认密码

    private EditText registe_edit_phone;//手机号

    private EditText registe_edt_code;//验证码

    private Button tvFuzzy;//点击生成验证码

    private ImageView imgCode;//验证码显示

    private Button register_btn;//注册按钮

    /**
     * Holds whichever request was started last: the URL fetch, a check or the submit. Each new
     * call replaces it.
     */
    private OExRequest<JSONObject> registerRequest;

    /**
     * Both URLs stay null until the getRegister response arrives. getCode refuses to fetch while
     * code_url is null or empty.
     */
    private String code_url;//获取验证码url

    private String register_url;//上传注册信息url

    /**
     * Created anew in each getCode call on the calling thread. Posts from the worker thread
     * therefore run back on that thread.
     */
    private Handler handler = null;

    /**
     * Taken from imgCode's drawable. It animates while a code image is being fetched.
     */
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registe);
        setCustomTitle("账户注册");
        setCustomerBack();
        init();
        // One watcher is shared by all six fields, so any edit re-evaluates the register button.
        TextWatcher textWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                updateEnablement();
            }
        };
        registe_edit_email.addTextChangedListener(textWatcher);
        registe_edit_username.addTextChangedListener(textWatcher);
        registe_edit_password.addTextChangedListener(textWatcher);
        re_registe_edit_password.addTextChangedListener(textWatcher);
        registe_edit_phone.addTextChangedListener(textWatcher);
        registe_edt_code.addTextChangedListener(textWatcher);
        register_btn.setOnClickListener(this);
        tvFuzzy.setOnClickListener(this);
    }

    /**
     * First applies the all-fields-filled rule, then forces the button off when the passwords
     * differ. For example, "abc" against "abd" disables it. The comparison here is untrimmed,
     * while onClick trims before sending.
     */
    public void updateEnablement() {
        if (register_btn != null)
            register_btn.setEnabled(registerEnabled());
        String password = registe_edit_password.getText().toString();
        String repassword = re_registe_edit_password.getText().toString();
        if (!password.equals(repassword))
            register_btn.setEnabled(false);

    }

    /**
     * Returns false at the first empty field, in the order email, username, password,
     * confirmation, phone, code.
     */
    private boolean registerEnabled() {
        if (TextUtils.isEmpty(registe_edit_email.getText())) return false;
        if (TextUtils.isEmpty(registe_edit_username.getText())) return false;
        if (TextUtils.isEmpty(registe_edit_password.getText())) return false;
        if (TextUtils.isEmpty(re_registe_edit_password.getText())) return false;
        if (TextUtils.isEmpty(registe_edit_phone.getText())) return false;
        if (TextUtils.isEmpty(registe_edt_code.getText())) return false;
        return true;
    }

    /**
     * 获取界面控件和控件初始化
     */
    public void init() {
        registe_edit_email = ((EditText) findViewById(R.id.registe_edit_email));
        registe_edit_username = ((EditText) findViewById(R.id.registe_edit_username));
        registe_edit_password = ((EditText) findViewById(R.id.registe_edit_password));
        re_registe_edit_password = ((EditText) findViewById(R.id.re_registe_edit_password));
        registe_edit_phone = ((EditText) findViewById(R.id.registe_edit_phone));
        registe_edt_code = ((EditText) findViewById(R.id.registe_edt_code));
        imgCode = (ImageView) findViewById(R.id.imgCode);
        tvFuzzy = (Button) findViewById(R.id.tvFuzzy);
        register_btn = (Button) findViewById(R.id.register_btn);
        // Later edits recompute this through updateEnablement.
        register_btn.setEnabled(true);
        // The cast requires imgCode's drawable in the layout to be an AnimationDrawable. Any other
        // drawable throws ClassCastException here.
        animationDrawable = (AnimationDrawable) imgCode.getDrawable();
        // When offline only the dialog is shown and no request is sent, so code_url and
        // register_url remain null.
        if (!Common.isConnect(this)) {
            Common.Dialog(this);
        } else {
            animationDrawable.start();
            HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {
                @Override
                public void onFinish() {
                    // Stops the loading animation started just above once the URL request
                    // completes.
                    animationDrawable.stop();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    handleError(error.getMessage());
                }

                @Override
                public void onResponse(JSONObject jsonObject) {
                    // Both keys must be present. A missing key makes get return null, and toString
                    // then throws.
                    code_url = jsonObject.get("code_url").toString();
                    register_url = jsonObject.get("register_url").toString();
                    // The URLs are known only from this point, so the first code image is fetched
                    // here.
                    getCode();
                }
            };
            registerRequest = UserService.getRegister(CodeCookieHttp.COOKIE, listener);
        }
        // From init it only sends a request if the password or code field already has focus. It
        // runs again whenever one of them gains focus, when the user moves on from the username or
        // phone.
        Verification();
        // Only focus gained triggers a check. Losing focus does nothing.
        View.OnFocusChangeListener verify = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    Verification();
            }
        };
        registe_edit_password.setOnFocusChangeListener(verify);
        registe_edt_code.setOnFocusChangeListener(verify);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Restarts the animation. getCode stops it when the image or an error arrives, or when
            // code_url is missing.
            case R.id.tvFuzzy://重新获取验证码
                animationDrawable.start();
                getCode();
                break;
            case R.id.register_btn:
                // Every value is trimmed before sending, so surrounding spaces are never
                // submitted.
                final String regEmail = registe_edit_email.getText().toString().trim();
                final String regUsername = registe_edit_username.getText().toString().trim();
                final String regPassword = registe_edit_password.getText().toString().trim();
                final String regRePassword = re_registe_edit_password.getText().toString().trim();
                final String regPhone = registe_edit_phone.getText().toString().trim();
                final String regCode = registe_edt_code.getText().toString().trim();
                HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error.getMessage());
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // The server reports the outcome as text in "data". The email-taken and
                        // wrong-code replies show an error and fetch a new code image for another
                        // attempt. The success reply shows a long toast. Any other text shows
                        // nothing.
                        String str_ok = jsonObject.get("data").toString();
                        if (str_ok.equals("邮箱已被使用")) {
                            handleError("邮箱已被使用!");
                            getCode();
                        }
                        if (str_ok.equals("验证码错误")) {
                            handleError("验证码错误!");
                            getCode();
                        }
                        if (str_ok.equals("注册成功")) {
                            Toast.makeText(RegisteActivity.this, "注册成功！！请登录邮箱激活账户。", Toast.LENGTH_LONG).show();
                        }

                    }
                };
                // register_url comes from the init response, and the cookie is the same
                // CodeCookieHttp.COOKIE used by the checks.
                registerRequest = UserService.register(regEmail, regUsername, regPassword, regRePassword, regPhone, regCode, register_url, CodeCookieHttp.COOKIE, listener);
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // With no connection, only the network dialog is shown.
        if (!Common.isConnect(this)) {
            Common.Dialog(this);
        } else {
            // A null or empty code_url means the URL response from init never arrived, so a server
            // error toast is shown instead of fetching.
            if (code_url == null || code_url.equals("")) {
                animationDrawable.stop();
                ToastUtils.show(this, "服务器网络异常！！");
            } else {
                // getCode is called from click handlers and Volley responses, which both run on
                // the UI thread. That lets the posts below update views.
                handler = new Handler();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CodeCookieHttp code = new CodeCookieHttp();
                        // The network fetch runs off the UI thread. Each fetch keeps its own
                        // bytes for the runnable it posts.
                        final byte[] bytes = code.getCode(code_url);
                        if (bytes != null) {

                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    animationDrawable.stop();
                                    // decodeByteArray returns null for bytes that are not an
                                    // image. setImageBitmap(null) then leaves imgCode empty.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    imgCode.setImageBitmap(bitmap);
                                }

                            });

                        } else {
                            // A null result from getCode still stops the animation, and an error
                            // toast is posted on the UI thread.
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    animationDrawable.stop();
                                    ToastUtils.show(RegisteActivity.this, "服务器网络异常！！");
                                }

                            });
                        }
                    }

                }).start();

            }
        }


    }

    /**
     * 检查用户名和手机号是否已被使用
     */
    public void Verification() {
        // The username check runs only while the password field has focus, and only for a
        // non-empty trimmed username.
        if (registe_edit_password.isFocused()) {
            String regUsername = registe_edit_username.getText().toString().trim();
            if (regUsername != null && !regUsername.equals("")) {
                if (!Common.isConnect(this)) {
                    Common.Dialog(this);
                } else {
                    HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            handleError(error.getMessage());
                        }

                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // Only the username-exists reply produces a message. Other replies are
                            // ignored.
                            String data = jsonObject.get("data").toString();
                            if (data.equals("用户名已存在")) {
                                handleError("用户名已存在！！");
                            }
                        }
                    };
                    registerRequest = UserService.getUsername(regUsername, CodeCookieHttp.COOKIE, listener);
                }
            }
        }
        // The phone check runs while the code field has focus. It sends the phone through the same
        // getUsername call and looks for the phone-used reply.
        if (registe_edt_code.isFocused()) {
            final String phone = registe_edit_phone.getText().toString().trim();
            if (phone != null && !phone.equals("")) {
                if (!Common.isConnect(this)) {
                    Common.Dialog(this);
                } else {
                    HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            handleError(error.getMessage());
                        }

                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            String data = jsonObject.get("data").toString();
                            if (data.equals("手机号已使用")) {
                                handleError("手机号已使用！！");
                            }
                        }
                    };
                    registerRequest = UserService.getUsername(phone, CodeCookieHttp.COOKIE, listener);
                }
            }
        }
    }
}
