/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores a target
 * object and an integer selector, and run() switches on the selector, casts the target to the type
 * that case expects and performs that action. The actions include rebuilding a toolbar menu,
 * stepping an auto-scroll animation, checking a worker's constraints, preloading fonts and paging
 * online lists. A selector paired with a target of another type fails with a ClassCastException
 * when run. Selectors 7 and 9 delegate to the private helpers b() and c(), and c() uses a() to
 * read the invalidated table ids. Any selector without its own case falls to the progress-bar
 * default.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.A_2;
import androidx.lifecycle.H_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.X_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.k_2;
import androidx.work.l_2;
import androidx.work.o_2;

import app.ads2.AdManager;
import app.ads2.UiThreadTask;
import appbar.ToolbarController;
import app.async.PathUtils;
import concurrent.PendingResult;
import constraints.ConstraintsChecker;
import db.TableChangeTracker;
import db.TableObserverEntry;
import app.dispatch.Dispatcher;
import drag.DragTracker;
import drawable.StateDrawable;
import app.editor2.EditorUpdateTask;
import app.editor2.EditorViewModel;
import app.effects.BackgroundsFragment;
import app.effects.NewEffectsFragment;
import app.effects.SpecialEffectsFragment;
import app.effects.SuggestedFragment;
import app.effects.TrendingFragment;
import app.editor.FontLoader2;
import manager.WorkController;
import menu.ActionMenu;
import app.screens.FinishTask;
import scroll.AutoScroller;
import scroll.ListScroll;
import scroll.ScrollRamp;
import model.WorkEntry;
import sqlite.SQLiteDatabaseWrapper;
import task.ResultListener;
import task.ResultTask;
import task.TaskResult;
import app.template.ImageAsset;
import util.ShareUtils;
import view.ViewAnimationHelper;
import view.ViewPropertyHelper;
import app.ui.legacy.DelayedAction;
import widget.PopupListView;

import brivador.textonvideo.animated.animatedtext.VideoMessengerApplication;
import brivador.textonvideo.animated.animatedtext.services.TextExportService;
import brivador.textonvideo.animated.animatedtext.tutorial.AppIntroActivity;
import brivador.textonvideo.animated.animatedtext.tutorial.CopyDataActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;
import brivador.textonvideo.animated.animatedtext.ui.activities.Online_Gifs_Activity;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextSplashScreenActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextStartActivity;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;

/**
 * Runnable that performs one of several deferred actions on {@code o}, chosen by {@code b}.
 */
public final class d_2 implements Runnable {

    /**
     * Chooses which case of run() executes; it is fixed at construction and never changes.
     */
    public final int b;
    /**
     * Target of the action; its runtime type must match the type the selected case casts it to.
     */
    public final Object o;

    /**
     * Takes the target first and the selector second, the reverse of the field order above.
     */
    public d_2(Object o, int b) {
        this.b = b;
        this.o = o;
    }

    // Takes the pending value under the lock and hands it to the target.
    private void b() {
        Object obj;
        // The read and the reset to A_2.k happen in one synchronized block, so no other holder of
        // the lock can change f between them; i(obj) is then called outside the lock.
        synchronized (((A_2) o).a) {
            obj = ((A_2) o).f;
            ((A_2) o).f = A_2.k;
        }
        ((A_2) o).i(obj);
    }

    // Reads invalidated tables under the close lock, then notifies the observers.
    private void c() {
        Set invalidatedTables = null;
        // Holds the read side of the close lock for the whole check-and-read sequence, so a close
        // that takes the write side has to wait until the finally below releases it.
        Lock lock = ((TableChangeTracker) o).database.closeLock.readLock();
        try {
            lock.lock();
            // Returns without refreshing when initialization fails; the finally still releases the
            // lock.
            if (!((TableChangeTracker) o).ensureInitialized()) {
                return;
            }
            // Atomically clears the pending flag, so for each request only one run goes on to
            // refresh; if the flag was already false there is nothing to do.
            if (!((TableChangeTracker) o).pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // No refresh is done while a transaction is open on the writable database.
            if (((SQLiteDatabaseWrapper) ((TableChangeTracker) o).database.openHelper.getWritableDatabase()).database.inTransaction()) {
                return;
            }
            // With refreshInTransaction set, reading the log and running the cleanup statement
            // happen inside one transaction, so they commit together or not at all.
            if (((TableChangeTracker) o).database.refreshInTransaction) {
                SQLiteDatabaseWrapper writableDatabase = (SQLiteDatabaseWrapper) ((TableChangeTracker) o).database.openHelper.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    invalidatedTables = a();
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            } else {
                invalidatedTables = a();
            }
        } catch (IllegalStateException | SQLiteException e) {
            // A closed or failing database is logged rather than thrown; invalidatedTables stays
            // null, so the check below returns before any observer is called.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
        } finally {
            lock.unlock();
        }

        // Observers are notified only after the lock has been released, and only for a non-empty
        // set.
        if (invalidatedTables == null || invalidatedTables.isEmpty()) {
            return;
        }

        // Iterates under the observers monitor; the value of every entry receives the same set of
        // ids.
        synchronized (((TableChangeTracker) o).observers) {
            Iterator iterator = ((TableChangeTracker) o).observers.iterator();
            while (iterator.hasNext()) {
                ((TableObserverEntry) ((Map.Entry) iterator.next()).getValue()).notifyByTableInvalidStatus(invalidatedTables);
            }
        }
    }

    // Collects the ids of tables marked as invalidated in the modification log.
    public final HashSet a() {
        // Ids are collected as boxed Integers, so an id listed in several rows is kept only once.
        HashSet modifications = new HashSet();
        // Only rows flagged invalidated = 1 are read.
        Cursor query = ((TableChangeTracker) o).database.query(new Dispatcher("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));

        try {
            while (query.moveToNext()) {
                // Column 0 of each row is taken as the table id.
                modifications.add(query.getInt(0));
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            query.close();
        }

        // The cleanup statement runs only when at least one id was found, so no write happens when
        // nothing was invalidated.
        if (!modifications.isEmpty()) {
            ((TableChangeTracker) o).cleanupStatement.execute();
        }

        // Returns an empty set rather than null when no rows matched.
        return modifications;
    }

    @Override
    public final void run() {
        // Each case casts o to its own type and returns on its own; only case 0 ends with break.
        switch (this.b) {
            case 0:
                try {
                    // Calls access$001 on the g_2 target.
                    g_2.access$001((g_2) this.o);
                    break;

                } catch (IllegalStateException e) {
                    // Only the IllegalStateException with exactly this message is swallowed; any
                    // other message, or a null one, is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                }
            case 1: {
                ToolbarController controller = (ToolbarController) this.o;
                Window.Callback callback = controller.windowCallback;
                Menu menu = controller.getMenu();
                // actionMenu stays null when the menu is not an ActionMenu, and then the suspend
                // and resume calls are both skipped.
                ActionMenu actionMenu = null;
                if (menu instanceof ActionMenu) {
                    actionMenu = (ActionMenu) menu;
                }

                if (actionMenu != null) {
                    // Updates stay suspended while the menu is cleared and rebuilt.
                    actionMenu.suspendUpdates();
                }

                try {
                    menu.clear();
                    // Rebuilds panel 0; if the callback declines to create or prepare it, the menu
                    // is cleared again so no partly built items remain.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Resumed in finally, so updates are restored even if a callback throws.
                    if (actionMenu != null) {
                        actionMenu.resumeUpdates();
                    }

                }

                return;
            }
            case 2: {
                StateDrawable drawable = (StateDrawable) this.o;
                // Refreshes with true and then invalidates, so the drawable redraws with the
                // refreshed state.
                drawable.refresh(true);
                drawable.invalidateSelf();
                return;
            }

            // Clears the pending-runnable reference before refreshing drawable state, so the view
            // no longer records this runnable as pending.
            case 3:
                ((PopupListView) this.o).pendingRunnable = null;
                ((PopupListView) this.o).drawableStateChanged();
                return;

            case 4:
                ((Toolbar) this.o).v();
                return;

            case 5: {
                AutoScroller helper = (AutoScroller) this.o;
                // Once animating is false nothing is reposted, which is how the frame loop ends.
                if (!helper.animating) {
                    return;
                }

                // On the first frame after a start request the ramp restarts at the current
                // animation time, with stopTime -1 (not stopping), lastTime equal to the start
                // time and stopValue 0.5.
                if (helper.needsReset) {
                    helper.needsReset = false;
                    ScrollRamp startRamp = helper.ramp;
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    startRamp.startTime = currentAnimationTimeMillis;
                    startRamp.stopTime = -1L;
                    startRamp.lastTime = currentAnimationTimeMillis;
                    startRamp.stopValue = 0.5f;
                }

                ScrollRamp ramp = helper.ramp;
                // Ends when the ramp has a stop time and its ramp-down duration has passed, or
                // when shouldAnimate() reports false. For example, stopTime 1000 and
                // rampDownDuration 500 end the animation at any time after 1500.
                if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !helper.shouldAnimate()) {
                    helper.animating = false;
                    return;
                }

                // Once per request, the target view gets a single ACTION_CANCEL event (action 3)
                // stamped with the current uptime, and the event is recycled right after.
                if (helper.needsCancel) {
                    helper.needsCancel = false;
                    View target = helper.target;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    target.onTouchEvent(obtain);
                    obtain.recycle();
                }

                // A lastTime of 0 means the ramp was never started, and the throw below rejects
                // that case.
                if (ramp.lastTime != 0L) {
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float value = ramp.valueAt(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - ramp.lastTime;
                    ramp.lastTime = currentAnimationTimeMillis2;
                    // The factor 4v - 4v² is a parabola in the ramp value v: it is 0 at v = 0 and
                    // v = 1 and peaks at 1 when v = 0.5. For example, 16 ms elapsed, v 0.5 and
                    // delta 10 give 16 * 1 * 10 = 160 pixels.
                    int scrollDelta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.delta);
                    ListScroll.scrollBy(helper.listView, scrollDelta);
                    View targetView = helper.target;
                    WeakHashMap weakHashMap = ViewPropertyHelper.viewMap;
                    // Reposts this same runnable for the next animation frame, so scrolling
                    // continues frame by frame until one of the early returns above.
                    ViewAnimationHelper.postOnAnimation(targetView, this);
                    return;
                }

                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            case 6:
                ((DragTracker) this.o).setState(0);
                return;

            case 7:
                b();
                return;

            case 8: {
                H_2 owner = (H_2) this.o;
                // ON_PAUSE is dispatched only when o is 0, and p is set first to record that it
                // was sent.
                if (owner.o == 0) {
                    owner.p = true;
                    owner.s.handleLifecycleEvent(androidx.lifecycle.m_2.ON_PAUSE);
                }

                // ON_STOP needs b to be 0 and p to be set, either just above or by an earlier run;
                // q records that it was sent.
                if (owner.b == 0 && owner.p) {
                    owner.s.handleLifecycleEvent(androidx.lifecycle.m_2.ON_STOP);
                    owner.q = true;
                    return;
                }

                return;
            }
            case 9:
                c();
                return;

            case 10: {
                ViewPager viewPager = (ViewPager) this.o;
                // Resets the scroll state to 0 (idle) before repopulating the pages.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            }
            case 11: {
                ConstraintTrackingWorker target = (ConstraintTrackingWorker) this.o;
                // The delegate worker's class name comes from the input data; a missing or empty
                // name ends the work with k_2.
                String input = target.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(input)) {
                    o_2.v().u(ConstraintTrackingWorker.s, "No worker to delegate to.");
                    // Each early exit below sets a newly created k_2 on q and returns.
                    k_2 failure = new k_2();
                    target.q.i(failure);
                    return;
                } else {
                    // Creates the delegate through the worker factory from the application
                    // context, the class name and b; a null delegate also ends the work with k_2.
                    target.r = target.getWorkerFactory().a(target.getApplicationContext(), input, target.b);
                    if (target.r == null) {
                        o_2.v().t(ConstraintTrackingWorker.s, "No worker to delegate to.");
                        k_2 failure = new k_2();
                        target.q.i(failure);
                        return;
                    } else {
                        // Looks up this work's stored entry by its id; a missing entry ends with
                        // k_2 and, unlike the other exits, logs nothing.
                        WorkEntry preparedWork = WorkController.getInstance(target.getApplicationContext()).database.workEntryDao().getWorkEntry(target.getId().toString());
                        if (preparedWork == null) {
                            k_2 failure = new k_2();
                            target.q.i(failure);
                            return;
                        } else {
                            // The checker is given only this work's entry, so areAllMet answers
                            // for this id alone.
                            ConstraintsChecker tracker = new ConstraintsChecker(target.getApplicationContext(), target.getTaskExecutor(), target);
                            tracker.replace(Collections.singletonList(preparedWork));
                            // When constraints are unmet, an l_2 is set on q and the delegate is
                            // never started.
                            if (!tracker.areAllMet(target.getId().toString())) {
                                o_2.v().t(ConstraintTrackingWorker.s, PathUtils.concatThree("Constraints not met for delegate ", input, ". Requesting retry."));
                                l_2 retry = new l_2();
                                target.q.i(retry);
                                return;
                            } else {
                                o_2.v().t(ConstraintTrackingWorker.s, PathUtils.concat("Constraints met for delegate ", input));

                                try {
                                    // The listener added next runs on the background executor once
                                    // the delegate's pending result completes.
                                    PendingResult future = target.r.startWork();
                                    future.addListener(new DelayedAction(9, target, future), target.getBackgroundExecutor());
                                    return;
                                } catch (Throwable e) {
                                    o_2.v().t(ConstraintTrackingWorker.s, PathUtils.concatThree("Delegated worker ", input, " threw exception in startWork."), e);
                                    // If startWork throws, the outcome is chosen under the monitor
                                    // of o: l_2 when p is set, otherwise k_2.
                                    Object obj = target.o;
                                    synchronized (obj) {
                                        if (target.p) {
                                            o_2.v().t(ConstraintTrackingWorker.s, "Constraints were unmet, Retrying.");
                                            l_2 retry = new l_2();
                                            target.q.i(retry);
                                        } else {
                                            k_2 failure = new k_2();
                                            target.q.i(failure);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            case 12: {
                // Builds the storage path followed by a separator and "temp", then passes that
                // File to m.
                StringBuilder tempPath = new StringBuilder();
                tempPath.append(ShareUtils.getStoragePath(VideoMessengerApplication.instance));
                tempPath.append(File.separator);
                tempPath.append("temp");
                com.bumptech.glide.d_2.m(new File(tempPath.toString()));
                return;
            }
            case 13: {
                AdManager manager = ((UiThreadTask) this.o).manager;
                Activity activity = ((UiThreadTask) this.o).activity;
                Context context = ((UiThreadTask) this.o).context;
                if (manager == null) {
                    throw null;
                } else {
                    try {
                        // Shows the ad only if one is loaded; when its retry flag is set, the
                        // loading and retry flags are cleared and a new load is requested.
                        if (AdManager.adxFullAd != null) {
                            AdManager.adxFullAd.show(activity);
                            if (AdManager.adxFullRetry) {
                                AdManager.adxFullLoading = false;
                                AdManager.adxFullRetry = false;
                                manager.loadAdxInterstitial(context);
                                return;
                            }
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
            }
            case 14: {
                AdManager manager2 = ((UiThreadTask) this.o).manager;
                Activity activity2 = ((UiThreadTask) this.o).activity;
                Context context2 = ((UiThreadTask) this.o).context;
                if (manager2 == null) {
                    throw null;
                } else {
                    try {
                        // With is3Conecpt on, the first loaded of three ads is shown in the order
                        // lma, ma, a; with it off, only aFullAd is considered.
                        if (manager2.prefs.getBoolean("is3Conecpt", false)) {
                            if (AdManager.lmaFullAd != null) {
                                AdManager.lmaFullAd.show(activity2);
                                if (AdManager.lmaFullRetry) {
                                    AdManager.lmaFullLoading = false;
                                    AdManager.lmaFullRetry = false;
                                    manager2.loadLmaInterstitial(context2);
                                    return;
                                }
                                return;
                            }

                            if (AdManager.maFullAd != null) {
                                AdManager.maFullAd.show(activity2);
                                if (AdManager.maFullRetry) {
                                    AdManager.maFullLoading = false;
                                    AdManager.maFullRetry = false;
                                    manager2.loadMaInterstitial(context2);
                                    return;
                                }

                                return;
                            }

                            // Reached only when neither lma nor ma was loaded.
                            if (AdManager.aFullAd == null) {
                                return;
                            }

                            AdManager.aFullAd.show(activity2);
                            if (!AdManager.aFullRetry) {
                                return;
                            }

                            // Both branches that show aFullAd with its retry flag set end up
                            // below, clearing aFullRetry and reloading the main interstitial.
                            AdManager.aFullLoading = false;
                        } else if (AdManager.aFullAd == null) {
                            return;
                        } else {
                            AdManager.aFullAd.show(activity2);
                            if (!AdManager.aFullRetry) {
                                return;
                            }

                            AdManager.aFullLoading = false;
                        }

                        AdManager.aFullRetry = false;
                        manager2.loadMainInterstitial(context2);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
            }
            // Cases 15 to 19 each scroll their fragment's list back to position 0.
            case 15:
                ((BackgroundsFragment) this.o).recyclerView.scrollToPosition(0);
                return;
            case 16:
                ((NewEffectsFragment) this.o).recyclerView.scrollToPosition(0);
                return;
            case 17:
                ((SpecialEffectsFragment) this.o).recyclerView.scrollToPosition(0);
                return;
            case 18:
                ((SuggestedFragment) this.o).recyclerView.scrollToPosition(0);
                return;
            case 19:
                ((TrendingFragment) this.o).recyclerView.scrollToPosition(0);
                return;
            case 20:
                SystemClock.uptimeMillis();
                PathUtils.check(this.o);
                throw null;
            case 21: {
                Context context3 = FontLoader2.appContext;
                String fontName = (String) this.o;
                // Loads the font under all four combinations of the two boolean flags, each with a
                // null last argument.
                FontLoader2.loadFont(context3, fontName, false, false, null);
                FontLoader2.loadFont(context3, fontName, false, true, null);
                FontLoader2.loadFont(context3, fontName, true, false, null);
                FontLoader2.loadFont(context3, fontName, true, true, null);
                return;
            }
            case 22: {
                Object viewModel = this.o;

                try {
                    // exporting is checked again before every step, so an export that starts
                    // meanwhile stops this preparation at the next checkpoint.
                    if (((EditorViewModel) viewModel).exporting) {
                        return;
                    }
                    ((EditorViewModel) viewModel).document.prepare(((EditorViewModel) viewModel).settings);
                    if (((EditorViewModel) viewModel).exporting) {
                        return;
                    }
                    ((Executor) ((EditorViewModel) viewModel).executor.mainThread).execute(new EditorUpdateTask(this, 0));
                    if (((EditorViewModel) viewModel).exporting) {
                        return;
                    }

                    // Bitmaps are loaded asset by asset, with exporting checked before each one.
                    Iterator assets = ((EditorViewModel) viewModel).document.assets.values().iterator();

                    while (assets.hasNext()) {
                        ImageAsset value = (ImageAsset) assets.next();
                        if (((EditorViewModel) viewModel).exporting) {
                            return;
                        }

                        value.loadBitmaps(((EditorViewModel) viewModel).settings);
                    }

                    if (((EditorViewModel) viewModel).exporting) {
                        return;
                    }

                    ((EditorViewModel) viewModel).document.finish();
                    if (((EditorViewModel) viewModel).exporting) {
                        return;
                    }

                    ((Executor) ((EditorViewModel) viewModel).executor.mainThread).execute(new EditorUpdateTask(this, 1));
                } catch (NullPointerException | ConcurrentModificationException e) {

                    // A NullPointerException or ConcurrentModificationException is printed and the
                    // run ends, skipping any remaining steps.
                    e.printStackTrace();

                }
                return;
            }
            case 23:
                // A cancel within the delay has destroyed the service and cleared its exporter.
                if (((TextExportService) this.o).exporter != null) {
                    ((TextExportService) this.o).exporter.start();
                }

                return;
            case 24: {
                // Hides the animation view, shows the button and plays the button_appear animation
                // on it.
                FinishTask finishTask = (FinishTask) this.o;
                ((CopyDataActivity) finishTask.activity).button.setVisibility(View.VISIBLE);
                ((CopyDataActivity) finishTask.activity).animationView.setVisibility(View.GONE);
                Animation loadAnimation = AnimationUtils.loadAnimation((CopyDataActivity) finishTask.activity, brivador.textonvideo.animated.animatedtext.R.anim.button_appear);
                ((CopyDataActivity) finishTask.activity).button.startAnimation(loadAnimation);
                return;
            }
            case 25: {
                androidx.recyclerview.widget.m_2 source = (androidx.recyclerview.widget.m_2) this.o;

                // Item count from the layout manager, for example 40.
                int childCount = ((Online_BGs_Activity) source.b).layoutManager.getItemCount();
                GridLayoutManager layoutManager = ((Online_BGs_Activity) source.b).layoutManager;
                View view = layoutManager.M0(layoutManager.getChildCount() - 1, -1, true, false);
                // Stays -1 when M0 returns null; otherwise the position comes from X_2.I.
                int lastVisiblePosition = -1;
                if (view != null) {
                    lastVisiblePosition = X_2.I(view);
                }
                layoutManager = ((Online_BGs_Activity) source.b).layoutManager;
                view = layoutManager.M0(0, layoutManager.getChildCount(), true, false);
                int firstVisiblePosition = -1;
                if (view != null) {
                    firstVisiblePosition = X_2.I(view);
                }
                // Requests the next page only when the last position reaches the final item, a
                // first position was found, and no load has started and not all items are shown.
                // For example, with 40 items and a last position of 39, 40 - 1 <= 39 passes.
                if (childCount - 1 <= lastVisiblePosition && firstVisiblePosition >= 0 && !((Online_BGs_Activity) source.b).loadStarted && !((Online_BGs_Activity) source.b).allShown) {
                    ((Online_BGs_Activity) source.b).loadNextPage();
                }
                return;
            }
            case 26: {
                androidx.recyclerview.widget.m_2 source = (androidx.recyclerview.widget.m_2) this.o;
                int childCount1 = ((Online_Gifs_Activity) source.b).layoutManager.getItemCount();
                GridLayoutManager layoutManager1 = ((Online_Gifs_Activity) source.b).layoutManager;
                View view1 = layoutManager1.M0(layoutManager1.getChildCount() - 1, -1, true, false);
                int lastVisiblePosition1 = -1;
                if (view1 != null) {
                    lastVisiblePosition1 = X_2.I(view1);
                }
                layoutManager1 = ((Online_Gifs_Activity) source.b).layoutManager;
                view1 = layoutManager1.M0(0, layoutManager1.getChildCount(), true, false);
                int firstVisiblePosition1 = -1;
                if (view1 != null) {
                    firstVisiblePosition1 = X_2.I(view1);
                }
                // Same check as case 25, using requested and allLoaded as the guards.
                if (childCount1 - 1 <= lastVisiblePosition1 && firstVisiblePosition1 >= 0 && !((Online_Gifs_Activity) source.b).requested && !((Online_Gifs_Activity) source.b).allLoaded) {
                    ((Online_Gifs_Activity) source.b).loadMoreGifs();
                }
                return;
            }
            case 27: {
                TextSplashScreenActivity textSplashScreenActivity = (TextSplashScreenActivity) this.o;

                Intent intent;

                // The tutorial flag picks the next screen: the start screen once the tutorial is
                // done, the intro otherwise.
                if (textSplashScreenActivity.prefs.getBoolean("isTutorialDone", false)) {
                    intent = new Intent(textSplashScreenActivity, TextStartActivity.class);
                } else {
                    intent = new Intent(textSplashScreenActivity.getApplicationContext(), AppIntroActivity.class);
                }
                textSplashScreenActivity.startActivity(intent);

                // isSplash selects which ad calls run; its default "blank" matches none of the
                // strings, so neither chain does anything for it.
                if (textSplashScreenActivity.prefs.getString("isSplash", "blank").equals("admob") || textSplashScreenActivity.prefs.getString("isSplash", "blank").equals("true")) {
                    textSplashScreenActivity.adManager.handleInterstitialCycle(textSplashScreenActivity, textSplashScreenActivity);
                } else if (textSplashScreenActivity.prefs.getString("isSplash", "blank").equals("adx")) {

                    textSplashScreenActivity.adManager.scheduleAdxInterstitial(textSplashScreenActivity, textSplashScreenActivity);
                } else if (textSplashScreenActivity.prefs.getString("isSplash", "blank").equals("ad-adx")) {
                    textSplashScreenActivity.adManager.handleInterstitialCycle(textSplashScreenActivity, textSplashScreenActivity);

                    textSplashScreenActivity.adManager.scheduleAdxInterstitial(textSplashScreenActivity, textSplashScreenActivity);
                }
                // With "admob" or "true" postBannerTask runs, and with "adx" postSecondTask runs.
                // With "ad-adx" the two alternate on each launch through isSplashAds, which
                // defaults to true, so the first launch posts the banner task.
                if (!textSplashScreenActivity.prefs.getString("isSplash", "blank").equals("admob") && !textSplashScreenActivity.prefs.getString("isSplash", "blank").equals("true")) {
                    if (textSplashScreenActivity.prefs.getString("isSplash", "blank").equals("adx")) {
                        textSplashScreenActivity.adManager.postSecondTask();
                    } else if (textSplashScreenActivity.prefs.getString("isSplash", "blank").equals("ad-adx")) {
                        if (textSplashScreenActivity.prefs.getBoolean("isSplashAds", true)) {
                            textSplashScreenActivity.adManager.postBannerTask();
                            textSplashScreenActivity.prefsEditor.putBoolean("isSplashAds", false);
                        } else {
                            textSplashScreenActivity.adManager.postSecondTask();
                            textSplashScreenActivity.prefsEditor.putBoolean("isSplashAds", true);
                        }
                        textSplashScreenActivity.prefsEditor.commit();
                        textSplashScreenActivity.prefsEditor.apply();
                    }
                } else {
                    textSplashScreenActivity.adManager.postBannerTask();
                }
                // The splash finishes only after the next activity has been started.
                textSplashScreenActivity.finish();
                return;
            }
            case 28: {
                Object obj = this.o;
                // A null result does nothing; a result with a non-null value goes to every
                // listener, and otherwise its error is dispatched.
                if (((ResultTask) obj).result != null) {
                    TaskResult taskResult = ((ResultTask) obj).result;
                    Object localValue = taskResult.value;
                    if (localValue != null) {
                        ResultTask task = (ResultTask) this.o;

                        synchronized (task) {
                            // Listeners are copied first, so a callback that changes
                            // task.listeners does not disturb the loop; the copy is still iterated
                            // under the task's monitor.
                            ArrayList<ResultListener> listeners = new ArrayList<>(task.listeners);

                            for (ResultListener callback : listeners) {
                                callback.onResult(localValue);
                            }
                        }
                    } else {
                        ResultTask.dispatchError((ResultTask) this.o, taskResult.error);
                        return;
                    }
                }

                return;
            }
            // Every selector without its own case, including values above 28, treats o as a
            // progress bar and redraws its text position.
            default:
                ((TextRoundCornerProgressBar) this.o).drawTextProgressPosition();
                return;
        }
    }
}
