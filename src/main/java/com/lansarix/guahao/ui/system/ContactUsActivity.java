/*
 * Sets up the contact screen. The website text becomes a tappable link, and tapping the email text
 * opens a chooser for a plain-text send Intent addressed to the text shown.
 */
package com.lansarix.guahao.ui.system;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.guahao.R;

public class ContactUsActivity extends BaseFragmentActvity {

	private TextView tv_wz, tv_email1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us_activity);
		setCustomTitle("关于我们");
		setCustomerBack();
		init();
	}

	public void init() {
		tv_wz = (TextView) findViewById(R.id.tv_wz);
		tv_email1 = (TextView) findViewById(R.id.tv_email1);
		// 可点击的链接
		tv_wz.setAutoLinkMask(Linkify.WEB_URLS);
		tv_wz.setMovementMethod(LinkMovementMethod.getInstance());
		tv_email1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Email 客户端.
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				// EXTRA_EMAIL takes an array of recipients; here it holds only the displayed
				// address.
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { tv_email1.getText().toString() });
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "");
				startActivity(Intent.createChooser(emailIntent, "Email Client"));
			}
		});
	}

}
