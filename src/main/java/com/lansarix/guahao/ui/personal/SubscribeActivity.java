/*
 * Confirms a booking. It loads the booking details named by the "state_url" intent extra, shows
 * them, and fetches a code image for the user to copy. The details response supplies the resource,
 * ID numbers and the code and submit URLs kept in fields for later use. Submitting sends these
 * values together with the typed code under a cancellable progress dialog. A successful reply
 * closes the activity. Any other reply reloads the code image and shows a toast.
 */
package com.lansarix.guahao.ui.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class SubscribeActivity extends BaseFragmentActvity implements View.OnClickListener {
    private TextView tv_name;//姓名

    private TextView tv_cardId;//患者ID

    private TextView tv_card;//身份证

    private TextView tv_doctor;//医生

    private TextView tv_price;//费用

    private TextView tv_time;//时间

    private TextView tv_add;//地址

    private ImageView imgCode;//验证码图片

    private EditText edt_code;//验证码输入框

    /**
     * resource, idCard, cardNumber, code_url and ok_url are all filled from the details response.
     * Until it arrives they are null.
     */
    private String resource;//资源

    private String state_url;//挂号信息中间url

    private Button tvFuzzy;//刷新验证码按钮

    private String idCard;//身份证号

    private String cardNumber;//患者ID号

    private Handler handler = null;//验证码handler

    private String code_url;//验证码url

    private String ok_url;//挂号url

    private Button subsctibe_btn;//挂号确认按钮

    /**
     * First holds the details request, then the submit request once okGuaHao runs.
     */
    private OExRequest<JSONObject> guaHaoRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_layout);
        setCustomTitle("确认挂号");
        setCustomerBack();
        init();
        Intent intent = getIntent();
        // Null when the launching Intent did not set the extra.
        state_url = intent.getStringExtra("state_url");
        HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {

            @Override
            public void onFinish() {

            }

            @Override
            public void onResponse(JSONObject response) {

                // An empty response leaves every field null and every view blank, and no code
                // image is fetched.
                if (response.size() != 0) {
                    // Each key must be present. A missing key makes get return null, and toString
                    // then throws.
                    resource = response.get("resource").toString();
                    idCard = response.get("idCard").toString();
                    cardNumber = response.get("cardNumber").toString();
                    code_url = response.get("code_url").toString();
                    ok_url = response.get("submit_url").toString();
                    tv_name.setText(response.get("name").toString());
                    tv_cardId.setText(cardNumber);
                    tv_card.setText(idCard);
                    tv_doctor.setText(response.get("doctorName").toString());
                    tv_time.setText(response.get("guahaoTime").toString());
                    tv_add.setText(response.get("guahPlace").toString());
                    tv_price.setText(response.get("guahPrice").toString());
                    // The first code image is loaded only after code_url is known.
                    getCode(code_url);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Error handling is left to the base listener.
                super.onErrorResponse(error);
            }
        };
        guaHaoRequest = UserService.guaHaoInfo(state_url,
                CodeCookieHttp.COOKIE, listener);
        subsctibe_btn.setOnClickListener(this);
        tvFuzzy.setOnClickListener(this);
    }

    public void init() {
        tv_name = ((TextView) findViewById(R.id.tv_name));
        tv_cardId = ((TextView) findViewById(R.id.tv_cardId));
        tv_card = ((TextView) findViewById(R.id.tv_card));
        tv_doctor = ((TextView) findViewById(R.id.tv_doctor));
        tv_time = ((TextView) findViewById(R.id.tv_time));
        tv_add = ((TextView) findViewById(R.id.tv_add));
        tv_price = ((TextView) findViewById(R.id.tv_price));
        edt_code = ((EditText) findViewById(R.id.edt_code));
        imgCode = (ImageView) findViewById(R.id.imgCode);
        tvFuzzy = (Button) findViewById(R.id.tvFuzzy);
        subsctibe_btn = (Button) findViewById(R.id.subsctibe_btn);
    }

    @Override
    public void onClick(View v) {
        // The network check covers both buttons, so no fetch or submit starts while offline.
        if (!Common.isConnect(this)) {
            Common.Dialog(this);
        } else {
            switch (v.getId()) {
                case R.id.tvFuzzy://重新获取验证码
                    getCode(code_url);
                    break;
                case R.id.subsctibe_btn:
                    okGuaHao();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 确认挂号实现
     */
    public void okGuaHao() {
        // The ID numbers are read back from the TextViews filled by the details response. Only the
        // code comes from user input.
        String idcard = tv_card.getText().toString().trim();
        String cardnumber = tv_cardId.getText().toString().trim();
        String cardcode = edt_code.getText().toString().trim();
        // Cancelling the progress dialog cancels the request held in guaHaoRequest, which is
        // reassigned below to the submit request.
        final AlertDialog dialog = LightProgressDialog.create(this, "正在提交预约……");
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (guaHaoRequest != null)
                    guaHaoRequest.cancel();
            }
        });
        dialog.show();
        HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {
            @Override
            public void onFinish() {
                // Every completion dismisses the progress dialog. Only a booking made closes this
                // activity, so after a failure the user can retry with the new code image.
                dialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {
                if (response.size() != 0) {
                    String result = response.get("data").toString();
                    // On success a second progress dialog is shown and the activity finishes
                    // straight away.
                    if (result.equals("预约挂号成功")) {
                        AlertDialog dialog = LightProgressDialog.create(SubscribeActivity.this, "预约成功正在跳转……");
                        dialog.setCancelable(true);
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                            }
                        });
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                        finish();
                    } else if (result.equals("预约失败")) {
                        getCode(code_url);
                        Toast.makeText(SubscribeActivity.this, "预约失败！！", Toast.LENGTH_SHORT).show();
                    } else {
                        getCode(code_url);
                        Toast.makeText(SubscribeActivity.this, "服务器异常！！", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
            }
        };
        guaHaoRequest = UserService.okGuaHao(resource, idcard, cardnumber,
                cardcode, ok_url, CodeCookieHttp.COOKIE, listener);


    }

    /**
     * 生成验证码
     *
     * @param url
     */
    public void getCode(final String url) {

        // The Handler is created on the calling thread, the UI thread from onCreate's response or
        // onClick. Image posts therefore reach imgCode on that thread.
        handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                CodeCookieHttp code = new CodeCookieHttp();
                // Unlike RegisteActivity, this fetch sends the shared cookie with the URL.
                final byte[] bytes = code.getCodes(CodeCookieHttp.COOKIE, url);
                if (bytes != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(
                                    bytes, 0, bytes.length);
                            imgCode.setImageBitmap(bitmap);
                        }

                    });

                } else {
                    // A null result reports a network error through handleError and leaves the
                    // current image in place.
                    handleError("网络异常！！");
                }
            }
        }).start();
    }
}
