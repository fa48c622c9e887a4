/*
 * Binds each Doctor to a list row that shows name, level and department, and gives every row's
 * booking button one shared listener that reports the row's position.
 */
package com.lansarix.guahao.ui.doctor;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.github.kevinsawicki.wishlist.SingleTypeAdapter;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.Doctor;

public class DoctorListAdapter extends SingleTypeAdapter<Doctor> {
	private Activity activity;
	private ButtonClickListener buttonListener;

	public DoctorListAdapter(Activity activity, int layoutId,
			ButtonClickListener buttonListener) {
		super(activity, layoutId);
		this.activity = activity;
		this.buttonListener = buttonListener;
	}

	@Override
	protected int[] getChildViewIds() {

		// The order here sets the indexes used in update: 0 name, 1 level, 2 department, 3 booking
		// button.
		return new int[] { R.id.tv_docName, R.id.tv_docLevel,
				R.id.tv_docSubject, R.id.btn_guahao };
	}

	@Override
	protected void update(int position, Doctor doc) {
		setText(0, doc.getDoctorName());
		// Level and department are trimmed, so both must be non-null.
		setText(1, doc.getDoctorLevel().trim());
		setText(2, doc.getDoctorDept().trim());

		Button button = getView(3, Button.class);
		button.setOnClickListener(this.buttonListener);
		// Rows are reused, so the position tag is reset on every bind, and ButtonClickListener
		// reads it back.
		button.setTag(position);

	}

	/**
	 * 监听按钮点击返回到适配器的position
	 */
	public static abstract class ButtonClickListener implements
			android.view.View.OnClickListener {
		public abstract void buttonOnClick(int position, View v);

		@Override
		public void onClick(View v) {
			// The tag must be the Integer set in update; a button without it fails here.
			Integer position = (Integer) v.getTag();
			buttonOnClick(position.intValue(), v);
		}
	}

}
