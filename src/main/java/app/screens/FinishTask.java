/*
 * Background task that finishes one of two screens: kind 0 runs extractZipFiles on a
 * CopyDataActivity, and any other kind loads saved items for a SavedListActivity. doInBackground
 * calls runBackground, and onPostExecute hands off to onResult on the main thread, which then
 * either schedules a delayed action (kind 0) or builds the saved list's adapter.
 */
package app.screens;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.ui.adapters.MediaAdapter;

import androidx.activity.d_2;

import brivador.textonvideo.animated.animatedtext.tutorial.CopyDataActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.SavedListActivity;

public final class FinishTask extends AsyncTask  {

    public final Activity activity;
    public final int kind;

    public FinishTask(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void runBackground() {
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                try {
                    ((CopyDataActivity) activity).extractZipFiles();
                    return;
                } catch (Exception exception) {
                    Log.v("abcdefg", exception.getMessage());
                    return;
                }
            default:
                try {
                    ((SavedListActivity) activity).loadSavedItems();
                    return;
                } catch (Exception e) {
                    Log.d("Exception :", e.getMessage());
                    return;
                }
        }
    }

    public final void onResult(Void aVoid) {
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                super.onPostExecute(aVoid);
                // The Handler is created on the main thread here, so the d_2 action runs there
                // after a 2000 ms delay.
                new Handler().postDelayed(new d_2(this,  24), 2000L);
                return;
            default:
                super.onPostExecute(aVoid);
                ((SavedListActivity) activity).emptyTitle.setVisibility(((SavedListActivity) activity).savedUris.size() == 0 ? 0 : View.GONE);
                ((SavedListActivity) activity).savedAdapter = new MediaAdapter((SavedListActivity) activity,((SavedListActivity) activity).savedUris, ((SavedListActivity) activity).whatdata);
                ((SavedListActivity) activity).recyclerView.setAdapter(((SavedListActivity) activity).savedAdapter);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        runBackground();
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // The task's result is always null, so the cast to Void holds.
        onResult((Void) obj);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
