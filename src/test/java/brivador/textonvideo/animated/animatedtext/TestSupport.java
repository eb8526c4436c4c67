package brivador.textonvideo.animated.animatedtext;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.meltatia.androidbridge.SXAndroidBridge;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared test set-up: the media store stand-in and the SX bridge installed for this test's app. */
public final class TestSupport {
  private TestSupport() {}

  /**
   * The bridge keeps its install state in statics, which outlive one test's Application: they are
   * set back before installing the library data of this test's app.
   */
  public static Context installBridge() throws Exception {
    Context app = reset();
    Field callbacks = SXAndroidBridge.class.getDeclaredField("installCallbacks");
    callbacks.setAccessible(true);
    callbacks.set(null, new ArrayList<>());
    SXAndroidBridge.isInstalled = false;
    SXAndroidBridge.initLibrary(app, 0, true);
    waitFor(() -> SXAndroidBridge.isInstalled);
    return app;
  }

  /**
   * A fresh media store; and the FileProvider's cached roots, which hold the folders of an earlier
   * test's app, are dropped.
   */
  public static Context reset() throws Exception {
    FakeMediaStore.install();
    Field roots = FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((Map<?, ?>) roots.get(null)).clear();
    return RuntimeEnvironment.getApplication();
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
