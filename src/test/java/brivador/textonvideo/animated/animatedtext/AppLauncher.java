package brivador.textonvideo.animated.animatedtext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app under Robolectric, its host here. Starts the server stand-in, then the launcher (or
 * -Dactivity=class), lets the main looper run so that screens route on, then takes the steps of
 * -Dclicks=step,step,... one after another: a view id, id name or text is clicked (id@x:y taps it at a
 * point, id@x:y>x2:y2 drags), type=text types, back presses back on the top window. A started activity becomes the next
 * screen; one that finishes hands its result back to the screen before it. Each screen's view tree, with the
 * dialogs and popup windows that are up over it, is printed and saved as target/screen-N.png (-Dpng.dir=folder
 * for another folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = VideoMessengerApplication.class)
public class AppLauncher {
  private int shot;
  private final java.util.ArrayDeque<Activity> screens = new java.util.ArrayDeque<>();
  private final List<ServiceController<? extends android.app.Service>> services = new ArrayList<>();
  private Uri photo;

  @Test
  public void launch() throws Exception {
    String q = System.getProperty("qualifiers", "");
    if (!q.isEmpty()) RuntimeEnvironment.setQualifiers(q);
    LocalServer.ensureRunning();
    Application app = RuntimeEnvironment.getApplication();
    // The device's media store, holding one photo for the pickers and the gallery.
    FakeMediaStore.install();
    // The device's H.264 encoder (frames up to 1920x1200); here it passes each NV12 frame through as one sample.
    org.robolectric.shadows.ShadowMediaCodec.addEncoder("video/avc", new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(
        1920 * 1200 * 3 / 2, 1920 * 1200 * 3 / 2, (in, out) -> out.put(in)));
    java.io.File file = new java.io.File(app.getExternalFilesDir(null), "photo.jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      photo(out, 0xff3366cc);
    }
    photo = FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file.getPath());
    // A device's package manager gives the app its signing certificate; so does the host here.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
        new Signature[] {new Signature("00")};
    // The device has a camera.
    shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
    String name = System.getProperty("activity",
        "brivador.textonvideo.animated.animatedtext.ui.activities.TextSplashScreenActivity");
    Intent first = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
    // -Dextras=key=value,... : string extras ("true"/"false" become booleans) for -Dactivity.
    for (String kv : System.getProperty("extras", "").split(",")) {
      if (!kv.contains("=")) continue;
      String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
      if (v.equals("true") || v.equals("false")) first.putExtra(k, Boolean.parseBoolean(v));
      else first.putExtra(k, v);
    }
    Activity current = start(first);
    String clicks = System.getProperty("clicks", "");
    for (String id : clicks.split(",")) {
      if (id.trim().isEmpty()) continue;
      String key = id.trim();
      if (key.equals("back")) {
        // The back key goes to the top window: a dialog that is up (a cancelable one is cancelled), a
        // popup window (dismissed), else the screen.
        List<View> windows = windows(current);
        View top = windows.get(windows.size() - 1);
        android.app.Dialog dialog = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
          if (d.isShowing() && d.getWindow().getDecorView() == top) dialog = d;
        }
        System.out.println("back" + (dialog != null ? " (dialog)" : windows.size() > 1 ? " (popup window)" : ""));
        if (dialog != null) dialog.onBackPressed();
        else if (windows.size() > 1) {
          top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
          top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else current.onBackPressed();
        settle(current);
        current = next(current);
        show(current);
        continue;
      }
      if (key.startsWith("type=")) {
        // Text typed into the field that has the focus, else the first text field, of the dialog
        // that is up, else of the screen.
        android.app.Dialog up = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.Window window = up != null && up.isShowing() ? up.getWindow() : current.getWindow();
        View field = window.getCurrentFocus();
        if (!(field instanceof android.widget.EditText)) field = editText(window.getDecorView());
        System.out.println(field == null ? "type (no text field)" : key);
        if (field == null) break;
        ((TextView) field).setText(key.substring(5));
        run(1);
        show(current);
        continue;
      }
      // id@x:y taps the view at that point (view pixels), id@x:y>x2:y2 drags from one to the other.
      String at = key.contains("@") ? key.substring(key.indexOf('@') + 1) : null;
      if (at != null) key = key.substring(0, key.indexOf('@'));
      int viewId = key.matches("\\d+") ? Integer.parseInt(key)
          : current.getResources().getIdentifier(key, "id", current.getPackageName());
      // A view of the top window that holds it (a dialog or popup window that is up, else the screen's), by id or text.
      View v = null;
      List<View> windows = windows(current);
      for (int w = windows.size() - 1; v == null && w >= 0; w--) v = find(windows.get(w), viewId, key);
      android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
      if (v == null && popup != null && popup.getMenu().findItem(viewId) != null) {
        // An item of the popup menu that the last click opened, tapped as a user would.
        System.out.println("click menu item " + id);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(viewId));
        popup.dismiss();
      } else {
        System.out.println("click " + id + (v == null ? " (no such view)" : ""));
        if (v == null) break;
        if (at == null) v.performClick();
        else {
          String[] p = at.replace('>', ':').split(":");
          TestSupport.touch(v, Float.parseFloat(p[0]), Float.parseFloat(p[1]),
              Float.parseFloat(p[p.length - 2]), Float.parseFloat(p[p.length - 1]));
        }
      }
      settle(current);
      current = next(current);
      show(current);
    }
  }

  /** The screen that the last step started, or, when that one finished, the one that started it, with its result. */
  private Activity next(Activity current) throws Exception {
    Activity next = follow(current);
    while (next.isFinishing() && !screens.isEmpty()) {
      Activity previous = screens.pop();
      shadowOf(previous).receiveResult(next.getIntent(), shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
      run(1);
      next = follow(previous);
    }
    return next;
  }

  /** Lets a step's work run, answering as a device does: permissions, services, the media scanner, deletes. */
  private void settle(Activity current) throws Exception {
    grantRequestedPermissions(current);
    run(Long.getLong("wait", 4));
    finishLoads(current);
    runServices();
    // The media scanner: each scanned file gets its row in the media store.
    for (String path : org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths()) {
      Uri row = FakeMediaStore.scan(path);
      if (row != null) System.out.println("media scanner adds " + path + " as " + row);
    }
    org.robolectric.shadows.ShadowMediaScannerConnection.reset();
    // The system's delete confirmation, answered Allow: the rows of the request and their files go.
    org.robolectric.shadows.ShadowActivity.IntentSenderRequest req = shadowOf(current).getLastIntentSenderRequest();
    if (req != null && !FakeMediaStore.deleteRequest.isEmpty()) {
      System.out.println("allow delete " + FakeMediaStore.deleteRequest);
      FakeMediaStore.allowDelete();
      shadowOf(current).callOnActivityResult(req.requestCode, Activity.RESULT_OK, null);
      run(1);
    }
  }

  /** The URL that each WebView last finished loading. */
  private final java.util.Map<android.webkit.WebView, String> loaded = new java.util.WeakHashMap<>();

  /** A device's WebView finishes each page that it was given: its client gets onPageFinished once for it. */
  private void finishLoads(Activity a) throws Exception {
    List<View> views = new ArrayList<>(windows(a));
    for (int i = 0; i < views.size(); i++) {
      View v = views.get(i);
      for (int c = 0; v instanceof ViewGroup && c < ((ViewGroup) v).getChildCount(); c++) views.add(((ViewGroup) v).getChildAt(c));
      if (!(v instanceof android.webkit.WebView)) continue;
      android.webkit.WebView web = (android.webkit.WebView) v;
      String url = shadowOf(web).getLastLoadedUrl();
      if (url == null || url.equals(loaded.get(web)) || shadowOf(web).getWebViewClient() == null) continue;
      loaded.put(web, url);
      System.out.println("page finished " + url);
      shadowOf(web).getWebViewClient().onPageFinished(web, url);
      run(1);
    }
  }

  /** Answers a permission request as a user tapping Allow. */
  private static void grantRequestedPermissions(Activity a) {
    org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
    if (req == null || a.checkSelfPermission(req.requestedPermissions[0]) == 0) return;
    shadowOf(a.getApplication()).grantPermissions(req.requestedPermissions);
    a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[req.requestedPermissions.length]);
    System.out.println("granted " + java.util.Arrays.toString(req.requestedPermissions));
  }

  /** Builds the activity of the intent, runs it and follows the screens it starts on its own. */
  private Activity start(Intent intent) throws Exception {
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
    run(Long.getLong("wait", 4));
    finishLoads(c.get());
    Activity a = follow(c.get());
    if (a == c.get()) show(a);
    return a;
  }

  private Activity follow(Activity from) throws Exception {
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (next != null && next.getComponent() == null && pick(from, next)) return follow(from);
    if (next == null || next.getComponent() == null) return from;
    System.out.println("started " + next.getComponent().getClassName() + " " + next.getExtras());
    show(from);
    if (!from.isFinishing()) screens.push(from);
    return start(next);
  }

  /** The gallery and camera apps, as a user picks the media store's photo or takes one: RESULT_OK to the request. */
  private boolean pick(Activity from, Intent next) throws Exception {
    Intent asked = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
    if (Intent.ACTION_GET_CONTENT.equals(asked.getAction())) {
      System.out.println("gallery picks " + photo);
      shadowOf(from).receiveResult(next, Activity.RESULT_OK, new Intent().setData(photo));
    } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
      Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
      System.out.println("camera takes " + out);
      try (java.io.OutputStream o = from.getContentResolver().openOutputStream(out)) {
        photo(o, 0xff33aa55);
      }
      shadowOf(from).receiveResult(next, Activity.RESULT_OK, null);
    } else {
      return false;
    }
    run(1);
    return true;
  }

  /** A small photo, as the media store holds and the camera takes: its left half red, so that a crop shows which part it holds. */
  private static void photo(java.io.OutputStream out, int colour) {
    Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
    b.eraseColor(colour);
    for (int i = 0; i < 32 * 48; i++) b.setPixel(i % 32, i / 32, 0xFFFF0000);
    b.compress(Bitmap.CompressFormat.JPEG, 90, out);
  }

  /** Runs the services that the app started, as the system would, and destroys those that stopped themselves. */
  private void runServices() throws Exception {
    Intent i;
    while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      System.out.println("service " + i.getComponent().getClassName() + " " + i.getExtras());
      services.add(Robolectric.buildService(
          Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i).create().startCommand(0, 1));
      run(Long.getLong("wait", 4));
    }
    for (ServiceController<?> c : new ArrayList<>(services)) {
      if (shadowOf(c.get()).isStoppedBySelf() && services.remove(c)) {
        System.out.println("service " + c.get().getClass().getName() + " stopped itself");
        c.destroy();
      }
    }
  }

  /** Lets the main looper run for the given seconds of clock time, so replies from threads arrive. */
  static void run(long seconds) throws InterruptedException {
    for (int i = 0; i < seconds * 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }

  /** The screen's window, then the dialogs and popup windows that are up over it, the top one last. */
  private static List<View> windows(Activity a) {
    List<View> windows = new ArrayList<>();
    View root = a.getWindow().getDecorView();
    windows.add(root);
    for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
      Object token = ((WindowManager.LayoutParams) w.getLayoutParams()).token;
      if (w != root && w.getVisibility() == View.VISIBLE
          && (token == a.getWindow().getAttributes().token || token == root.getWindowToken())) {
        windows.add(w);
      }
    }
    return windows;
  }

  private void show(Activity a) throws Exception {
    List<View> windows = windows(a);
    View root = windows.get(0);
    System.out.println("screen " + a.getClass().getName());
    for (View w : windows) {
      if (w != root) System.out.println(" window " + ((WindowManager.LayoutParams) w.getLayoutParams()).getTitle());
      dump(w, "  ");
    }
    if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    for (View w : windows) {
      // Each window where the window manager puts it by its gravity and offsets.
      WindowManager.LayoutParams p = (WindowManager.LayoutParams) w.getLayoutParams();
      android.graphics.Rect at = new android.graphics.Rect();
      android.view.Gravity.apply(w == root ? 0 : p.gravity, w.getWidth(), w.getHeight(),
          new android.graphics.Rect(0, 0, bmp.getWidth(), bmp.getHeight()), p.x, p.y, at);
      canvas.save();
      canvas.translate(at.left, at.top);
      w.draw(canvas);
      compose(w, canvas);
      canvas.restore();
    }
    String png = System.getProperty("png.dir", "target") + "/screen-" + (shot++) + ".png";
    try (FileOutputStream out = new FileOutputStream(png)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("saved " + png + " " + bmp.getWidth() + "x" + bmp.getHeight());
  }

  /** What the app last posted on each SurfaceView's surface. */
  private final java.util.Map<SurfaceView, Bitmap> surfaces = new java.util.HashMap<>();

  /**
   * The system's part for a SurfaceView: it gets a surface (a bitmap) when it is first shown, and the
   * screen shows the last frame that the app posted on it at the view's place.
   */
  private void compose(View v, Canvas screen) throws Exception {
    if (v.getVisibility() != View.VISIBLE) return;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      compose(((ViewGroup) v).getChildAt(i), screen);
    }
    if (!(v instanceof SurfaceView) || v.getWidth() <= 0 || v.getHeight() <= 0) return;
    if (!surfaces.containsKey(v)) {
      Bitmap back = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
      Bitmap front = back.copy(Bitmap.Config.ARGB_8888, true);
      SurfaceHolder own = ((SurfaceView) v).getHolder();
      // The view's own holder, but a locked canvas draws on the surface and a post shows it.
      SurfaceHolder holder = (SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(
          SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class}, (p, m, args) -> {
            if (m.getName().equals("lockCanvas")) return new Canvas(back);
            if (!m.getName().equals("unlockCanvasAndPost")) return m.invoke(own, args);
            synchronized (front) {
              new Canvas(front).drawBitmap(back, 0, 0, null);
            }
            return null;
          });
      surfaces.put((SurfaceView) v, front);
      for (SurfaceHolder.Callback c : shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks()) {
        c.surfaceCreated(holder);
      }
      Thread.sleep(500); // the app's first frame
    }
    int[] at = new int[2];
    v.getLocationInWindow(at);
    Bitmap front = surfaces.get(v);
    synchronized (front) {
      screen.drawBitmap(front, at[0], at[1], null);
    }
  }

  private static View editText(View v) {
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = editText(((ViewGroup) v).getChildAt(i));
      if (found != null) return found;
    }
    return v instanceof android.widget.EditText && v.isShown() ? v : null;
  }

  private static View find(View v, int id, String text) {
    if ((id != 0 && v.getId() == id) || (v instanceof TextView && ((TextView) v).getText().toString().equals(text))) {
      return v;
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = find(((ViewGroup) v).getChildAt(i), id, text);
      if (found != null) return found;
    }
    return null;
  }

  static void dump(View v, String ind) {
    if (v.getVisibility() != View.VISIBLE) return;
    System.out.println(ind + v.getClass().getSimpleName() + (v.getId() > 0 ? " " + v.getId() : "")
        + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
  }
}
