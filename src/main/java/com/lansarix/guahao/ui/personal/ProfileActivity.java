/*
 * Shows the profile form and, right after the screen opens, a dialog that offers to complete the
 * profile now or later. The form fields are only bound and never read here. Both the "later"
 * choice and the ok button open HomeTabActivity. The dialog is posted through a Handler, so it
 * appears after onCreate has returned.
 */
package com.lansarix.guahao.ui.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.guahao.R;
import com.lansarix.guahao.ui.HomeTabActivity;

import roboguice.inject.InjectView;

public class ProfileActivity extends BaseFragmentActvity implements android.view.View.OnClickListener{

    /**
     * View fields are filled by RoboGuice view injection. okButton is used right after
     * setContentView, so injection must have run by then.
     */
    @InjectView(R.id.name_etd)
    EditText mNameEditText;

    @InjectView(R.id.sex_group)
    RadioGroup mSexGroup;

    @InjectView(R.id.place_edt)
    EditText mPlaceEditText;

    @InjectView(R.id.phone_edt)
    EditText mPhoneEditText;

    @InjectView(R.id.card_edt)
    EditText mCardEditText;

    @InjectView(R.id.ok_btn)
    Button okButton;

    @InjectView(R.id.pay_edt)
    EditText mPayEditText;

    @InjectView(R.id.email_edt)
    EditText mEmailEditText;

    @InjectView(R.id.birth_edt)
    EditText mBirthEditText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_edit_layout);
        okButton.setOnClickListener(this);
        // A Handler made on the UI thread runs the posted runnable after onCreate finishes, so the
        // dialog opens on a set-up activity.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The first click listener does nothing, so that choice keeps the user on this
                // form. The second listener leaves for HomeTabActivity.
                showDoubleBtnDialog("完善资料", "完善资料", "现在完善", "以后完善", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }

                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeTabActivity.startActivity(ProfileActivity.this);
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only ok_btn is handled, and it leaves without saving or reading the form fields.
        switch (v.getId()){
            case R.id.ok_btn:
                HomeTabActivity.startActivity(this);
                break;
        }
    }
}
