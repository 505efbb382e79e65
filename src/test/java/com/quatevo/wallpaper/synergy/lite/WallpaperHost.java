package com.quatevo.wallpaper.synergy.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.quatevo.leengl.wallpaper.LeenWallpaperEngine;
import com.quatevo.leengl.wallpaper.QuadGroup;
import com.quatevo.leengl.wallpaper.WallpaperSurfaceView;
import com.quatevo.wallpaper.synergy.lite.effects.WaveEffect;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part for the SynergyService wallpaper under Robolectric: binds the service and
 * attaches an engine the way the system's wallpaper manager does, then hands it surface, visibility,
 * frame, offset and touch events. Runs with GlThreadStandIn and WallpaperManagerStandIn.
 */
final class WallpaperHost {
	final SynergyService service;
	final LeenWallpaperEngine engine;
	final WallpaperRenderer renderer;
	final WallpaperSurfaceView view;
	final GlThreadStandIn gl;

	WallpaperHost(int width, int height) {
		service = Robolectric.setupService(SynergyService.class);
		IWallpaperConnection connection = (IWallpaperConnection) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class[] {IWallpaperConnection.class},
				(proxy, method, args) -> method.getName().equals("asBinder") ? new Binder() : null);
		Object wrapper = ReflectionHelpers.callConstructor(
				ReflectionHelpers.loadClass(getClass().getClassLoader(),
						"android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"),
				ClassParameter.from(WallpaperService.class, service),
				ClassParameter.from(WallpaperService.class, service),
				ClassParameter.from(IWallpaperConnection.class, connection),
				ClassParameter.from(IBinder.class, new Binder()),
				ClassParameter.from(int.class, WindowManager.LayoutParams.TYPE_WALLPAPER),
				ClassParameter.from(boolean.class, false),
				ClassParameter.from(int.class, width),
				ClassParameter.from(int.class, height),
				ClassParameter.from(Rect.class, new Rect()),
				ClassParameter.from(int.class, Display.DEFAULT_DISPLAY),
				ClassParameter.from(int.class, WallpaperManager.FLAG_SYSTEM),
				ClassParameter.from(android.app.WallpaperInfo.class, null));
		idle();
		engine = ReflectionHelpers.getField(wrapper, "mEngine");
		view = ReflectionHelpers.getField(engine, "glView");
		renderer = (WallpaperRenderer) view.getRenderer();
		gl = Shadow.extract(view);
		surface(true, width, height);
	}

	/** The host hides the wallpaper and destroys its surface, or creates, sizes and shows it. */
	void surface(boolean create, int width, int height) {
		if (!create)
			engine.onVisibilityChanged(false);
		SurfaceHolder holder = engine.getSurfaceHolder();
		ArrayList<SurfaceHolder.Callback> callbacks = ReflectionHelpers.getField(holder, "mCallbacks");
		for (SurfaceHolder.Callback callback : new ArrayList<>(callbacks)) {
			if (!create) {
				callback.surfaceDestroyed(holder);
				continue;
			}
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBX_8888, width, height);
		}
		if (create)
			engine.onVisibilityChanged(true);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws frames as the GL loop would, returning how many were drawn. */
	int frames(int count) {
		int drawn = 0;
		for (int i = 0; i < count; i++) {
			SystemClock.sleep(16);
			if (gl.drawFrame())
				drawn++;
		}
		return drawn;
	}

	/** Camera x of the last frame. */
	float cameraX() {
		return ReflectionHelpers.getField(renderer, "cameraX");
	}

	/** True when a wave of the scene's NearBackground is centred within 0.01 of (x, y). */
	boolean waveAt(float x, float y) {
		QuadGroup waves = ((ScannerScene) ReflectionHelpers.getField(renderer, "scene")).findEffect("NearBackground");
		float[] centers = ReflectionHelpers.getField(waves, "centers");
		for (int i = 0; i < ((WaveEffect) waves).getWaveCount(); i++) {
			if (Math.abs(centers[2 * i] - x) < 0.01f && Math.abs(centers[2 * i + 1] - y) < 0.01f)
				return true;
		}
		return false;
	}

	void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		engine.onTouchEvent(event);
		event.recycle();
	}

	/** A finger swipes left from x 900 to 300 in steps, a frame drawn before each or only time passing. */
	void swipe(int step, boolean drawing) {
		touch(MotionEvent.ACTION_DOWN, 900, 1000);
		for (int x = 900 - step; x >= 300; x -= step) {
			if (drawing)
				frames(1);
			else
				SystemClock.sleep(16);
			touch(MotionEvent.ACTION_MOVE, x, 1000);
		}
		touch(MotionEvent.ACTION_UP, 300, 1000);
		frames(40);
	}

	/** A finger down and up at one point, then the double-tap timeout passes. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
	}
}
