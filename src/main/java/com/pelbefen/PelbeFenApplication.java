/*
 * Keeps a process-wide stack of live BaseActivity instances, newest last, with a static handler
 * and the application context stored in onCreate. Activities push, refresh (move to top) or pop
 * themselves, and getContext, getTopBaseActivity, isActive and isExitApplication all read that
 * stack.
 */
package com.pelbefen;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelbefen.base.BaseActivity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PelbeFenApplication extends Application {

	private static Handler mApplicationHandler = null;
	private static Object _lockObject = new Object();

	/**
	 * The wrapper synchronizes each single add, remove or get; steps that span several calls take
	 * _lockObject.
	 */
	private static List<BaseActivity> mBaseActivitys = Collections.synchronizedList(new LinkedList<BaseActivity>());
	private static Context mContext;

	public PelbeFenApplication() {
		if (mApplicationHandler == null) {
			mApplicationHandler = new Handler();
		}
	}

	public static Handler getApplicationHandler() {
		if (mApplicationHandler == null) {
			Looper.prepare();
			mApplicationHandler = new Handler();
			Looper.loop();
		}
		return mApplicationHandler;
	}

	
	public static PelbeFenApplication getQuadApplication() {
		return (PelbeFenApplication) mContext;
	}
	
	public static Context getContext() {
		// The last element is the top activity, the one in front. With no activities this falls
		// back to the application, which is null before onCreate.
		if (mBaseActivitys.size() > 0) {
			return mBaseActivitys.get(mBaseActivitys.size() - 1);
		}
		return mContext;
	}

	public void pushActivity(BaseActivity baseActivity) {
		mBaseActivitys.add(baseActivity);
	}

	/**
	 * 将acitivity替换到最顶的
	 * 
	 * @ 没有返回值
	 */
	public void refreshActivity(BaseActivity activity) {
		// Breaking right after remove stops the loop before it iterates the changed list.
		// Re-adding moves the activity to the top: [A,B,C] refreshed with A gives [B,C,A]; an
		// activity not in the list is simply appended.
		synchronized (_lockObject) {
			for (BaseActivity act : mBaseActivitys) {
				if (act == activity) {
					mBaseActivitys.remove(act);
					break;
				}
			}
			mBaseActivitys.add(activity);
		}
	}

	public void popActivity(BaseActivity baseActivity) {
		mBaseActivitys.remove(baseActivity);
	}

	public BaseActivity getTopBaseActivity() {
		synchronized (_lockObject) {
			BaseActivity activity = null;
			if (mBaseActivitys != null && mBaseActivitys.size() > 0) {
				activity = mBaseActivitys.get(mBaseActivitys.size() - 1);
			}
			return activity;
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
	}
	
	public static boolean isActive() {
		// getQuadApplication returns null until onCreate sets mContext, so this call fails before
		// then.
		BaseActivity baseActivity = getQuadApplication().getTopBaseActivity();
		if (baseActivity != null) {
			return baseActivity.getIsActive();
		} else {
			return false;
		}
	}
	
	public boolean isExitApplication() {
		// Becomes true once every pushed activity has been popped.
		if (mBaseActivitys.size() > 0) {
			return false;
		}
		return true;
	}
}
