/*
 * Runnable whose what code picks one of several unrelated main-thread jobs, with payload as the
 * object acted on and arg as its extra input. The codes cover cancelling a LoadRequest, detaching
 * end-icon text watchers, syncing a dropdown icon with its popup, showing placeholders and
 * drawables for image requests, raising errors and selecting an album from a cursor. Any code not
 * listed drains a BoundedDispatcher's queue. The casts follow the code, so a payload or arg of the
 * wrong type fails with ClassCastException.
 */
package imageload;

import endicon.ClearTextIconHelper;
import endicon.DropdownIconHelper;
import endicon.DropdownPopupWatcher;
import endicon.EndIconDetachHandler;
import endicon.PasswordIconHelper;

import util.Preconditions;

import coroutines.EmptyContext;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import albummodel.AlbumEntry;
import albums.AlbumDropdown;

import app.async.PathUtils;
import app.dispatch.Dispatcher;
import app.ui.legacy.DiskCache;
import app.ui.legacy.PopupList;

import com.zhihu.matisse.ui.MatisseActivity;

import dispatching.TaskDispatcher;

import fade.FadeDrawable;

import limited.BoundedDispatcher;

import callbacks.ProgressListener;

import image.loader.ImageLoader;
import image.loader.ImageRequest;

import java.util.Map;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import targets.ImageTarget;

public final class MainThreadTask implements Runnable {
	public final int what;
	public final Object payload;
	/**
	 * Not final, because the dispatcher loop replaces it with each next task it runs.
	 */
	public Object arg;

	public MainThreadTask(int what, Object payload, Object arg) {
		this.what = what;
		this.payload = payload;
		this.arg = arg;
	}

	@Override
	public final void run() {
		int i = 0;
		int type = this.what;
		Object obj = this.payload;
		switch (type) {
			case 0:
				// Same clean-up as the finish path in CancelTask, except that the callback hears
				// onCancel instead of onFinish.
				LoadRequest loadRequest = (LoadRequest) obj;
				ProgressListener progressListener = loadRequest.callback;
				if (progressListener != null) {
					progressListener.onCancel();
				}
				loadRequest.listener = null;
				loadRequest.callback = null;
				loadRequest.target = null;
				loadRequest.fallback = null;
				((Map) Dispatcher.getInstance().primary).remove(Integer.valueOf(loadRequest.hashKey));
				return;
			case 1:
				((EditText) this.arg).removeTextChangedListener(((ClearTextIconHelper) ((EndIconDetachHandler) obj).delegate).textWatcher);
				return;
			case 2:
				// The popup's showing state is copied to both the icon's checked state and the
				// helper's flag, so the two stay in step.
				boolean isPopupShowing = ((AutoCompleteTextView) this.arg).isPopupShowing();
				DropdownPopupWatcher popupWatcher = (DropdownPopupWatcher) obj;
				((DropdownIconHelper) popupWatcher.delegate).setIconChecked(isPopupShowing);
				((DropdownIconHelper) popupWatcher.delegate).popupShowing = isPopupShowing;
				return;
			case 3:
				((AutoCompleteTextView) this.arg).removeTextChangedListener(((DropdownIconHelper) ((EndIconDetachHandler) obj).delegate).textWatcher);
				return;
			case 4:
				((EditText) this.arg).removeTextChangedListener(((PasswordIconHelper) ((EndIconDetachHandler) obj).delegate).textWatcher);
				return;
			case 5:
				((ImageRequest) obj).getClass();
				return;
			case 6:
				ImageRequest imageRequest = (ImageRequest) obj;
				if (imageRequest.reuseTargetView) {
					imageRequest.view.setTag((String) this.arg);
				}
				ImageLoader imageLoader = ImageLoader.getInstance(imageRequest.context);
				imageLoader.getClass();
				View view = imageRequest.view;
				String str = imageRequest.url;
				long startTime = imageRequest.startTime;
				// Records which load now owns the view as url, underscore and start time; "a.png"
				// started at 1000 gives "a.png_1000".
				imageLoader.targetTags.put(view, str + "_" + startTime);
				boolean showLoading = imageRequest.showLoading;
				Context context = imageRequest.context;
				// A fresh cached copy skips the placeholder.
				boolean freshInCache = false;
				// Only requests that show loading can skip the placeholder. The cached file, named
				// by resourceId when it is positive and by url otherwise, must exist, and the url
				// must be flagged true in ImageLoaderPrefs.
				if (showLoading) {
					ImageLoader imageLoader2 = ImageLoader.getInstance(context);
					imageLoader2.getClass();
					DiskCache diskCache = ImageLoader.getInstance(imageRequest.context).diskCache;
					int resourceId = imageRequest.resourceId;
					if (diskCache.getFile(resourceId > 0 ? String.valueOf(resourceId) : imageRequest.url).exists() && imageLoader2.context.getSharedPreferences("ImageLoaderPrefs", 0).getBoolean(imageRequest.url, false)) {
						DiskCache urlCache = ImageLoader.getInstance(context).diskCache;
						String url = imageRequest.url;
						long maxAgeMillis = imageRequest.maxAgeMillis;
						urlCache.getClass();
						// A negative maxAgeMillis means no expiry; with 60000, a file modified
						// 30000 ms ago counts as fresh and one modified 90000 ms ago does not.
						freshInCache = maxAgeMillis < 0L || System.currentTimeMillis() - urlCache.getFile(resourceId > 0 ? String.valueOf(resourceId) : url).lastModified() < maxAgeMillis;
					}
				}
				if (!freshInCache) {
					Drawable drawable;
					// Cross-fade requests take the placeholder from the loader's error or normal
					// provider; other requests use a fixed drawable resource.
					if (imageRequest.useCrossFade) {
						boolean useErrorPlaceholder = imageRequest.useErrorPlaceholder;
						Context loaderContext = imageRequest.context;
						drawable = (useErrorPlaceholder ? ImageLoader.getInstance(loaderContext).errorProvider : ImageLoader.getInstance(loaderContext).placeholderProvider).obtain(context);
					} else {
						drawable = compat.ColorResolver.getDrawable(context, 2131230816);
					}
					imageRequest.target.showPlaceholder(drawable);
				}
				// Posting queues the follow-up on the view's UI thread, so it runs after this case
				// has returned.
				imageRequest.view.post(new com.akexorcist.roundcornerprogressbar.common.e_2(this, 7));
				return;
			case 7:
				// Codes 7 and 8 set the drawable as the image of an ImageView and as the
				// background of any other view; code 7 also moves the fade on.
				if (!(((ImageRequest) ((ImageTarget) obj).request).view instanceof ImageView)) {
					FadeDrawable fadeDrawable = (FadeDrawable) this.arg;
					((ImageRequest) ((ImageTarget) obj).request).view.setBackground(fadeDrawable);
				} else {
					((ImageView) ((ImageRequest) ((ImageTarget) obj).request).view).setImageDrawable((FadeDrawable) this.arg);
				}
				FadeDrawable shownDrawable = (FadeDrawable) this.arg;
				Context context2 = ((ImageRequest) ((ImageTarget) obj).request).context;
				shownDrawable.getClass();
				System.currentTimeMillis();
				shownDrawable.getClass();
				// Moves the drawable to fade state 2 and invalidates it so that it redraws in that
				// state.
				shownDrawable.fadeState = 2;
				shownDrawable.invalidateSelf();
				Drawable drawable2 = shownDrawable.wrapped;
				// A wrapped animated GIF is started only when the app's boolean resource flag is
				// true.
				if ((drawable2 instanceof pl.droidsonroids.gif.GifDrawable) && context2.getResources().getBoolean(2131034116)) {
					((pl.droidsonroids.gif.GifDrawable) drawable2).start();
					return;
				}
				return;
			case 8:
				if (!(((ImageRequest) ((ImageTarget) obj).request).view instanceof ImageView)) {
					Drawable drawable3 = (Drawable) this.arg;
					((ImageRequest) ((ImageTarget) obj).request).view.setBackground(drawable3);
				} else {
					((ImageView) ((ImageRequest) ((ImageTarget) obj).request).view).setImageDrawable((Drawable) this.arg);
				}
				return;
			case 9:
				PathUtils.fail(this.arg);
				throw null;
			// Codes 10 to 12 throw from run, so the failure reaches whatever executes this
			// runnable; code 11 wraps the exception passed in arg.
			case 10:
				throw new AssertionError("Unknown handler message received: " + ((Message) this.arg).what);
			case 11:
				throw new RuntimeException((Exception) this.arg);
			case 12:
				throw new AssertionError("Unhandled stats message." + ((Message) this.arg).what);
			case 13:
				// Moves the album cursor to the activity's saved selection and selects that row in
				// the dropdown and its popup list; it then builds and prepares the album from that
				// row and hands it to the activity.
				Cursor cursor = (Cursor) this.arg;
				MatisseActivity matisseActivity = (MatisseActivity) obj;
				cursor.moveToPosition(matisseActivity.b.selectedIndex);
				AlbumDropdown albumDropdown = matisseActivity.p;
				int selectedIndex = matisseActivity.b.selectedIndex;
				((PopupList) albumDropdown.popup).setSelection(selectedIndex);
				albumDropdown.selectAlbum(selectedIndex, matisseActivity);
				AlbumEntry album = AlbumEntry.fromCursor((Cursor) this.arg);
				album.prepare();
				matisseActivity.f(album);
				return;
			default:
				// Runs queued tasks; after 16 of them the rest is handed back to the parent dispatcher when it asks for it.
				BoundedDispatcher boundedDispatcher;
				TaskDispatcher parentDispatcher;
				// A Throwable from a task is reported with an empty context, so one failing task
				// does not stop the drain. i counts tasks fetched after the first one. At 16, and
				// on every fetch after that, this runnable is dispatched to the parent if the
				// parent needs a turn, with the fetched task still in arg; an empty queue ends the
				// loop.
				while (true) {
					try {
						((Runnable) this.arg).run();
					} catch (Throwable th) {
						Preconditions.handleException(EmptyContext.INSTANCE, th);
					}
					boundedDispatcher = (BoundedDispatcher) obj;
					AtomicIntegerFieldUpdater runningWorkers = BoundedDispatcher.RUNNING_WORKERS;
					Runnable nextTask = boundedDispatcher.nextTask();
					if (nextTask == null) {
						return;
					}
					this.arg = nextTask;
					i++;
					if (i < 16) {
						continue;
					}
					parentDispatcher = boundedDispatcher.parent;
					if (parentDispatcher.needsDispatch()) {
						break;
					}
				}
				parentDispatcher.dispatch(boundedDispatcher, this);
				return;
		}
	}

	public MainThreadTask(RuntimeException runtimeException) {
		this.what = 9;
		this.arg = null;
		this.payload = runtimeException;
	}
}
