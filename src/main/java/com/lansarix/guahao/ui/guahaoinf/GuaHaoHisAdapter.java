/*
 * Binds each history GuaHao to a list row: doctor name, take time, state and address go into four
 * text views, and the row's button is hidden.
 */
package com.lansarix.guahao.ui.guahaoinf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.github.kevinsawicki.wishlist.SingleTypeAdapter;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.GuaHao;

/*
 * 挂号历史适配器
 * 
 */

public class GuaHaoHisAdapter extends SingleTypeAdapter<GuaHao>
{
	private ButtonClickListener buttonListener;

	public GuaHaoHisAdapter(final Activity activity, final int layout,
			final ButtonClickListener listener){
		super(activity, layout);
		buttonListener = listener;
	}

	protected int[] getChildViewIds(){
		// The order of these ids sets the indexes used in update: 0 doctor name, 1 take time, 2
		// state, 3 address, 4 the button.
		return new int[] { R.id.tv_docName, R.id.tv_time,R.id.tv_start,R.id.tv_add,R.id.btn_cancel_delete};
	}

	protected void update(final int position, final GuaHao item){
		setText(0, item.getDoctorName());
		setText(1, item.getTaketime());
		setText(2, item.getState());
		setText(3, item.getTakeadd());
		View buttonview = getView(4, Button.class);
		// INVISIBLE keeps the button's space in the row, so the text layout does not shift between
		// adapters sharing this row design.
		buttonview.setVisibility(View.INVISIBLE);
	}

	/**
	 * onClick expects the clicked view's tag to be an Integer row position, unboxes it and passes
	 * it on together with the view.
	 */
	public static abstract class ButtonClickListener implements
			View.OnClickListener {
		public abstract void buttonOnClick(int position, View view);

		public void onClick(View v) {
			buttonOnClick((Integer) v.getTag(), v);
		}
	}
}
