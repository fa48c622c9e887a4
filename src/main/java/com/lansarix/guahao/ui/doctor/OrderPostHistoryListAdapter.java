/*
 * List adapter over OrderEntity items on the given row layout; it names no child views, and its
 * update sets nothing from the item.
 */
package com.lansarix.guahao.ui.doctor;

import android.app.Activity;

import com.lansarix.guahao.adapter.SingleTypeBaseAdapter;
import com.lansarix.guahao.entitys.OrderEntity;

public class OrderPostHistoryListAdapter extends
		SingleTypeBaseAdapter<OrderEntity> {

	public OrderPostHistoryListAdapter(Activity context, int layoutId) {
		super(context, layoutId);

	}

	@Override
	protected int[] getChildViewIds() {

		return null;
	}

	@Override
	protected void update(int position, OrderEntity item) {
		

	}

}
