/*
 * Holds one image load's settings, listeners and progress, and starts or cancels it. startLoad
 * derives a key from the cache path and registers the request under it in the dispatcher's shared
 * map. It then sets state 1, takes a sequence number and submits a LoadTask to the worker
 * executor, keeping the Future. cancelWith and release each post a runnable to the main-thread
 * executor unless state is 5. cancelWith also sets state 6, and its runnable calls onCancel,
 * clears the listeners and removes the map entry.
 */
package imageload;

import permissions.PermissionHelper;

import app.dispatch.Dispatcher;
import app.dispatch.LoadTask;
import app.dispatch.LoaderConfig;

import callbacks.CompleteListener;
import callbacks.ErrorListener;
import callbacks.ProgressListener;
import callbacks.StartListener;

import execution.ExecutorHub;

import text.StringBuilders;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoadRequest {
	public String cacheDir;
	public String tag;
	public CompleteListener target;
	public long startedAt;
	public StartListener listener;
	public String name;
	public Future future;
	public ProgressListener callback;
	public long timeout;
	public String suffix;
	/**
	 * Dispatcher map key set in startLoad; the main-thread cancel and finish tasks remove the
	 * entry by it.
	 */
	public int hashKey;
	/**
	 * Taken from the dispatcher's shared counter, so each started request gets the next number.
	 */
	public int sequence;
	public ErrorListener fallback;
	public int state;
	public int targetWidth;
	public int targetHeight;
	/* Listener slots the online pickers fill before start(); the download reports to the start() listener. */
	public StartListener startListener;
	public StartListener permissionHelper;
	public app.download.ErrorListener loadListener;
	public app.download.StartListener progressListener;

	/**
	 * Treats 0 as unset and stores 20000 once; the repeated check under the lock stops a thread
	 * from writing after another thread has already set it.
	 */
	public static int defaultTimeout() {
		LoaderConfig config = LoaderConfig.INSTANCE;
		if (config.timeoutMillis == 0) {
			synchronized (LoaderConfig.class) {
				if (config.timeoutMillis == 0) {
					config.timeoutMillis = 20000;
				}
			}
		}
		return config.timeoutMillis;
	}

	public final void cancelWith(PermissionHelper permissionHelper) {
		if (this.state == 5) {
			return;
		}
		this.state = 6;
		ExecutorHub.get().executors.mainThread.execute(new MainThreadTask(0, this, permissionHelper));
	}

	public final void release() {
		if (this.state == 5) {
			return;
		}
		ExecutorHub.get().executors.mainThread.execute(new CancelTask(this, 1));
	}

	public final void startLoad(ProgressListener progressListener) {
		this.callback = progressListener;
		StringBuilder pathBuilder = StringBuilders.create(this.cacheDir);
		String separator = File.separator;
		String path = pathBuilder.append(separator).append(this.name).append(separator).append(this.suffix).toString();
		try {
			// Each digest byte becomes two lowercase hex digits, padded with 0 below 16 (0x0A
			// gives "0a", -1 gives "ff"), and the String hash of the 32-character result is the
			// key.
			byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				int i = b & 255;
				if (i < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(i));
			}
			this.hashKey = sb.toString().hashCode();
			Dispatcher dispatcher = Dispatcher.getInstance();
			((Map) dispatcher.primary).put(this.hashKey, this);
			this.state = 1;
			this.sequence = ((AtomicInteger) dispatcher.secondary).incrementAndGet();
			this.future = ExecutorHub.get().executors.worker.submit(new LoadTask(this));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("NoSuchAlgorithmException", e);
		} catch (UnsupportedEncodingException e2) {
			throw new RuntimeException("UnsupportedEncodingException", e2);
		}
	}

	/** Starts the download; downloadListener hears its progress, finish or failure. */
	public final void start(ProgressListener downloadListener) {
		startLoad(downloadListener);
	}
}
