/*
 * Shows the details of one registration record passed in the launching intent and lets the user
 * cancel it. onCreate sets the layout and title bar before initData, which must run after
 * setContentView because it looks up views in that layout. Cancelling goes through a confirmation
 * dialog. Only its positive button sends the cancel request through UserService.cancelGuaHao, and
 * the response listener reports the outcome as a toast. The views on screen are not updated after
 * a cancel.
 */
package com.lansarix.guahao.ui.guahaoinf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.GuaHao;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

public class GuaHaoDetailActivity extends BaseFragmentActvity{
	private TextView tv_docname,tv_department,tv_take_time,tv_take_add,tv_time,tv_number,tv_price,tv_way,tv_state;
	private Button btn_cancel_appointment;
	private GuaHao guahao;
	/**
	 * Holds the request started from the confirm button; it is assigned there and not read
	 * anywhere in this class.
	 */
	private OExRequest<JSONObject> cancelRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guahao_detail_layout);
		setCustomTitle("挂号详情");
		setCustomerBack();
		initData();
	}

	public void initData(){
		btn_cancel_appointment =(Button)findViewById(R.id.btn_cancel_appointment);
		// The launching intent must carry a GuaHao under the key "guahao", because every setText
		// call below dereferences it.
		guahao = (GuaHao)getIntent().getSerializableExtra("guahao");
		tv_docname = (TextView)findViewById(R.id.tv_docname);
		tv_department = (TextView)findViewById(R.id.tv_department);
		tv_take_time = (TextView)findViewById(R.id.tv_take_time);
		tv_take_add = (TextView)findViewById(R.id.tv_take_add);
		tv_time = (TextView)findViewById(R.id.tv_time);
		tv_number = (TextView)findViewById(R.id.tv_number);
		tv_price = (TextView)findViewById(R.id.tv_price);
		tv_way = (TextView)findViewById(R.id.tv_way);
		tv_state = (TextView)findViewById(R.id.tv_state);
		
		// Each getter's value goes straight into its view, one field per view of
		// guahao_detail_layout.
		tv_docname.setText(guahao.getDoctorName());
		tv_department.setText(guahao.getDept());
		tv_take_time.setText(guahao.getTaketime());
		tv_take_add.setText(guahao.getTakeadd());
		tv_time.setText(guahao.getTimeSlot());
		tv_number.setText(guahao.getNumber());
		tv_price.setText(guahao.getCost());
		tv_way.setText(guahao.getChannel());
		tv_state.setText(guahao.getState());
		btn_cancel_appointment.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(GuaHaoDetailActivity.this);
				builder.setMessage("确认取消吗？");
				builder.setTitle("提示");
				builder.setPositiveButton("确定",
					new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								// 取消方法调用
								HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(JSONObject.class) {
								@Override
								public void onErrorResponse(VolleyError error) {
									// Every Volley error lands here, not just timeouts, and each
									// one shows the same timeout message.
									Toast.makeText(GuaHaoDetailActivity.this, "请求服务器超时！！请稍候再试！！", Toast.LENGTH_SHORT).show();
								}
								@Override
								public void onResponse(JSONObject response) {
									// An empty JSON object counts as a server error. Otherwise the
									// "data" value picks the toast, and any text other than the
									// two known results shows nothing.
									if (response.size()!=0) {
										String	data = response.get("data").toString();
										if (data.equals("取消成功")) {
											Toast.makeText(GuaHaoDetailActivity.this, "取消成功！！", Toast.LENGTH_SHORT).show();
										}else if (data.equals("取消失败")) {
											Toast.makeText(GuaHaoDetailActivity.this, "取消失败！！", Toast.LENGTH_SHORT).show();
										}
									}else {
										Toast.makeText(GuaHaoDetailActivity.this, "服务端异常！！", Toast.LENGTH_SHORT).show();
									}
									
								}
							};
							// The record's state URL serves as the cancel endpoint, sent with the
							// shared cookie from CodeCookieHttp.COOKIE. The dialog is dismissed
							// without waiting for the response.
							cancelRequest = UserService.cancelGuaHao(guahao.getStateurl(), CodeCookieHttp.COOKIE, listener);
							dialog.dismiss();
						}
					});
				builder.setNegativeButton("取消",
					new android.content.DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog,int which) {
							dialog.dismiss();
						}
					});
				builder.create().show();
			}
		});
	}
}
