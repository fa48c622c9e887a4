/*
 * Pages through all doctors in a pull-to-refresh list. Each loader run shows a progress dialog,
 * fetches one page synchronously with the stored cookie, appends its doctors to the shared items
 * list and returns that list. Tapping a row fetches the doctor's full record and opens
 * DoctorInfoActivity. Tapping a row's booking button opens DocGuahaoActivity with the list entry.
 * The row click and the row button index the adapter differently.
 */
package com.lansarix.guahao.ui.doctor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.kevinsawicki.wishlist.SingleTypeAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.PullRefreshItemListFragment;
import com.lansarix.common.ThrowableLoader;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.DoctorService;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.Doctor;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

import java.util.List;

public class DoctorListFragment extends
		PullRefreshItemListFragment<Doctor> {
	private String sousuo_url;
	/**
	 * Starts at 1 and is raised once a load that began with items already present has added the
	 * next page, so a page that did not load is asked for again.
	 */
	private int page = 1;
	/**
	 * Holds the pending detail request started by listItemClickInfo.
	 */
	OExRequest<JSONObject> doctor_info;
	private Dialog dialog;
	DoctorListAdapter mAdapter;
	private TextView tv;
	/**
	 * The button tag is already the adapter index, so no offset is applied here, unlike
	 * onItemClick.
	 */
	private DoctorListAdapter.ButtonClickListener buttonlistener = new DoctorListAdapter.ButtonClickListener() {
		public void buttonOnClick(int position, View v) {
			Doctor doctor = mAdapter.getItem(position);
			listItemClick(doctor);
		}
	};

	@Override
	public void configView(View view, Bundle savedInstanceState) {
		super.configView(view, savedInstanceState);
		registerForContextMenu(mRefreshListView.getRefreshableView());
	}

	@Override
	public void onCreateOptionsMenu(Menu optionsMenu, MenuInflater inflater) {
		super.onCreateOptionsMenu(optionsMenu, inflater);
		BaseFragmentActvity activity = (BaseFragmentActvity) getActivity();
		activity.setCustomTitle("医生列表");
		activity.setCustomRightBtn(false);
		// The empty-state view is only looked up here; loadData writes into it when a load leaves
		// the list empty.
		tv = (TextView) finder.find(R.id.empty);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The list reports positions one past the adapter index, so a click at position 1 reads
		// item 0.
		Doctor doctor = mAdapter.getItem(position - 1);
		listItemClickInfo(doctor);

	}

	@Override
	public String getErrorMessage(Exception exception) {

		// Every load failure shows the same message, whatever the exception.
		return getResources().getString(R.string.quesiton_error_load);
	}

	protected void listItemClick(Doctor doctor) {
		Intent intent = new Intent(getActivity(), DocGuahaoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("doctor", doctor);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Fetches the full record by doctor code, then opens the detail screen with that record as
	 * "doctor" and the list entry as "doctor1". A parse failure is printed and shown as
	 * a server error, and no screen opens.
	 */
	protected void listItemClickInfo(final Doctor doctor) {
		String code = doctor.getDoctorCode();
		HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
				JSONObject.class) {
			@Override
			public void onResponse(JSONObject response) {
				try {
					String data = response.get("data").toString();
					Doctor doctor_information = JSON.parseObject(data,
							Doctor.class);
					Intent intent = new Intent(getActivity(),
							DoctorInfoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("doctor", doctor_information);
					bundle.putSerializable("doctor1", doctor);
					intent.putExtras(bundle);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
					showError(e, "服务器异常！！");
				}

			}

			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
			}
		};

		// The call returns at once, and the result arrives in the listener above.
		this.doctor_info = DoctorService.getDoctor(code, listener);

	}

	@Override
	protected SingleTypeAdapter<Doctor> createAdapter(
			List<Doctor> items) {
		mAdapter = new DoctorListAdapter(getActivity(),
				R.layout.item_doctor_list_layout, buttonlistener);
		return this.mAdapter;
	}

	@Override
	public PullToRefreshBase.Mode getMode() {
		// A pull from either end starts a load, and both ends append the next page, since loadData
		// never clears items.
		return PullToRefreshBase.Mode.BOTH;
	}

	@Override
	public Loader<List<Doctor>> onCreateLoader(int id, Bundle args) {

		// Shown on each loader creation; loadData dismisses it before it returns.
		dialog = new Dialog(getActivity(), R.style.new_circle_progress);
		dialog.setContentView(R.layout.dialog_layout);
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		// The loader works on the fragment's own items list and adds to it in place.
		return new ThrowableLoader<List<Doctor>>(getActivity(),
				items) {
			
			@Override
			public List<Doctor> loadData(){

				// When offline, a dialog is shown and the list comes back unchanged.
				if(!Common.isConnect(getActivity())){
					Common.Dialog(getActivity());
				}else{
					// With no items, the stored page is requested as is; with items present, the
					// next one is. Example: page 1 with ten items asks for "2", and page becomes 2
					// only after that page adds doctors.
					int next = page;
					if (items.size() != 0) {
						next++;
					}
					String str = Integer.toString(next);
					try {
						// Runs synchronously on the loader thread with the cookie from
						// CodeCookieHttp.
						Response<JSONObject> response = DoctorService.getDoctors(str,CodeCookieHttp.COOKIE);
						if (response.isSuccess()) {
							JSONObject doctor_json = response.result;
							JSONArray jsonArray = doctor_json
									.getJSONArray("data");
							sousuo_url = doctor_json.getString("sousuo_url");
							// An empty data array adds nothing and leaves page unchanged, so the
							// same page number is asked for next time.
							if (jsonArray.size() != 0) {
								List<Doctor> list = JSON.parseArray(
										jsonArray.toJSONString(), Doctor.class);
											for (Doctor doctor : list) {
												items.add(doctor);
											
						}
												page = next;
												if (items.size() != 0) {
													
													dialog.dismiss();
												return items;
													
												} else {
													dialog.dismiss();
													tv.setText("加载失败！请下拉刷新");
													mListView.setEmptyView(tv);
												}
										}
								}
					} catch (VolleyError e) {
						e.printStackTrace();
						dialog.dismiss();
					}

				}
				// Every path that did not return above reaches this point, so the dialog from
				// onCreateLoader is closed on these paths too.
				dialog.dismiss();
				return items;

			}

		};
	}
}
