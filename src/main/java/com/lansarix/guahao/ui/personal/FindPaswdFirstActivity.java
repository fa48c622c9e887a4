/*
 * First step of password recovery. On start, a request fetches code_url and url, and getCode then
 * downloads the verification image from code_url on a worker thread and posts it to imgCode. The
 * submit button is enabled only while both the e-mail field and the code field are non-empty.
 * Submitting sends both values to forget_url. A "用户存在" reply carries five values on to
 * FindPaswdSecendActivity. Any other reply shows a toast and loads a fresh image. The tvFuzzy
 * button reloads the image as well.
 */
package com.lansarix.guahao.ui.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.lansarix.common.LightProgressDialog;
import com.lansarix.common.TextWatcherAdapter;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

import roboguice.inject.InjectView;

public class FindPaswdFirstActivity extends BaseFragmentActvity implements View.OnClickListener {

    @InjectView(R.id.edt_email)
    EditText edt_email;
    @InjectView(R.id.edt_code)
    EditText edt_code;

    /**
     * Created anew in getCode on the calling thread, the main thread, so the runnables it posts
     * run there and can touch views.
     */
    private  Handler handler = null;
    /**
     * Both URLs stay null until the first response arrives. getCode and nextStep rely on them.
     */
    private String code_url,forget_url;
    /**
     * The most recent request, either the initial URL fetch or the submit; cancelling the progress
     * dialog cancels whichever one this currently holds.
     */
    private OExRequest<JSONObject> forgetRequest;

    /**
     * Loading animation shown in imgCode until the downloaded image replaces it; it is stopped
     * explicitly only on the error path.
     */
    private AnimationDrawable animationDrawable;
    @InjectView(R.id.findpaswd_submit_btn)
    Button submitButton;

    @InjectView(R.id.imgCode)
    ImageView imgCode;

    @InjectView(R.id.tvFuzzy)
    Button tvFuzzy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findpaswd_first_layout);
        setCustomTitle("找回密码");
        setCustomerBack();
        init();
    }

    public void init() {
        if(!Common.isConnect(this)){
            // When offline, no URLs are fetched, but the watchers and click listeners below are
            // still attached.
            Common.Dialog(this);
        } else {
            // The cast requires the layout to give imgCode an AnimationDrawable as its initial
            // drawable.
            animationDrawable= (AnimationDrawable) imgCode.getDrawable();
            animationDrawable.start();
            HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {
                @Override
                public void onErrorResponse(VolleyError error) {
                    animationDrawable.stop();
                    handleError("服务器异常！");
                    handleError(error.getMessage());
                }
                @Override
                public void onResponse(JSONObject response) {
                    // An empty reply leaves both URLs null, so later getCode calls only report a
                    // network error.
                    if(response.size()!=0){
                        code_url=response.get("code_url").toString();
                        forget_url=response.get("url").toString();
                        // Loads the first image as soon as code_url is known.
                        getCode();
                    }
                }
            };
            forgetRequest = UserService.getForget_password(listener);
        }


        TextWatcher watcher = new TextWatcherAdapter() {
            public void afterTextChanged(final Editable gitDirEditText) {
                // Each edit in either field re-checks whether submit may be pressed.
                updateEnablement();
            }
        };

        edt_email.addTextChangedListener(watcher);
        edt_code.addTextChangedListener(watcher);
        submitButton= (Button) findViewById(R.id.findpaswd_submit_btn);
        submitButton.setOnClickListener(this);
        tvFuzzy.setOnClickListener(this);
    }



    /**
     * Update enablement of submit button
     */
    private void updateEnablement() {
        // Guards against a call made before the button has been assigned.
        if (submitButton != null) {
            submitButton.setEnabled(findEnabled());
        }
    }
    /**
     * Whether both the e-mail and the verification code are filled in
     *
     * @return valid or not
     */
    private boolean findEnabled() {
        // A field of only spaces counts as filled here, although nextStep trims it to an empty
        // string before sending.
        return !TextUtils.isEmpty(edt_email.getText())
                && !TextUtils.isEmpty(edt_code.getText());
    }



    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tvFuzzy:
                // Loads a fresh image from the same code_url.
                getCode();
                break;
            case R.id.findpaswd_submit_btn :
                nextStep();
                break;

        }
    }
    public void nextStep(){
       String email=edt_email.getText().toString().trim();
       String code=edt_code.getText().toString().trim();
        if(!Common.isConnect(this)){
            Common.Dialog(this);
        } else {
            final AlertDialog dialog = LightProgressDialog.create(this, "加载数据！！");
            // Letting the user cancel the dialog also cancels forgetRequest through the listener
            // below.
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (forgetRequest != null)
                        forgetRequest.cancel();
                }
            });
            dialog.show();
            HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {
                @Override
                public void onFinish() {
                    // Closes the progress dialog when the listener's onFinish is called.
                    dialog.dismiss();
                }
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Shows a generic message first and then Volley's own error text.
                    handleError("服务器异常！");
                    handleError(error.getMessage());
                }

                @Override
                public void onResponse(JSONObject response) {
                if(response.size()!=0) {
                    String str=response.get("data").toString();
                    // Only the exact string "用户存在" moves on; the five response fields go to the
                    // second step under the same key names.
                    if("用户存在".equals(str)){
                        String send_url=response.get("send_url").toString();
                        String email=response.get("email").toString();
                        String emailv=response.get("emailv").toString();
                        String username=response.get("username").toString();
                        String emaily=response.get("emaily").toString();
                        Intent intent=new Intent(FindPaswdFirstActivity.this,FindPaswdSecendActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("send_url",send_url);
                        bundle.putString("email",email);
                        bundle.putString("emailv",emailv);
                        bundle.putString("username",username);
                        bundle.putString("emaily",emaily);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Finishing here means Back from the second step does not return to this
                        // form.
                        finish();
                    }else{
                        Toast.makeText(FindPaswdFirstActivity.this,"用户不存在",Toast.LENGTH_SHORT).show();
                        // After an unknown user, a new image is loaded before the next attempt.
                        getCode();
                    }

                }
                }

            };
            // If the initial fetch never succeeded, forget_url is still null here.
            forgetRequest = UserService.forget_password(email,code,forget_url,CodeCookieHttp.COOKIE, listener);
        }
    }

    public void getCode() {
        if(!Common.isConnect(this)){
            Common.Dialog(this);
        } else {
            // A null or empty code_url skips the download and reports a network error straight
            // away.
            if (code_url != null && !"".equals(code_url)) {
                handler = new Handler();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The download runs off the main thread. Each download keeps its own bytes
                        // for the runnable it posts.
                        final byte[] bytes = new CodeCookieHttp().getCode(code_url);
                        // A null result from the download is treated as a network failure.
                        if (bytes != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The bitmap is decoded and set on the main thread, inside the
                                    // runnable posted through handler.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    imgCode.setImageBitmap(bitmap);
                                }
                            });
                        } else {
                            // UI feedback must run on the main thread
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(FindPaswdFirstActivity.this, "网络异常！！", Toast.LENGTH_SHORT).show();
                                    // Shows both a toast and handleError for the same failure.
                                    handleError("服务器网络异常！！");
                                }
                            });
                        }
                    }
                }).start();

            } else {
                handleError("服务器网络异常！！");
            }
        }
    }
}
