/*
 * Runnable that acts on a LoadRequest according to its what code; code 0 reports completion
 * through the progress callback, drops the request's listener references and unregisters the
 * request from the dispatcher's shared map.
 */
package imageload;

import app.dispatch.Dispatcher;

import callbacks.CompleteListener;
import callbacks.ErrorListener;
import callbacks.ProgressListener;

import java.util.Map;

public final class CancelTask implements Runnable {
	public final int what;
	public final LoadRequest target;

	public CancelTask(LoadRequest target, int i) {
		this.what = i;
		this.target = target;
	}

	@Override
	public final void run() {
		LoadRequest loadRequest = this.target;
		switch (this.what) {
			case 0:
				ProgressListener progressListener = loadRequest.callback;
				if (progressListener != null) {
					progressListener.onFinish();
				}
				loadRequest.listener = null;
				loadRequest.callback = null;
				loadRequest.target = null;
				loadRequest.fallback = null;
				((Map) Dispatcher.getInstance().primary).remove(Integer.valueOf(loadRequest.hashKey));
				return;
			case 1:
				CompleteListener completeListener = loadRequest.target;
				return;
			default:
				ErrorListener errorListener = loadRequest.fallback;
				return;
		}
	}
}
