/*
 * Shows a doctor's open appointment times and starts booking for the chosen one. onCreate reads
 * the Doctor extra, fills in the name, and stops early when offline; otherwise it sends a request
 * by doctor code. The response handler lists each slot's time, and a tap on row n opens
 * SubscribeActivity with slot n's stateUrl.
 */
package com.lansarix.guahao.ui.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.DoctorService;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.Doctor;
import com.lansarix.guahao.ui.personal.SubscribeActivity;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约挂号: the open slots of the doctor in the "doctor" extra, fetched with the doctor's details; a
 * slot opens SubscribeActivity with its state_url.
 */
public class DocGuahaoActivity extends BaseFragmentActvity {
	private ListView slot_list;
	private OExRequest<JSONObject> doctorRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doc_guahao_layout);
		setCustomTitle("预约挂号");
		setCustomerBack();
		Doctor doctor = getSerializableExtra("doctor");
		((TextView) findViewById(R.id.tv_docName)).setText(doctor.getDoctorName());
		slot_list = (ListView) findViewById(R.id.slot_list);
		// When offline, the alert is shown and no request is made, so the list stays empty.
		if (!Common.isConnect(this)) {
			Common.Dialog(this);
			return;
		}
		HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
				JSONObject.class) {
			@Override
			public void onResponse(JSONObject response) {
				// Reads data.slots from the response. The row list is built in the same order, so
				// a row position is also the index into slots.
				final JSONArray slots = response.getJSONObject("data").getJSONArray("slots");
				List<String> times = new ArrayList<String>();
				for (int i = 0; i < slots.size(); i++) {
					times.add(slots.getJSONObject(i).getString("time"));
				}
				// An empty slot list reports the error but still installs the empty adapter below.
				if (times.isEmpty()) {
					handleError("暂无号源");
				}
				slot_list.setAdapter(new ArrayAdapter<String>(DocGuahaoActivity.this,
						android.R.layout.simple_list_item_1, times));
				slot_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Intent intent = new Intent(DocGuahaoActivity.this, SubscribeActivity.class);
						// Reads from the captured JSON array, not from the adapter, so it uses the
						// slots of the response that built this list.
						intent.putExtra("state_url", slots.getJSONObject(position).getString("stateUrl"));
						startActivity(intent);
					}
				});
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				handleError(error);
			}
		};
		doctorRequest = DoctorService.getDoctor(doctor.getDoctorCode(), listener);
	}
}
