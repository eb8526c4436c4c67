package app.ui.legacy;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.l_2;

import app.effects.ActionClickListener;
import app.effects.BackgroundDownloadCallback;
import app.effects.BackgroundsFragment;
import app.effects.DownloadCallbacks;
import app.effects.DownloadProgressCallback;
import app.effects.NewEffectsFragment;
import app.effects.RetryDownloadCallback;
import app.effects.SpecialEffectsFragment;
import app.effects.SuggestedFragment;
import app.effects.TrendingFragment;
import app.effects.ZipDownloadCallback;
import app.editor2.ExportTask;
import app.resource.CacheReply;
import app.resource.CachedLoader;
import app.resource.ResultDelivery;
import app.template.ElementLoadCallback;
import app.ui.callbacks.PythonResultListener;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerShareActivity;

import com.skydoves.progressview.ProgressView;

import effects.EffectAdapter;

import future.ResultFuture;

import json.JsonDecoder;

import legend.listeners.ExportCallbacks;

import model.EffectItem;

import java.io.File;
import java.util.List;

/**
 * Small callbacks created as {@code new DelayedAction(kind, target, arg)} and handed to a handler,
 * executor or thread; {@link #run()} does the step of the given kind for its target.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DelayedAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                // The delegate's future completed: retry when the constraints became unmet
                // meanwhile, else take the delegate's result.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                synchronized (worker.o) {
                    if (worker.p) {
                        worker.q.i(new l_2());
                    } else if (this.arg instanceof ResultFuture) {
                        worker.q.setFuture((ResultFuture) this.arg);
                    }
                }
                return;
            }
            // 12 to 16: a template zip (arg) was downloaded and unpacked into its category
            // folder: the zip is deleted, the item is read again from its config.json, the
            // progress dialog closes and the preview opens.
            case 12: {
                ActionClickListener l = ((BackgroundDownloadCallback) this.target).clickListener;
                EffectItem item = (EffectItem) l.data;
                new File((String) this.arg).delete();
                BackgroundsFragment.reloadItem(l.position, item.category, item.folderName);
                downloaded(l, BackgroundsFragment.effectList);
                return;
            }
            case 13: {
                ActionClickListener l = ((RetryDownloadCallback) this.target).clickListener;
                EffectItem item = (EffectItem) l.data;
                new File((String) this.arg).delete();
                NewEffectsFragment.loadEffect(l.position, item.category, item.folderName);
                downloaded(l, NewEffectsFragment.effectList);
                return;
            }
            case 14: {
                ActionClickListener l = ((DownloadProgressCallback) this.target).task;
                EffectItem item = (EffectItem) l.data;
                new File((String) this.arg).delete();
                SpecialEffectsFragment.loadEffect(l.position, item.category, item.folderName);
                downloaded(l, SpecialEffectsFragment.effectList);
                return;
            }
            case 15: {
                ActionClickListener l = ((ZipDownloadCallback) this.target).task;
                EffectItem item = (EffectItem) l.data;
                new File((String) this.arg).delete();
                SuggestedFragment.refreshItem(l.position, item.category, item.folderName);
                downloaded(l, SuggestedFragment.items);
                return;
            }
            case 16: {
                ActionClickListener l = ((DownloadCallbacks) this.target).fragment;
                EffectItem item = (EffectItem) l.data;
                new File((String) this.arg).delete();
                TrendingFragment.refreshItem(l.position, item.category, item.folderName);
                downloaded(l, TrendingFragment.items);
                return;
            }
            case 19: {
                // On the loader's executor: a cached copy is handed to the callback first, then
                // the loader fetches a fresh one (CacheReply stores it and delivers it).
                CachedLoader loader = (CachedLoader) this.target;
                String cached = loader.readCache();
                if (cached != null) {
                    new Handler(Looper.getMainLooper()).post(new ResultDelivery(this, cached, 0));
                }
                loader.load(new CacheReply(this));
                return;
            }
            case 22:
            case 23: {
                // On the main thread: the export progress moves the export dialog's bar.
                ExportTask task = (ExportTask) ((ElementLoadCallback) this.target).target;
                if (task.viewModel.listener != null) {
                    ((ProgressView) task.viewModel.listener.activity.exportDialog.progressView)
                            .setProgress((Integer) this.arg);
                }
                return;
            }
            case 24: {
                // The director's effect names (a JSON array) fill the share screen's effect list.
                TextVideoMessengerShareActivity activity = ((PythonResultListener) this.target).shareActivity;
                activity.mEffectAdapter.effectNames = (String[]) new JsonDecoder().decode(String[].class, (String) this.arg);
                activity.mEffectAdapter.notifyDataSetChanged();
                return;
            }
            case 25: {
                // The export failed: its message is shown.
                ExportCallbacks callbacks = (ExportCallbacks) this.target;
                Toast.makeText(callbacks.activity.hostActivity, (String) this.arg, Toast.LENGTH_SHORT).show();
                return;
            }
            case 29:
                // A pool thread of background priority running the given task.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.arg).run();
                return;
            default:
                return;
        }
    }

    private static void downloaded(ActionClickListener listener, List items) {
        EffectAdapter adapter = (EffectAdapter) listener.owner;
        if (adapter.loadingDialog != null) {
            adapter.loadingDialog.dismiss();
        }
        adapter.openPreview((EffectItem) items.get(listener.position));
    }
}
