/*
 * Binds current registration records to list rows: doctor name, take time and address, a blank
 * state field, and a "取消" button that reports its row position to the supplied
 * ButtonClickListener.
 */
package com.lansarix.guahao.ui.guahaoinf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.github.kevinsawicki.wishlist.SingleTypeAdapter;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.GuaHao;

/*
 * 挂号适配器
 * 
 */
public class GuaHaoInfAdapter extends SingleTypeAdapter<GuaHao> {
	private ButtonClickListener buttonListener;
	
	public GuaHaoInfAdapter(final Activity activity, final int layout,final ButtonClickListener listener) {
		super(activity, layout);
		buttonListener = listener;
	}

	protected int[] getChildViewIds() {
		// The order of these ids sets the indexes used in update, with the button at index 4.
		return new int[] { R.id.tv_docName, R.id.tv_time,R.id.tv_start,R.id.tv_add,R.id.btn_cancel_delete };
	}

	protected void update(final int position, final GuaHao item) {
		setText(0, item.getDoctorName());
		setText(1, item.getTaketime());
		// The state text is set to empty on every bind, so a recycled row never shows text left
		// over from another record.
		setText(2, "");
		setText(3, item.getTakeadd());
		setText(4, "取消");
		Button btn = getView(4, Button.class);
		btn.setOnClickListener(buttonListener);
		// The tag is reset on each bind because rows are recycled, and ButtonClickListener reads
		// it back as the Integer position.
		btn.setTag(position);
	}
	
	/**
	 * Subclasses receive the row position taken from the button's tag, and never see the raw
	 * click.
	 */
	public static abstract class ButtonClickListener implements View.OnClickListener {
		public abstract void buttonOnClick(int position, View view);
		public void onClick(View v) {
			buttonOnClick((Integer) v.getTag(), v);
		}
	}
}
