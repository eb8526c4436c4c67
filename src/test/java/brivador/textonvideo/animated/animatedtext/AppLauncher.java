package brivador.textonvideo.animated.animatedtext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app under Robolectric, its host here. Starts the server stand-in, then the launcher (or
 * -Dactivity=class), lets the main looper run so that screens route on, then takes the steps of
 * -Dclicks=step,step,... one after another: a view id, id name or text is clicked (id@x:y taps it at a
 * point, id@x:y>x2:y2 drags), type=text types, back presses back. A started activity becomes the next
 * screen; one that finishes hands its result back to the screen before it. Each screen's view tree is
 * printed and saved as target/screen-N.png (-Dpng.dir=folder for another folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = VideoMessengerApplication.class)
public class AppLauncher {
  private int shot;
  private final java.util.ArrayDeque<Activity> screens = new java.util.ArrayDeque<>();

  @Test
  public void launch() throws Exception {
    String q = System.getProperty("qualifiers", "");
    if (!q.isEmpty()) RuntimeEnvironment.setQualifiers(q);
    LocalServer.ensureRunning();
    Application app = RuntimeEnvironment.getApplication();
    // The device's media store, holding one photo for the pickers.
    FakeMediaStore.install();
    java.io.File photo = new java.io.File(app.getExternalFilesDir(null), "photo.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      // Left half red, right half blue, so that a crop shows which part it holds.
      Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
      bmp.eraseColor(0xFF0000FF);
      for (int i = 0; i < 32 * 48; i++) bmp.setPixel(i % 32, i / 32, 0xFFFF0000);
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    FakeMediaStore.add(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo.getPath());
    // A device's package manager gives the app its signing certificate; so does the host here.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
        new Signature[] {new Signature("00")};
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
        // The back key.
        System.out.println("back");
        current.onBackPressed();
        run(Long.getLong("wait", 4));
        current = next(current);
        show(current);
        continue;
      }
      if (key.startsWith("type=")) {
        // Text typed into the field that has the focus, else the screen's first text field.
        System.out.println(key);
        View field = current.getCurrentFocus();
        ((TextView) (field instanceof android.widget.EditText ? field : editText(current.getWindow().getDecorView())))
            .setText(key.substring(5));
        run(1);
        show(current);
        continue;
      }
      // id@x:y taps the view at that point (view pixels), id@x:y>x2:y2 drags from one to the other.
      String at = key.contains("@") ? key.substring(key.indexOf('@') + 1) : null;
      if (at != null) key = key.substring(0, key.indexOf('@'));
      int viewId = key.matches("\\d+") ? Integer.parseInt(key)
          : current.getResources().getIdentifier(key, "id", current.getPackageName());
      View v = current.findViewById(viewId);
      android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      if (v == null && dialog != null && dialog.isShowing()) {
        // A view of the dialog that is up, by id or by its text.
        v = find(dialog.getWindow().getDecorView(), viewId, key);
      }
      if (v == null) v = find(current.getWindow().getDecorView(), 0, key);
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
      grantRequestedPermissions(current);
      run(Long.getLong("wait", 4));
      runServices();
      current = next(current);
      show(current);
    }
  }

  /** The screen that the last step started, or, when it finished, the one that started it, with its result. */
  private Activity next(Activity current) throws Exception {
    Activity next = follow(current);
    if (next != current || !current.isFinishing() || screens.isEmpty()) return next;
    Activity previous = screens.pop();
    shadowOf(previous).receiveResult(current.getIntent(), shadowOf(current).getResultCode(),
        shadowOf(current).getResultIntent());
    run(1);
    return follow(previous);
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
    Activity a = follow(c.get());
    if (a == c.get()) show(a);
    return a;
  }

  private Activity follow(Activity from) throws Exception {
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (next == null || next.getComponent() == null) return from;
    System.out.println("started " + next.getComponent().getClassName() + " " + next.getExtras());
    show(from);
    if (!from.isFinishing()) screens.push(from);
    return start(next);
  }

  /** Runs the services that the app started, as the system would. */
  private static void runServices() throws Exception {
    Intent i;
    while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      System.out.println("service " + i.getComponent().getClassName());
      Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i)
          .create().startCommand(0, 1);
      run(Long.getLong("wait", 4));
    }
  }

  /** Lets the main looper run for the given seconds of clock time, so replies from threads arrive. */
  static void run(long seconds) throws InterruptedException {
    for (int i = 0; i < seconds * 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }

  private void show(Activity a) throws Exception {
    View root = a.getWindow().getDecorView();
    System.out.println("screen " + a.getClass().getName());
    dump(root, "  ");
    if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    String png = System.getProperty("png.dir", "target") + "/screen-" + (shot++) + ".png";
    try (FileOutputStream out = new FileOutputStream(png)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("saved " + png + " " + bmp.getWidth() + "x" + bmp.getHeight());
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
