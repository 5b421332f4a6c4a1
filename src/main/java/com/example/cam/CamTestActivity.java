package com.example.cam;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.jalroro.ultrasoundscanner.R;

/**
 * Scan screen. Shows the back camera's preview for MenuScreen.time ms, then opens Result and
 * finishes. Without the camera permission or a camera the scan still runs, with no preview.
 */
public class CamTestActivity extends Activity implements SurfaceHolder.Callback {
	Camera camera;
	SurfaceHolder holder;
	Handler handler = new Handler();
	Runnable showResult = new Runnable() {
		public void run() {
			Intent i = new Intent(CamTestActivity.this, Result.class);
			startActivity(i);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camtest);
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar();
		}
		SurfaceView preview = findViewById(R.id.preview);
		preview.getHolder().addCallback(this);
		if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
		}
		handler.postDelayed(showResult, MenuScreen.time);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also comes after the permission request is answered.
		if (holder != null) {
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		releaseCamera();
	}

	@Override
	public void onBackPressed() {
		handler.removeCallbacks(showResult);
		super.onBackPressed();
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		holder = surfaceHolder;
		startPreview();
	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		holder = null;
		releaseCamera();
	}

	private void startPreview() {
		if (camera != null || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			// No back camera (open gives null) or it is in use: the scan goes on without a preview.
			releaseCamera();
		}
	}

	private void releaseCamera() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}
}
