/*
 * Pull-to-refresh list of past registrations. The loader fetches the user's subscriptions, keeps
 * only records whose state is "已作废", and refills the shared items list. When the request fails or
 * nothing is left, it shows a no-data message on the UI thread. Tapping a row opens
 * GuaHaoHisDetailActivity with that record. The delete-button listener and its confirmation dialog
 * only show toasts.
 */
package com.lansarix.guahao.ui.guahaoinf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.github.kevinsawicki.wishlist.SingleTypeAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.PullRefreshItemListFragment;
import com.lansarix.common.ThrowableLoader;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.HttpConstant;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.GuaHao;

import java.util.List;

public class GuaHaoHisFragment extends
		PullRefreshItemListFragment<GuaHao> {
	/**
	 * Assigned in createAdapter and read by item clicks and the button listener, so neither may
	 * run before the adapter exists.
	 */
	GuaHaoHisAdapter mAdapter;
	private TextView tv;

	/**
	 * The position comes from the clicked button's tag, so the row binding must set that tag.
	 */
	private GuaHaoHisAdapter.ButtonClickListener buttonlistener = new GuaHaoHisAdapter.ButtonClickListener() {
		@Override
		public void buttonOnClick(final int position, final View view) {
			GuaHao guaHao = mAdapter.getItem(position);
			Toast.makeText(getActivity(), "点击了删除", Toast.LENGTH_SHORT).show();
			dialog(guaHao);
			
		}
	};

	public void configView(View view, Bundle savedInstanceState) {
		super.configView(view, savedInstanceState);
		registerForContextMenu(mRefreshListView.getRefreshableView());
		// Empty-state text view that showNoData fills and installs as the list's empty view.
		tv = finder.find(R.id.empty);
	}

	public boolean onContextItemSelected(final MenuItem item) {
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu optionsMenu, MenuInflater inflater) {
		super.onCreateOptionsMenu(optionsMenu, inflater);
		BaseFragmentActvity ba = ((BaseFragmentActvity) getActivity());
		ba.setCustomTitle("挂号历史");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions here count one leading row of the pull-to-refresh list, so position 1 maps to
		// adapter item 0.
		GuaHao guahao = mAdapter.getItem(position - 1);
		listItemClick(guahao);
	}
	@Override
	public String getErrorMessage(final Exception exception) {
		return getResources().getString(R.string.quesiton_error_load);
	}

	protected void listItemClick(GuaHao guahao) {
		Intent intent = new Intent(getActivity(),GuaHaoHisDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("guahao", guahao);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected SingleTypeAdapter<GuaHao> createAdapter(
			List<GuaHao> items) {
		mAdapter = new GuaHaoHisAdapter(getActivity(),R.layout.item_guahao_list_inf_his_layout, buttonlistener);
		return mAdapter;
	}

	/**
	 * Refresh is started only by pulling down from the top of the list.
	 */
	public PullToRefreshBase.Mode getMode() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	public Loader<List<GuaHao>> onCreateLoader(int i, Bundle bundle) {
		return new ThrowableLoader<List<GuaHao>>(getActivity(),items) {
			public List<GuaHao> loadData() throws Exception {
				// When there is no connection, items is returned without being cleared, so the
				// rows from the previous load stay visible.
				if (Common.isConnect(getActivity())) {
					// The call returns a Volley Response directly, so it blocks this loader thread
					// until the server answers.
					Response<JSONObject> response = UserService.getUserSubscribe(HttpConstant.getNumber(),
						CodeCookieHttp.COOKIE);
					// Cleared only after the request returns, so a failed request still empties
					// the list before the no-data message appears.
					items.clear();
					if (response.isSuccess()) {
						JSONArray jArray = response.result.getJSONArray("data");
						// For example, three records of which one is "已作废" leave items with one
						// entry; if none match, the size check below shows the no-data message.
						// equals is called on each state, so every record needs a non-null state.
						if (jArray.size()!=0) {
							List<GuaHao> results = JSON.parseArray(jArray.toJSONString(),GuaHao.class);
							// 只保留已作废的挂号
							for (GuaHao result : results) {
								if (result.getState().equals("已作废")) {
									items.add(result);
								}
							}
						if (items.size()==0) {
							showNoData();
						}
					   }else {
						showNoData();
						}
					}else{
						showNoData();
					}
				}else {
					Common.Dialog(getActivity());
				}
				// The same items list object is returned on every load, emptied and refilled in
				// place.
				return items;
			}
		};
	}
	/**
	 * Shows "暂无数据". The loader runs in the background, so the views change on the main thread.
	 */
	private void showNoData() {
		// loadData calls this from a background thread, so the view changes are posted to the UI
		// thread.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tv.setText("暂无数据");
				mListView.setEmptyView(tv);
			}
		});
	}

	/**
	 * Both buttons only dismiss the dialog and show a toast; no request is sent and the list is
	 * left unchanged.
	 */
	protected void dialog(GuaHao guaHao) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("确认要删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("是",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						Toast.makeText(getActivity(), "点击了是", Toast.LENGTH_SHORT).show();
					}
				});
		builder.setNegativeButton("否",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						Toast.makeText(getActivity(), "点击了否", Toast.LENGTH_SHORT).show();
					}
				});
		builder.create().show();
		
	}
}
