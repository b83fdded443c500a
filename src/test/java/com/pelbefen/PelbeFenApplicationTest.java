/*
 * Runs the application and its activity list under Robolectric, driving BaseActivity instances
 * through their lifecycle and checking the top activity, the context fallback, the exit flag and
 * the foreground flag.
 */
package com.pelbefen;

import static com.pelbefen.PelbeFenApplication.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelbefen.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PelbeFenApplicationTest {

	private static ActivityController<BaseActivity> open() {
		return Robolectric.buildActivity(BaseActivity.class).setup();
	}

	@Test
	public void start() {
		assertSame(RuntimeEnvironment.getApplication(), getQuadApplication());
		boolean[] ran = {false};
		getApplicationHandler().post(() -> ran[0] = true);
		// Posted work runs only when the main looper is idled, so the flag is checked after
		// idling.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ran[0]);
	}

	@Test
	public void screenList() {
		PelbeFenApplication app = getQuadApplication();
		ActivityController<BaseActivity> a = open().pause();
		ActivityController<BaseActivity> b = open();
		assertSame(b.get(), app.getTopBaseActivity());
		assertSame(b.get(), getContext());
		b.pause();
		// Resuming a moves it back to the end of the list, making it the top although b was
		// created later.
		a.resume();
		assertSame(a.get(), app.getTopBaseActivity());
		b.stop().destroy();
		assertSame(a.get(), getContext());
		assertFalse(app.isExitApplication());
		a.pause().stop().destroy();
		assertTrue(app.isExitApplication());
		assertSame(app, getContext());
	}

	@Test
	public void foreground() {
		ActivityController<BaseActivity> a = open();
		assertTrue(isActive());
		a.pause();
		assertFalse(isActive());
		// After destroy the list is empty, so isActive finds no top activity and returns false.
		a.stop().destroy();
		assertFalse(isActive());
	}
}
