/*
 * Sets up the application process. On creation it starts ACRA crash reporting with a sender that
 * also prints each report, stores itself in a static field, and initialises the Volley wrapper
 * with a cache name. Static accessors then expose that instance, its resources and a user id
 * shared across screens.
 */
package com.lansarix.guahao;

import android.app.Application;
import android.content.res.Resources;

import com.lansarix.comn.crash.QEmailReportSender;
import com.lansarix.volley.ex.OExVolley;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSenderException;

/**
 * 全局 设置
 * 
 * 
 */
@ReportsCrashes(formKey = "", 
				customReportContent = { ReportField.USER_CRASH_DATE, ReportField.ANDROID_VERSION, ReportField.APP_VERSION_NAME, ReportField.APP_VERSION_CODE, ReportField.PHONE_MODEL, ReportField.BRAND, ReportField.PRODUCT, ReportField.CUSTOM_DATA, ReportField.DISPLAY, ReportField.STACK_TRACE }, 
				mailTo = "crash-reports@mail.example",
				mode = ReportingInteractionMode.TOAST,
				resToastText = R.string.resToastText)
public class AppEpanel extends Application {
	public static final String EXPRESSLIST_JSON_PATH = "expresslist_json.txt";
	// Assigned in init. The static getters below dereference it, so calling them before onCreate
	// has run fails with a NullPointerException.
	private static AppEpanel mAppEpanel;

	// Starts as a fixed default and is replaced only through setUserId.
	private String userId = "DG00000001";

	@Override
	public void onCreate() {
		init();
		super.onCreate();
	}
	
	private void init() {
		ACRA.init(this);
		// The sender calls the base send first and then prints the whole report to standard
		// output.
		ACRA.getErrorReporter().setReportSender(new QEmailReportSender(){

			@Override
			public void send(CrashReportData errorContent)
					throws ReportSenderException {
				super.send(errorContent);
				System.out.println(errorContent.toString());
			}
			
		});
		
		mAppEpanel = this;
		OExVolley.init(this,"epanel_cache");
		
	}
	
	public static String getAppUserId(){
		return mAppEpanel.userId;
	}
	
	public void setUserId(String userId){
		this.userId = userId;
	}

	public static AppEpanel getAppContext() {
		return mAppEpanel;
	}

	public static Resources getResource() {
		return mAppEpanel.getResources();
	}
}
