/*
 * Read-only detail screen for a history registration. It reuses guahao_detail_layout, reads the
 * GuaHao stored under the intent extra "guahao", and fills the same nine text views. The cancel
 * button is hidden, so no action is offered. initData runs after setContentView because it looks
 * up views in that layout.
 */
package com.lansarix.guahao.ui.guahaoinf;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.guahao.R;
import com.lansarix.guahao.entitys.GuaHao;

public class GuaHaoHisDetailActivity extends BaseFragmentActvity{
	private TextView tv_docname,tv_department,tv_take_time,tv_take_add,tv_time,tv_number,tv_price,tv_way,tv_state;
	private Button btn_cancel_appointment;
	private GuaHao guahao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guahao_detail_layout);
		setCustomTitle("历史挂号");
		setCustomerBack();
		initData();
	}

	public void initData(){
		btn_cancel_appointment =(Button)findViewById(R.id.btn_cancel_appointment);
		// The launching intent must carry a GuaHao under "guahao", because each setText call below
		// dereferences it.
		guahao = (GuaHao)getIntent().getSerializableExtra("guahao");
		tv_docname = (TextView)findViewById(R.id.tv_docname);
		tv_department = (TextView)findViewById(R.id.tv_department);
		tv_take_time = (TextView)findViewById(R.id.tv_take_time);
		tv_take_add = (TextView)findViewById(R.id.tv_take_add);
		tv_time = (TextView)findViewById(R.id.tv_time);
		tv_number = (TextView)findViewById(R.id.tv_number);
		tv_price = (TextView)findViewById(R.id.tv_price);
		tv_way = (TextView)findViewById(R.id.tv_way);
		tv_state = (TextView)findViewById(R.id.tv_state);
		// INVISIBLE rather than GONE keeps the layout spacing identical to the cancellable detail
		// screen, and no click listener is attached.
		btn_cancel_appointment.setVisibility(View.INVISIBLE);
		
		tv_docname.setText(guahao.getDoctorName());
		tv_department.setText(guahao.getDept());
		tv_take_time.setText(guahao.getTaketime());
		tv_take_add.setText(guahao.getTakeadd());
		tv_time.setText(guahao.getTimeSlot());
		tv_number.setText(guahao.getNumber());
		tv_price.setText(guahao.getCost());
		tv_way.setText(guahao.getChannel());
		tv_state.setText(guahao.getState());
	}
}
