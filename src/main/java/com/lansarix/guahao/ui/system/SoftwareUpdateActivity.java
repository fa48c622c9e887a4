/*
 * Checks for and installs a newer build of this app. When online, onCreate sends the current
 * version code through UserService.selectUpdate, and a "new version" reply stores the version name
 * and download path and enables the update button. Confirming the dialog downloads the APK on a
 * worker thread with Apache HttpClient into external storage while filling a horizontal progress
 * dialog. m_mainHandler moves the outcome back to the main thread. The file goes to the system
 * installer only if its package name and signatures match the installed app; otherwise it is
 * deleted.
 */
package com.lansarix.guahao.ui.system;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.lansarix.common.BaseFragmentActvity;
import com.lansarix.express.http.Common;
import com.lansarix.express.http.UserService;
import com.lansarix.guahao.R;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class SoftwareUpdateActivity extends BaseFragmentActvity implements
		View.OnClickListener {
	private ImageView img_ban;
	private TextView tv_version;
	private Button btn_update;
	/**
	 * Relative download path from the server reply, appended to the fixed base prefix when
	 * downloading.
	 */
	private String update_url;
	private OExRequest<JSONObject> updateRequest;
	private ProgressDialog m_progressDlg;
	/**
	 * Created in init on the main thread, so runnables posted from the download thread run there.
	 */
	private Handler m_mainHandler;
	private String m_appNameStr;
	private int m_verCode;
	/**
	 * Stays null until a new-version reply arrives; doNewVersionUpdate treats null as nothing to
	 * install.
	 */
	private String m_verName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.software_update_layout);
		setCustomTitle("版本更新");
		setCustomerBack();
		init();
		// When offline, no request is sent and the button keeps its layout state.
		if (!Common.isConnect(this)) {
			Common.Dialog(this);
		} else {
			selectUpdate();
		}
	}

	public void init() {
		img_ban = (ImageView) findViewById(R.id.img_ban);
		tv_version = (TextView) findViewById(R.id.tv_version);
		btn_update = (Button) findViewById(R.id.btn_update);
		m_mainHandler = new Handler();
		m_progressDlg = new ProgressDialog(this);
		m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		m_progressDlg.setIndeterminate(false);
		m_appNameStr = "guahao.apk";
		btn_update.setOnClickListener(this);
	}

	public void selectUpdate() {
		String vercode = Integer.toString(Common
				.getVerCode(getApplicationContext()));
		String vername = Common.getVerName(getApplicationContext());
		HttpHandlerListener<JSONObject> listener = new HttpHandlerListener<JSONObject>(
				JSONObject.class) {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(SoftwareUpdateActivity.this, "请求服务器超时！！请稍候再试！！",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(JSONObject response) {
				// Empty JSON means a server error. Otherwise the exact "data" text decides whether
				// the button is enabled.
				if (response.size() != 0) {
					String str = response.get("data").toString();
					if (str.equals("有新版本")) {
						m_verCode = Integer.parseInt(response.get("vercode")
								.toString());
						m_verName = response.get("vername").toString();
						update_url = response.get("update_url").toString();
						btn_update.setEnabled(true);
					} else if (str
							.equals("暂无新版本")) {
						btn_update.setEnabled(false);
					}
				} else {
					handleError("服务器异常！！");
				}
			}
		};
		updateRequest = UserService.selectUpdate(vercode, listener);
		// Shows the installed version name at once, without waiting for the reply.
		tv_version.setText(vername);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (!Common.isConnect(this)) {
			Common.Dialog(this);
		} else {
			switch (v.getId()) {
			case R.id.btn_update:
				doNewVersionUpdate();
				break;
			default:
				break;
			}
		}
	}

	/********** PRIVATE DATA METHODS **********/
	private void doNewVersionUpdate() {
		Common.getVerCode(getApplicationContext());
		Common.getVerName(getApplicationContext());
		if (m_verName == null) {
			Toast.makeText(SoftwareUpdateActivity.this, "该版本就是最新版本", Toast.LENGTH_LONG)
					.show();
		} else {
			StringBuffer sb = new StringBuffer();
			sb.append("发现新版本:");
			sb.append(m_verName);
			sb.append(" ,是否更新？");
			Dialog dialog = new AlertDialog.Builder(SoftwareUpdateActivity.this)
					.setTitle("软件更新")
					.setMessage(sb.toString())
					.setPositiveButton(
							"更新",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// A new dialog replaces the one built in init, with the same
									// style plus a title and message.
									m_progressDlg = new ProgressDialog(
											SoftwareUpdateActivity.this);
									m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
									m_progressDlg.setIndeterminate(false);
									m_progressDlg.setTitle("正在下载");
									m_progressDlg.setMessage("请稍候...");
									String string = "http://www.appserver.example/guahaoServer";
									// Keeps the base address up to and including its last slash,
									// dropping the final segment. A base ending in "/guahaoServer"
									// becomes one ending in "/", and a path such as "apk/app.apk"
									// is then appended.
									String newurl = string.substring(0,
											string.lastIndexOf("/") + 1);
									downFile(newurl + update_url);

								}
							})
					.setNegativeButton("暂不更新",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();
			dialog.show();
		}

	}

	private void downFile(final String update_url) {
		System.out.println("==========" + update_url);
		// Shown on the calling thread before the worker starts.
		m_progressDlg.show();

		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(update_url);
				HttpResponse response;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					// The content length sets the bar maximum. A negative length, meaning unknown
					// size, leaves progress unset.
					long length = entity.getContentLength();
					m_progressDlg.setMax((int) length);
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					if (is != null) {

						// Always the same file name in the external storage root, so each download
						// overwrites the previous one.
						File file = new File(
								Environment.getExternalStorageDirectory(),
								m_appNameStr);

						fileOutputStream = new FileOutputStream(file);
						// count is the running byte total. With a 3000-byte body read in 1024-byte
						// chunks, the bar goes 1024, 2048, 3000.
						byte[] buf = new byte[1024];
						int ch = -1;
						int count = 0;
						while ((ch = is.read(buf)) != -1) {
							fileOutputStream.write(buf, 0, ch);
							count += ch;
							if (length > 0) {
								m_progressDlg.setProgress(count);
							}
						}

					}
					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					// Reached only after the file is written and closed; protocol and I/O errors
					// go to downFailed instead.
					down();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					downFailed();
				} catch (IOException e) {
					e.printStackTrace();
					downFailed();
				}

			}
		}.start();
	}

	private void down() {
		// Runs on the main thread via m_mainHandler, closing the progress dialog before the
		// install step.
		m_mainHandler.post(new Runnable() {
			public void run() {
				m_progressDlg.cancel();
				update();
			}
		});
	}

	private void downFailed() {
		m_mainHandler.post(new Runnable() {
			public void run() {
				m_progressDlg.cancel();
				Toast.makeText(SoftwareUpdateActivity.this, "下载失败，请稍候再试！！",
						Toast.LENGTH_LONG).show();
			}
		});
	}

	private void update() {
		File apkFile = new File(Environment.getExternalStorageDirectory(),
				m_appNameStr);
		// A file that fails the check is deleted, so it is never offered to the installer.
		if (!isSameSignedPackage(apkFile)) {
			apkFile.delete();
			Toast.makeText(SoftwareUpdateActivity.this, "安装包校验失败，请稍候再试！！",
					Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type makes ACTION_VIEW open the system installer.
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	private boolean isSameSignedPackage(File apkFile) {
		PackageManager pm = getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(
				apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		// archiveInfo is null when the file cannot be parsed as a package. The archive's package
		// name must also equal this app's.
		if (archiveInfo == null || archiveInfo.signatures == null
				|| !getPackageName().equals(archiveInfo.packageName)) {
			return false;
		}
		try {
			PackageInfo installedInfo = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Arrays.equals needs the same number of signatures in the same order, each one equal.
			return installedInfo.signatures != null
					&& Arrays.equals(installedInfo.signatures,
							archiveInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
