/*
 * Searches doctors by a query typed in the host activity's title bar and lists the matches. The
 * search button checks the text and the connection, then sends the query. A non-empty reply is
 * parsed into list, and ReturnActivity is started for a result. That activity finishes at once, so
 * onActivityResult restarts the loader, whose loadData swaps items for list. Row clicks fetch the
 * full record for DoctorInfoActivity, and a row's button opens DocGuahaoActivity, as in
 * DoctorListFragment.
 */
package com.lansarix.guahao.ui.doctor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.github.kevinsawicki.wishlist.SingleTypeAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.LightProgressDialog;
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

public class DoctorSouSuoListFragment extends
		PullRefreshItemListFragment<Doctor> {
	private OExRequest<JSONObject> sousuoRequest;
	private OExRequest<JSONObject> doctor_info;
	private BaseFragmentActvity activity;
	/**
	 * The last trimmed query; the loader shows search results only once this is non-empty.
	 */
	private String str = null;
	/**
	 * The latest non-empty search result, written by the search listener and read by the loader.
	 */
	private List<Doctor> list;
	private String sousuo_url;
	private DoctorListAdapter mAdapter;
	private DoctorListAdapter.ButtonClickListener buttonlistener = new DoctorListAdapter.ButtonClickListener() {
		@Override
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The host must be a BaseFragmentActvity, which supplies the search field and button.
		activity = (BaseFragmentActvity) getActivity();
		activity.setCustomSouSuo(true);
		activity.setCustomerBack();
		activity.setSouSuoButton(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				str = activity.getSouSuoEditText().getText().toString().trim();
				// A blank query only shows a prompt and sends nothing.
				if (str == null || str.equals("")) {
					Toast.makeText(getActivity(), "请输入搜索条件", Toast.LENGTH_SHORT)
							.show();
				} else {
					
					// When offline, a dialog is shown and no request is sent.
					if (!Common.isConnect(getActivity())) {
						Common.Dialog(getActivity());
					} else {
						sousuo(str);
						
					}
				}

			}
		});
		// This empty array shadows the field str for the rest of the method, while the listener
		// above still writes the field.
		String[] str = {};
		// Suggestions would open after one typed character, but the adapter has no entries.
		activity.getSouSuoEditText().setThreshold(1);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
				getActivity(), R.layout.item_prompt_list, str);
		activity.getSouSuoEditText().setAdapter(arrayAdapter);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * 查询
	 */
	public void sousuo(String str) {

		AlertDialog dialog = LightProgressDialog.create(getActivity(), "查询数据");
		dialog.setCancelable(true);
		// Cancelling the progress dialog cancels the search request if one was started.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (sousuoRequest != null) {
					sousuoRequest.cancel();
				}
			}
		});
		dialog.show();
		HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
				JSONObject.class) {
			@Override
			public void onFinish() {
				dialog.dismiss();
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(getActivity(), "服务器异常！！", Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			public void onResponse(JSONObject response) {
				JSONArray jsonArray = response.getJSONArray("data");
				// An empty result opens nothing and leaves list as it was, so the previous matches
				// stay.
				if (jsonArray.size() != 0) {

					list = JSON.parseArray(
							jsonArray.toJSONString(), Doctor.class);
					Intent intent = new Intent(getActivity(),
							ReturnActivity.class);
					// ReturnActivity finishes at once, so this round trip leads straight to
					// onActivityResult and a reload.
					startActivityForResult(intent, 1);
				}
			}
		};
		this.sousuoRequest = DoctorService.souSuoDoctors(str,CodeCookieHttp.COOKIE,
				listener);

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		//重新加载列表
		getLoaderManager().restartLoader(1, null, this);
	}

	@Override
	public void onCreateOptionsMenu(Menu optionsMenu, MenuInflater inflater) {
		super.onCreateOptionsMenu(optionsMenu, inflater);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// As in DoctorListFragment, the position is one past the adapter index.
		Doctor doctor = mAdapter.getItem(position - 1);
		listItemClickInfo(doctor);

	}

	/**
	 * 医生信息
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
		// Keeps the detail request; the record arrives in the listener above.
		this.doctor_info = DoctorService.getDoctor(code, listener);

	}

	protected void listItemClick(final Doctor doctor) {
		Intent intent = new Intent(getActivity(), DocGuahaoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("doctor", doctor);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected SingleTypeAdapter<Doctor> createAdapter(List<Doctor> items) {
		mAdapter = new DoctorListAdapter(getActivity(),
				R.layout.item_doctor_list_layout, buttonlistener);
		return this.mAdapter;
	}

	@Override
	public PullToRefreshBase.Mode getMode() {
		// Only a pull from the top reloads, since results come from the last search and not from
		// pages.
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	@Override
	public Loader<List<Doctor>> onCreateLoader(int id, Bundle args) {
		return new ThrowableLoader<List<Doctor>>(getActivity(), items) {

			@Override
			public List<Doctor> loadData() throws Exception {

				// Once a query has been entered, the loader returns the last search result in
				// place of the current items.
				if (str != null && !str.equals("")) {
					items = list;
				}

				return items;
			}

		};
	}
}
