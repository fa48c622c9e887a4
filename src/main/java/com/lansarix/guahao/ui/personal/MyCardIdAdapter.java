package com.lansarix.guahao.ui.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.lansarix.guahao.R;

import java.util.List;
import java.util.Map;

/**
 * Card rows with a cancel button that reports its row to a CardClickListener.
 */
public class MyCardIdAdapter extends SimpleAdapter {
	private final CardClickListener listener;

	public MyCardIdAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to, CardClickListener listener) {
		super(context, data, resource, from, to);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		View button = view.findViewById(R.id.btn_cancel_card);
		// Rows are recycled, so the position is set on every bind.
		button.setTag(position);
		button.setOnClickListener(listener);
		return view;
	}

	public static abstract class CardClickListener implements View.OnClickListener {
		public abstract void cardOnClick(int position, View v);

		@Override
		public void onClick(View v) {
			cardOnClick((Integer) v.getTag(), v);
		}
	}
}
