/*
 * Builds the personal tab as a list of five labelled entries, each opening its own screen. It also
 * sets the shared action bar when the menu is built. Labels and target screens sit in two parallel
 * arrays linked only by index.
 */
package com.lansarix.guahao.ui.personal;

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

/**
 * 我的资料: entries into the user's cards, card binding, password and appointments.
 */
public class PersonalFragment extends DialogFragment {

	/**
	 * Entry i opens screens[i], so both arrays must keep the same length and order. A label added
	 * without a screen makes that row throw ArrayIndexOutOfBoundsException when tapped.
	 */
	private String[] strnames = { "我的卡号", "添加诊卡", "修改密码", "我的挂号", "历史挂号" };
	private Class<?>[] screens = { MyCardIdListActivity.class, PersonalAddCardActivity.class,
			PersonalChangePassWordActivity.class, MyGuaHaoActivity.class, GuaHaoHisActivity.class };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.system_fragment_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The super call must come first, because it creates the finder used below.
		super.onViewCreated(view, savedInstanceState);
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (String name : strnames) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", name);
			list.add(map);
		}
		ListView list_personal = (ListView) finder.find(R.id.list_sys);
		list_personal.setAdapter(new SimpleAdapter(getActivity(), list,
				R.layout.item_system_personal_list, new String[] { "name" }, new int[] { R.id.textView }));
		list_personal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(getActivity(), screens[position]));
			}
		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// This assumes the host activity is a BaseFragmentActvity. The tab sets its own title and
		// passes false to both right-button setters, whereas DoctorFragment installs a 搜索 button
		// there.
		BaseFragmentActvity activity = (BaseFragmentActvity) getActivity();
		activity.setCustomTitle("我的资料");
		activity.setCustomRightBtnImg(false);
		activity.setCustomRightBtn(false);
	}
}
