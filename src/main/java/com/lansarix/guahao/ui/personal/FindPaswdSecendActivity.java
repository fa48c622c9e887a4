/*
 * Second step of password recovery. It shows the values the first step passed in its extras.
 * Submitting sends the stored email and send_url to UserService.retrieve_password. A "发送成功" reply
 * returns the user to LoginActivity and closes this screen. Any other reply only shows a message.
 */
package com.lansarix.guahao.ui.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.LightProgressDialog;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

public class FindPaswdSecendActivity extends BaseFragmentActvity implements View.OnClickListener {
    private Button findpaswd_submit_btn;
    private TextView tv_Verification,tv_email,tv_username;
    private OExRequest<JSONObject> forgetRequest;
    /**
     * Read from the intent extras in init and used only by send.
     */
    private String send_url,email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findpaswd_secend_layout);
        setCustomTitle("找回密码");
        setCustomerBack();
        init();
    }

    public void init() {
        tv_Verification=(TextView) findViewById(R.id.tv_Verification);
        tv_username=(TextView) findViewById(R.id.tv_username);
        tv_email=(TextView) findViewById(R.id.tv_email);
        findpaswd_submit_btn= (Button) findViewById(R.id.findpaswd_submit_btn);
        // Assumes the extras are present; FindPaswdFirstActivity puts all five keys before
        // starting this screen.
        Bundle bundle=getIntent().getExtras();
        send_url=bundle.getString("send_url");
        email=bundle.getString("email");
        String emailv=bundle.getString("emailv");
        String username=bundle.getString("username");
        String emaily=bundle.getString("emaily");

        // emailv, username and emaily are only displayed; email and send_url are what the request
        // uses.
        tv_Verification.setText(emailv);
        tv_username.setText(username);
        tv_email.setText(emaily);
        findpaswd_submit_btn.setOnClickListener(this);
    }


    public void send(){
        if(!Common.isConnect(this)){
            Common.Dialog(this);
        } else {
            final AlertDialog dialog = LightProgressDialog.create(this, "加载数据！！");
            // Cancelling the progress dialog also cancels forgetRequest.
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
                    dialog.dismiss();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    handleError("服务器异常！");
                    handleError(error.getMessage());
                }

                @Override
                public void onResponse(JSONObject response) {
                    if (response.size() != 0) {
                        // The reply is trimmed before the exact comparisons below, so surrounding
                        // whitespace does not matter.
                        String str=response.get("data").toString().trim();
                        if(str.equals("发送成功")) {
                            // handleError is used here to show the success message as well.
                            handleError("发送成功！！");
                            Intent intent=new Intent(FindPaswdSecendActivity.this,LoginActivity.class);
                            startActivity(intent);
                            // Goes to LoginActivity and finishes, so Back does not reopen this
                            // step.
                            finish();
                        }else if(str.equals("发送失败")){
                            handleError("发送失败！！……");
                        }else{
                            // Any other reply text is reported as a server fault.
                            handleError("服务器异常！！请稍候在试……");
                        }
                    }
                }
            };
            // Sends the email and send_url that the first step received from the server.
            forgetRequest = UserService.retrieve_password(email,send_url,CodeCookieHttp.COOKIE, listener);
        }
    }

    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.findpaswd_submit_btn :
                send();
                break;

        }
    }
}
