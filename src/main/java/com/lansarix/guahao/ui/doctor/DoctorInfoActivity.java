/*
 * Shows one doctor's details from the "doctor" extra and offers a booking button in the title bar.
 * init reads both extras, fills the text views, and then either queues a Volley request for the
 * photo or sets the default head image. The request queue exists only when a photo path was
 * present, and onDestroy stops it. Pressing the title button opens DocGuahaoActivity with the
 * "doctor1" extra, not with the record shown on this screen.
 */
package com.lansarix.guahao.ui.doctor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.Doctor;

/**
 * 医生信息界面
 */
public class DoctorInfoActivity extends BaseFragmentActvity implements
		View.OnClickListener {
	private ImageView img_doctor;
	private TextView doctor_name;
	private TextView doctor_info;
	private TextView doctor_job;
	private TextView doctor_level;
	private TextView doctor_dept;
	private TextView doctor_sub_specialty;
	private TextView doctor_add;
	private TextView doctor_price;
	/**
	 * The record whose fields fill the screen; the list fragments here put the record fetched by
	 * doctor code under this key.
	 */
	private Doctor doctor;
	/**
	 * The list entry this screen was opened from; only onClick uses it, as the record handed to
	 * the booking screen.
	 */
	private Doctor doctor1;
	private String img_url;
	private RequestQueue mQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_info_layout);
		setCustomTitle("医生信息");
		setCustomerBack();
		// Passing this as the listener routes the title button's clicks to onClick below.
		setCustomRightBtn(this, "挂号");
		init();

	}

	public void init() {
		Intent intent = getIntent();
		// The "doctor" extra is required, since its getters are called below without a null check.
		doctor = (Doctor) intent.getSerializableExtra("doctor");
		doctor1 = (Doctor) intent.getSerializableExtra("doctor1");
		img_doctor = (ImageView) findViewById(R.id.img_doctor);
		doctor_name = (TextView) findViewById(R.id.doctor_name);
		doctor_info = (TextView) findViewById(R.id.doctor_info);
		doctor_job = (TextView) findViewById(R.id.doctor_job);
		doctor_level = (TextView) findViewById(R.id.doctor_level);
		doctor_dept = (TextView) findViewById(R.id.doctor_dept);
		doctor_sub_specialty = (TextView) findViewById(R.id.doctor_sub_specialty);
		doctor_add = (TextView) findViewById(R.id.doctor_add);
		doctor_price = (TextView) findViewById(R.id.doctor_price);

		doctor_name.setText(doctor.getDoctorName());
		doctor_info.setText(doctor.getInfo());
		doctor_job.setText(doctor.getJob());
		doctor_level.setText(doctor.getDoctorLevel());
		doctor_dept.setText(doctor.getDoctorDept());
		doctor_sub_specialty.setText(doctor.getSub_specialty());
		doctor_add.setText(doctor.getAdd());
		doctor_price.setText(doctor.getPrice());
		// A null or empty image path skips the network and shows the bundled head drawable
		// instead.
		if (doctor.getImageUrl() != null && !"".equals(doctor.getImageUrl())) {
			// The stored path is relative, so it is joined to a fixed server prefix.
			img_url = "http://www.hospital.example/" + doctor.getImageUrl();
			mQueue = Volley.newRequestQueue(this);
			// A max width and height of 0 make Volley decode the image at full size, and RGB_565
			// stores two bytes per pixel.
			ImageRequest imageRequest = new ImageRequest(img_url,
					new Response.Listener<Bitmap>() {
						@Override
						public void onResponse(Bitmap response) {
							img_doctor.setImageBitmap(response);
						}
					}, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
						}
					});
			mQueue.add(imageRequest);
		} else {
			img_doctor.setBackgroundResource(R.drawable.img_head);
		}

	}

	/**
	 * The photo's queue has its own threads, so it is stopped with the screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mQueue != null) {
			mQueue.stop();
		}
	}

	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		Intent intent = new Intent(this, DocGuahaoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("doctor", doctor1);
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
