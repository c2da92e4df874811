/*
 * Installs itself as the process-wide default uncaught exception handler and keeps the one it
 * replaces. On a crash it prints the stack trace, calls BaseApplication's exit and builds a text
 * report. Only if that step fails, or the throwable is null, does it pass the crash to the
 * previous handler. It then kills the process. A volatile flag limits handling to the first crash,
 * and init must run before crashes are routed here.
 */
package com.raldaren.emilibrary.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.raldaren.emilibrary.base.BaseApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	private static AppUncaughtExceptionHandler sAppUncaughtExceptionHandler;
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	private volatile boolean crashing;
	private Context applicationContext;

	/**
	 * Lazily creates the one shared instance; both null checks run while holding the class lock,
	 * so it is created at most once.
	 */
	public static AppUncaughtExceptionHandler getInstance() {
		synchronized (AppUncaughtExceptionHandler.class) {
			if (sAppUncaughtExceptionHandler == null) {
				synchronized (AppUncaughtExceptionHandler.class) {
					if (sAppUncaughtExceptionHandler == null) {
						sAppUncaughtExceptionHandler = new AppUncaughtExceptionHandler();
					}
				}
			}
			return sAppUncaughtExceptionHandler;
		}
	}

	/**
	 * Stores the application context, clears the crash flag and keeps the previous default handler
	 * so it can be chained.
	 */
	public void init(Context context) {
		applicationContext = context.getApplicationContext();
		crashing = false;
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Any later exception, from another thread or from the handling itself, is ignored because
		// the process is about to be killed.
		if (crashing) {
			return;
		}
		crashing = true;

		ex.printStackTrace();
		// The previous handler gets the crash only when exit or report building did not complete.
		if (!handlelException(ex) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
		byebye();
	}

	/**
	 * Kills this process by its pid, then System.exit(0) ends the VM if execution continues.
	 */
	private void byebye() {
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * A null throwable gives false; any Exception from exit or report building is swallowed and
	 * also gives false.
	 */
	private boolean handlelException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		try {
			BaseApplication.getInstance().exit();
			getCrashReport(ex);
			return true;
		} catch (Exception e) {

		}
		return false;
	}

	private String getApplicationName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		String applicationName;
		try {
			applicationName = (String) packageManager.getApplicationLabel(
					packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0));
		} catch (PackageManager.NameNotFoundException e) {
			// fall back to the last segment of the package name
			String[] apks = context.getPackageName().split("\\.");
			// For example "com.raldaren.emilibrary" gives "emilibrary".
			applicationName = apks[apks.length - 1];
		}
		return applicationName;
	}

	private String getCrashReport(Throwable ex) {
		String strReport = "";
		StringBuffer sb = new StringBuffer();
		// Without package info the report stays "". Otherwise it lists versionName_versionCode, OS
		// release_SDK level, vendor, model, the exception text and one line per stack frame.
		PackageInfo localPackageInfo = BaseApplication.getInstance().getLocalPackageInfo();
		if (localPackageInfo != null) {
			if (ex != null) {
				sb.append("App Version：" + localPackageInfo.versionName);
				sb.append("_" + localPackageInfo.versionCode + '\n');
				sb.append("OS Version：" + android.os.Build.VERSION.RELEASE);
				sb.append("_");
				sb.append(android.os.Build.VERSION.SDK_INT + "\n");
				sb.append("Vendor: " + android.os.Build.MANUFACTURER + '\n');
				sb.append("Model: " + android.os.Build.MODEL + '\n');

				// Falls back from the localized message to the message to toString, so a
				// message-less exception is still named by its class.
				String excpTag = ex.getLocalizedMessage();
				if (TextUtils.isEmpty(excpTag)) {
					excpTag = ex.getMessage();
				}
				if (TextUtils.isEmpty(excpTag)) {
					excpTag = ex.toString();
				}
				sb.append("Exception: " + excpTag + '\n');
				StackTraceElement[] elements = ex.getStackTrace();
				if (elements != null) {
					for (int i = 0; i < elements.length; i++) {
						sb.append(elements[i].toString() + '\n');
					}
				}

			} else {
				sb.append("no exception. Throwable is null\n");
			}
			strReport = sb.toString();
		}
		return strReport;
	}

	private DateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

}
