package brivador.textonvideo.animated.animatedtext;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.meltatia.androidbridge.SXAndroidBridge;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared test set-up: the media store stand-in and the SX bridge installed for this test's app. */
public final class TestSupport {
  private TestSupport() {}

  /**
   * This test's app with the SX library data installed (by the app's Application when the
   * manifest names it, else here).
   */
  public static Context installBridge() throws Exception {
    Context app = reset();
    if (!app.getClass().getName().equals("brivador.textonvideo.animated.animatedtext.VideoMessengerApplication")) {
      SXAndroidBridge.initLibrary(app, 0, true);
    }
    waitFor(() -> SXAndroidBridge.isInstalled);
    return app;
  }

  /**
   * A fresh media store. Statics outlive one test's Application, so the SX bridge's install state is set back,
   * before this test's looper runs the install that its Application may have started.
   */
  public static Context reset() throws Exception {
    FakeMediaStore.install();
    Field callbacks = SXAndroidBridge.class.getDeclaredField("installCallbacks");
    callbacks.setAccessible(true);
    callbacks.set(null, new ArrayList<>());
    SXAndroidBridge.isInstalled = false;
    return RuntimeEnvironment.getApplication();
  }

  /** A finger on the view: down at x,y, moving to toX,toY when that is elsewhere, then up. */
  public static void touch(View view, float x, float y, float toX, float toY) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; (toX != x || toY != y) && i <= 10; i++) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
          x + (toX - x) * i / 10, y + (toY - y) * i / 10, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, toX, toY, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds (threads post their results to it). */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
