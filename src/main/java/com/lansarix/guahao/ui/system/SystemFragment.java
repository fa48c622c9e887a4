/*
 * Shows the system menu as a list of four labelled rows and opens the matching screen when one is
 * tapped. onViewCreated finds the ListView and sets the click listener. onActivityCreated then
 * builds the rows from strnames through a SimpleAdapter. onCreateOptionsMenu sets the host
 * activity's title and hides its right-hand buttons.
 */
package com.lansarix.guahao.ui.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.common.DialogFragment;
import com.lansarix.guahao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemFragment extends DialogFragment {

	private ListView list_sys;
	/**
	 * Row order here must match the position cases in the click listener: 0 opens
	 * SoftwareAboutActivity, 1 SoftwareUpdateActivity, 2 FeedbackActivity and 3 ContactUsActivity.
	 */
	private String[] strnames = { "使用说明", "版本更新", "意见反馈", "关于我们" };
	private List<HashMap<String, Object>> list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.system_fragment_layout, null);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		list_sys = (ListView) finder.find(R.id.list_sys);
		list_sys.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions outside 0 to 3 do nothing.
				switch (position) {
				case 0:
					startActivity(new Intent(getActivity(), SoftwareAboutActivity.class));
					break;
				case 1:
					startActivity(new Intent(getActivity(), SoftwareUpdateActivity.class));
					break;
				case 2:
					startActivity(new Intent(getActivity(), FeedbackActivity.class));
					break;
				case 3:
					startActivity(new Intent(getActivity(), ContactUsActivity.class));
					break;
				default:
					break;
				}

			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Each row is a map with one "name" entry, which the adapter binds to R.id.textView in the
		// row layout.
		list = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < strnames.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", strnames[i]);
			list.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(getActivity().getApplicationContext(), list,
				R.layout.item_system_personal_list, new String[] { "name" }, new int[] { R.id.textView });
		list_sys.setAdapter(adapter);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The host activity must be a BaseFragmentActvity, or this cast throws ClassCastException.
		BaseFragmentActvity activity = (BaseFragmentActvity) getActivity();
		activity.setCustomTitle("系统关于");
		activity.setCustomRightBtnImg(false);
		activity.setCustomRightBtn(false);

	}
}
