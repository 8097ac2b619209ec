/*
 * Shows a full-screen splash layout, then after a fixed delay on a background thread opens
 * CQActivity and finishes itself, unless the splash has already been closed.
 */
package com.peldebex.androidgames.carquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class SplashActivity extends Activity {

	private static String TAG = "SplashActivity";
	
	/**
	 * Delay in seconds, converted to milliseconds for Thread.sleep.
	 */
	private static long splashDelaySeconds = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature can no longer be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.splash);

		SplashThread splashThread = new SplashThread();
		splashThread.start();
		
	}
	
	private class SplashThread extends Thread {

		@Override
		public void run() {

			try {
				Thread.sleep(SplashActivity.splashDelaySeconds * 1000);

			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}

			// A splash that was left or replaced (a rotation) meanwhile opens nothing
			if (isFinishing() || isDestroyed()) {
				return;
			}

			Intent intent = new Intent(SplashActivity.this, CQActivity.class);
			startActivity(intent);
			// Removes the splash, so Back from CQActivity does not return to it.
			finish();

		}

	}
	
}
