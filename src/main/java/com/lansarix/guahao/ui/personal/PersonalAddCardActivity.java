/*
 * Lets the user bind a visit card. On creation it asks the server, through UserService, for the
 * address that card binding must be posted to, and stores that address in add_url. The submit
 * button sends the name, the card field, the entered card number, the shared cookie and that
 * address. The reply's nested message decides between an error and a success toast. Text watchers
 * on the two card-number fields re-check them on every edit and set the button's enabled state
 * from the result.
 */
package com.lansarix.guahao.ui.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.TextWatcherAdapter;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

//绑定就诊卡
public class PersonalAddCardActivity extends BaseFragmentActvity implements
		View.OnClickListener {

	/**
	 * Enabled and disabled by both text watchers; until the first text change its initial state
	 * comes from the layout.
	 */
	private Button btn_add_cardid;
	private EditText edt_cardid;// 新输入卡号
	private EditText edt_name;
	private EditText edt_card;
	private EditText edt_reCardid;// 二次输入卡号
	// add_url
	private String add_url;
	// 添卡 Request
	private OExRequest<JSONObject> cardIdRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_add_card);
		setCustomTitle("添加诊卡号");
		setCustomerBack();
		init();
		getCardIdUrl();

		// One watcher is shared by both card-number fields, so editing either one re-runs the
		// equality check.
		TextWatcher inputDoubleCheckTextWatcher = new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				updateEnablement();
			}
		};
		// 二次确认卡号
		edt_cardid.addTextChangedListener(inputDoubleCheckTextWatcher);
		// edt_reCardid already got a watcher in init(), which was registered earlier, so on each
		// change updateSubmitBtnUI runs first and updateEnablement runs last. The match check
		// therefore decides the final button state; for example, two empty fields count as a match
		// and leave the button enabled.
		edt_reCardid.addTextChangedListener(inputDoubleCheckTextWatcher);
	}

	public void init() {
		btn_add_cardid = (Button) findViewById(R.id.btn_add_card);
		edt_cardid = (EditText) findViewById(R.id.edt_cardId);
		edt_name = (EditText) findViewById(R.id.edt_name);
		edt_card = (EditText) findViewById(R.id.edt_card);
		edt_reCardid = (EditText) findViewById(R.id.edt_reCard);

		btn_add_cardid.setOnClickListener(this);
		edt_reCardid.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				updateSubmitBtnUI();
			}
		});
	}

	// 获取 添加诊卡 service地址
	public void getCardIdUrl() {
		// 如果没用网络链接，弹出对话框
		if (!Common.isConnect(this)) {
			Common.Dialog(this);
		} else {
			HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
					JSONObject.class) {

				@Override
				public void onErrorResponse(VolleyError error) {
					PersonalAddCardActivity.this.handleError("服务端错误！！");
					PersonalAddCardActivity.this.handleError(error.getMessage());
				}

				@Override
				public void onResponse(JSONObject response) {
					// An empty reply leaves add_url as it was.
					if (response.size() != 0) {
						add_url = response.get("cardIdUrl").toString();
					}
				}

			};
			cardIdRequest = UserService.getCardIdUrl(listener);
		}
	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_add_card:// 添加卡号
			if (!Common.isConnect(this)) {
				Common.Dialog(this);
			} else {
				addCardId();
			}
		}

	}

	// 添加诊卡
	public void addCardId() {
		// The three fields are sent exactly as typed, with no trimming.
		String name = edt_name.getText().toString();
		String card = edt_card.getText().toString();
		String cardId = edt_cardid.getText().toString();
		HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
				JSONObject.class) {

			@Override
			public void onErrorResponse(VolleyError error) {
				PersonalAddCardActivity.this.handleError("服务端错误！！");
				PersonalAddCardActivity.this.handleError(error.getMessage());

			}

			@Override
			public void onResponse(JSONObject response) {
				if (response.size() != 0) {
					// The "message" value is itself a JSON string, so it is parsed a second time
					// to reach "msg".
					String str = response.get("message").toString();
					JSONObject message = JSONObject.parseObject(str);
					Object msg = message.get("msg");

					// Only this exact server text counts as a failure; any other msg shows the
					// success toast.
					if (msg.equals("卡邦定失败,无效卡"))
						PersonalAddCardActivity.this.handleError("绑定失败！！无效卡");
					else
						Toast.makeText(PersonalAddCardActivity.this,
								"绑定成功！！", Toast.LENGTH_SHORT).show();
				}
			}

		};
		// add_url is whatever the earlier service-address reply stored at the time of the click.
		cardIdRequest = UserService.addCardId(name, card, cardId,
				CodeCookieHttp.COOKIE, add_url, listener);
	}

	// 二次输入卡号为空时禁用提交按钮
	private void updateSubmitBtnUI() {
		// Empty means zero characters, so a field holding only spaces still enables the button.
		if (TextUtils.isEmpty(edt_reCardid.getText())) {
			btn_add_cardid.setEnabled(false);
		} else {
			btn_add_cardid.setEnabled(true);
		}
	}

	// 确认卡号
	private boolean isCardIdEnable() {
		String cardId = edt_cardid.getText().toString();
		String reCardId = edt_reCardid.getText().toString();

		boolean isCheck = true;

		// 两次输入的卡号一致
		if (!cardId.equals(reCardId)) {
			edt_reCardid.setError("两次输入的卡号不一致！！");
			isCheck = false;
		}

		return isCheck;
	}

	private void updateEnablement() {
		if (!isCardIdEnable()) {
			btn_add_cardid.setEnabled(false);
		} else {
			btn_add_cardid.setEnabled(true);
		}
	}

}
