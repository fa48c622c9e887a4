/*
 * Base activity for the app's screens, giving subclasses helpers for the action bar: a custom
 * title bar with a right-hand text or image button, a search bar, a back button and up navigation.
 * It also offers NiftyDialogBuilder dialogs, LightProgressDialog progress dialogs and error toasts
 * through ToastUtils. The title and search bars share the action bar's single custom view, which
 * the setters inflate on first use and later calls reuse. Each touch-down is intercepted to check
 * connectivity and request user info before the touch is dispatched normally.
 */
package com.lansarix.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.github.fenvomex.ui.ToastUtils;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.guahao.ui.personal.LoginActivity;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

import java.io.Serializable;

public class BaseFragmentActvity extends RoboSherlockFragmentActivity
        implements OnClickListener {

    /**
     * Right-hand text button and image of the custom title bar; these stay null until
     * setCustomTitle inflates that layout, so the right-button setters must be called after it.
     */
    private TextView titleRightV;
    private ImageView titleRightImg;
    private LinearLayout layout;
    /**
     * Search bar views, assigned only when setCustomSouSuo inflates its layout, and null before
     * that.
     */
    private Button btn_sousuo;
    private AutoCompleteTextView edt_sousuo;

    /**
     * Unchecked cast to the caller's expected type: a mismatch shows up as a ClassCastException
     * where the result is assigned, and a missing extra gives null.
     */
    protected <T extends Serializable> T getSerializableExtra(String name) {
        return (T) this.getIntent().getSerializableExtra(name);
    }

    protected void setActionBarTitle(final int resid) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(resid);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The home/up arrow enabled by configBackActionBar closes this activity; every other item
        // goes to the superclass.
        case android.R.id.home:
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public TextView getTitleRightV() {
        return titleRightV;
    }

    /**
     * 设置右边按钮
     * 
     * @param listener
     * @param s
     */
    public void setCustomRightBtn(OnClickListener listener, String s) {
        titleRightV.setOnClickListener(listener);
        titleRightV.setText(s);
        // Shows the button after wiring it, so one call both configures and reveals it.
        setCustomRightBtn(true);
    }

    /**
     * 设置右边按钮是否显示
     * 
     * @param is
     */
    public void setCustomRightBtn(boolean is) {
        // INVISIBLE rather than GONE keeps the button's space in the title bar, so the title does
        // not shift when it is hidden.
        titleRightV.setVisibility(is ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置右边按钮是否可用
     * 
     * @param is
     */
    public void setCustomRightBtnOk(boolean is) {
        titleRightV.setEnabled(is);
        if (!is) {
            // Disabled buttons get the color_enable resource colour and enabled ones white, so the
            // text colour follows the enabled state.
            titleRightV.setTextColor(getResources()
                    .getColor(R.color.color_enable));
        } else {
            titleRightV.setTextColor(Color.WHITE);
        }
    }

    public ImageView getTitleRightImg() {
        return titleRightImg;
    }

    /**
     * 设置右边按钮图片
     * 
     * @param listener
     * @param s
     */
    public void setCustomRightBtnImg(OnClickListener listener, int s) {
        titleRightImg.setOnClickListener(listener);
        titleRightImg.setBackgroundResource(s);
        setCustomRightBtnImg(true);
    }

    /**
     * 设置右边按钮是否显示
     * 
     * @param is
     */
    public void setCustomRightBtnImg(boolean is) {

        // Also uses INVISIBLE when hidden, keeping its layout slot.
        titleRightImg.setVisibility(is ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * 设置标题
     * 
     * @param title
     */
    public void setCustomTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        // Custom display mode lets the inflated title_layout take the place of the standard title.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View customView = actionBar.getCustomView();
        // Inflates only on the first call, so the right-hand button fields are assigned once;
        // later calls reuse the installed custom view and change only the title text.
        if (customView == null) {
            customView = getLayoutInflater().inflate(R.layout.title_layout,
                    null);

            actionBar.setCustomView(customView, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The title TextView is cached as a tag on the custom view, so repeated title updates
            // skip findViewById.
            customView.setTag(R.id.custom_action_bar_title,
                    customView.findViewById(R.id.custom_action_bar_title));
            titleRightV = (TextView) customView
                    .findViewById(R.id.custom_action_bar_right);
            titleRightImg = (ImageView) customView
                    .findViewById(R.id.custom_action_bar_right_img);
        }
        TextView titleV = (TextView) customView.getTag(R.id.custom_action_bar_title);
        titleV.setText(title);
    }

    /**
     * Installs the search bar as the action bar custom view. flag sets the search layout's
     * visibility only when the layout is inflated on this call; an already installed custom view
     * is left as it is.
     */
    public void setCustomSouSuo(boolean flag) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View customView = actionBar.getCustomView();
        if (customView == null) {
            customView = getLayoutInflater().inflate(
                    R.layout.title_sousuo_layout, null);
            actionBar.setCustomView(customView, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            layout = (LinearLayout) customView.findViewById(R.id.layout);
            layout.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
            edt_sousuo = (AutoCompleteTextView) customView
                    .findViewById(R.id.edt_sousuo);
            btn_sousuo = (Button) customView.findViewById(R.id.btn_sousuo);
        }
    }

    public Button getSouSuoButton() {
        return btn_sousuo;
    }

    public AutoCompleteTextView getSouSuoEditText() {
        return edt_sousuo;
    }

    /**
     * Requires setCustomSouSuo to have inflated the search bar first; otherwise btn_sousuo is
     * still null.
     */
    public void setSouSuoButton(OnClickListener listener) {
        btn_sousuo.setOnClickListener(listener);
    }

    /**
     * 设置返回
     */
    public void setCustomerBack() {
        ActionBar actionBar = getSupportActionBar();
        View customView = actionBar.getCustomView();
        // Looks up the left button in whichever custom view is installed, so setCustomTitle or
        // setCustomSouSuo must have run first, and that layout must contain
        // custom_action_bar_left.
        TextView backButton = (TextView) customView
                .findViewById(R.id.custom_action_bar_left);
        backButton.setText("返回");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, so this button behaves as the system back key
                // would.
                onBackPressed();
            }
        });
    }

    /**
     * 设置可以显示标题
     */
    protected void setDisplayShowTitleEnabled(boolean b) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(b);
    }

    /**
     * Enables the up arrow handled in onOptionsItemSelected and hides the app icon; strId is used
     * as the literal title text.
     */
    protected void configBackActionBar(String strId) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle(strId);
    }

    /**
     * actionBar setDisplayShowHomeEnabled(showHomeAsUp), hides the title
     * 
     * @param showHomeAsUp
     *            true or false
     */
    protected void setDisplayShowHomeEnabled(boolean showHomeAsUp) {
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowHomeEnabled(showHomeAsUp);
        // Always hides the title, whatever value showHomeAsUp has.
        supportActionBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * 创建两个按钮的弹出窗口
     * 
     * @param title
     *            窗口抬头部分的字
     * @param mesg
     *            窗口显示的信息
     * @param btn1
     *            按钮一显示字符
     * @param btn2
     *            按钮二显示字符
     * @param btn1Listener
     *            按钮一 监听
     * @param btn2Listener
     *            按钮二监听
     * @param cancelListener
     *            取消 监听
     */
    public Dialog showDoubleBtnDialog(String title, String mesg,
            final String btn1, final String btn2,
            final View.OnClickListener btn1Listener,
            android.view.View.OnClickListener btn2Listener,
            DialogInterface.OnDismissListener cancelListener) {
        // Delegates to showDialog, which only builds the dialog; the caller must still call show()
        // on the result.
        return showDialog(title, mesg, btn1, btn2, btn1Listener, btn2Listener,
                cancelListener);
    }

    public NiftyDialogBuilder showDialog(String title, String mesg,
            final String btn1, final String btn2,
            final View.OnClickListener btn1Listener,
            android.view.View.OnClickListener btn2Listener,
            DialogInterface.OnDismissListener cancelListener) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder
                .getInstance(this);
        // The dialog closes on an outside touch or back. cancelListener is an OnDismissListener,
        // so it fires on every dismissal, not only on cancellation.
        dialogBuilder.setCanceledOnTouchOutside(true);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setOnDismissListener(cancelListener);

        dialogBuilder.withDialogColor("#800d86");
        // A null button text leaves the builder's own text for that button untouched.
        if (btn1 != null) {
            dialogBuilder.withButton1Text(btn1);
        }
        if (btn2 != null) {
            dialogBuilder.withButton2Text(btn2);
        }
        dialogBuilder.withTitle(title).setButton1Click(btn1Listener)
                .setButton2Click(btn2Listener).withMessage(mesg);
        return dialogBuilder;
    }

    /**
     * 显示一个按钮的窗口
     * 
     * @param title
     *            窗口抬头部分的字
     * @param mesg
     *            窗口显示的信息
     * @param btn1
     *            按钮一显示字符
     * @param cancelListener
     *            取消 监听
     */
    public Dialog showSingleBtnDialog(String title, String mesg,
            final String btn1, DialogInterface.OnDismissListener cancelListener) {
        final NiftyDialogBuilder dialogBuilder = showDialog(title, mesg, btn1,
                null, null, null, cancelListener);
        // Only button one is labelled. Its click handler replaces the null passed to showDialog
        // and just dismisses the dialog, which in turn fires cancelListener.
        dialogBuilder.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.show();
        return dialogBuilder;
    }

    /**
     * Progress dialog last opened by the String-title overload (and so by the default one);
     * dialogDismiss closes only this one.
     */
    private AlertDialog mDialog;

    /**
     * @param resid
     *            显示资源内容
     * @param listener
     *            取消监听
     * @return
     */
    public AlertDialog showProgressDialog(int resid,
            final OnCancelListener listener) {
        // This overload does not record the dialog in mDialog, so callers must dismiss the
        // returned dialog themselves.
        final AlertDialog dialog = LightProgressDialog.create(this, getResources().getString(resid));
        dialog.setCancelable(true);
        dialog.setOnCancelListener(listener);
        dialog.show();

        return dialog;
    }

    /**
     * @param dialogTitle
     *            显示信息
     * @param listener
     *            取消监听
     * @return
     */
    public AlertDialog showProgressDialog(final String dialogTitle,
            final OnCancelListener listener) {
        final AlertDialog dialog = LightProgressDialog.create(this, dialogTitle);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(listener);
        dialog.show();
        mDialog = dialog;
        return dialog;
    }

    /**
     * @param listener
     *            取消监听 默认显示文字 "请稍后"
     * @return
     */
    public AlertDialog showProgressDialog(final OnCancelListener listener) {
        // Uses a fixed default message and goes through the String overload, so the dialog is
        // recorded in mDialog.
        return showProgressDialog("请稍后", listener);

    }

    /**
     * 错误信息处理
     * 
     * @param msg
     */
    public void handleError(String msg) {
        ToastUtils.show(BaseFragmentActvity.this, msg);
    }

    /**
     * A null error shows nothing; a non-null error's message is passed straight to ToastUtils with
     * no fallback text.
     */
    public void handleError(VolleyError error) {
        if (error != null) {
            ToastUtils.show(BaseFragmentActvity.this, error.getMessage());
        }
    }

    /**
     * 关闭弹出框
     */
    public void dialogDismiss() {
        // Does nothing when no progress dialog was recorded or the recorded one is already closed.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
    /**
     * Holds the latest user-info request started from dispatchTouchEvent; each new touch-down
     * replaces it.
     */
    private OExRequest<JSONObject> userInfo;

    /**
     * Empty by default; subclasses override it to handle clicks on views that use this activity as
     * their listener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent touchevent) {
        // Runs on every touch-down before normal dispatch. With no connection Common.Dialog is
        // shown; otherwise a user-info request is sent with the stored cookie. The touch is passed
        // to super in both cases, so these checks never block input.
        if (touchevent.getAction() == MotionEvent.ACTION_DOWN) {
            if (!Common.isConnect(BaseFragmentActvity.this)) {
                Common.Dialog(BaseFragmentActvity.this);
            } else {
                HttpHandlerListener<JSONObject> httpHandlerListener = new HttpHandlerListener<JSONObject>(
                        JSONObject.class) {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response == null) {
                                String islogin = response.get("data")
                                        .toString();
                                if (islogin == null) {
                                    Intent intent = new Intent(
                                            BaseFragmentActvity.this,
                                            LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors fall back to HttpHandlerListener's default handling.
                        super.onErrorResponse(error);
                    }
                };
                userInfo = UserService.getUserInfo(CodeCookieHttp.COOKIE,
                        httpHandlerListener);
            }
        }
        return super.dispatchTouchEvent(touchevent);
    }
}
