/*
 * Shows the past GuaHao history by placing one GuaHaoHisFragment in a ViewPager through
 * FragmentAdapter, under the title "历史挂号" with a back button. initData must run before
 * setCurrentItem, because it is what finds viewpager and sets its adapter.
 */
package com.lansarix.guahao.ui.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.guahao.R;
import com.lansarix.guahao.ui.guahaoinf.FragmentAdapter;
import com.lansarix.guahao.ui.guahaoinf.GuaHaoHisFragment;

import java.util.ArrayList;

public class GuaHaoHisActivity extends BaseFragmentActvity {
    private ViewPager viewpager;
    private GuaHaoHisFragment guaHaoHisFragment;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guahao_my_layout);
        setCustomTitle("历史挂号");
        setCustomerBack();
        initData();
        // Page 0 is the only page, since the list holds just the history fragment.
        viewpager.setCurrentItem(0);
    }

    /**
     * Builds a one-item fragment list and hands it to FragmentAdapter with the support fragment
     * manager.
     */
    private void initData(){
        viewpager=(ViewPager) findViewById(R.id.viewpager);
        guaHaoHisFragment=new GuaHaoHisFragment();
        fragments=new ArrayList<Fragment>();
        fragments.add(guaHaoHisFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
    }

}
