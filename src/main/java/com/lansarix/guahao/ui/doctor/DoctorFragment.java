package com.lansarix.guahao.ui.doctor;

import android.content.Intent;
import android.view.View;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.lansarix.common.BaseFragmentActvity;

/**
 * 出诊医生 tab: the paged doctor list, with a 搜索 button into the doctor search.
 */
public class DoctorFragment extends DoctorListFragment {

	@Override
	public void onCreateOptionsMenu(Menu optionsMenu, MenuInflater inflater) {
		super.onCreateOptionsMenu(optionsMenu, inflater);
		((BaseFragmentActvity) getActivity()).setCustomRightBtn(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), DoctorSouSuoActivity.class));
			}
		}, "搜索");
	}
}
