/*
 * Keeps the application's activity list in step with the lifecycle: added on create, moved to the
 * top on each resume, removed on destroy, and marked active from resume to pause.
 */
package com.pelbefen.base;

import android.app.Activity;
import android.os.Bundle;

import com.pelbefen.PelbeFenApplication;

public class BaseActivity extends Activity {

	private boolean mIsActive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PelbeFenApplication.getQuadApplication().pushActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mIsActive = true;
		// Resuming an older instance makes it the top again.
		PelbeFenApplication.getQuadApplication().refreshActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mIsActive = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PelbeFenApplication.getQuadApplication().popActivity(this);
	}

	public boolean getIsActive() {
		return mIsActive;
	}
}
