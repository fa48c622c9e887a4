/*
 * Base activity whose content is the pull_item_list layout, with all other behaviour inherited
 * from BaseFragmentActvity.
 */
package com.lansarix.common;

import android.os.Bundle;

import com.lansarix.guahao.R;

/**
 * 下拉刷新activity
 */
public class PullListActivity extends BaseFragmentActvity {
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pull_item_list);
    }

}
