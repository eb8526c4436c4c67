// Stand-in for androidx FragmentActivity: an Activity (through ComponentActivity, obfuscated androidx.activity.g_2) that owns a FragmentManager and forwards lifecycle and results.
package androidx.fragment.app;

import androidx.activity.g_2;
import android.content.Intent;

public class FragmentActivity extends g_2 implements androidx.lifecycle.ViewModelStoreOwner {
    final FragmentManager mFragments = new FragmentManager(this);
    private final androidx.lifecycle.ViewModelStore mViewModelStore = new androidx.lifecycle.ViewModelStore();
    boolean mStarted;
    boolean mResumed;

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    public androidx.lifecycle.ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStarted = true;
        mFragments.dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // Fragments are resumed here in onResume, whereas the library resumes them later, from
        // onPostResume.
        mFragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        mResumed = false;
        mFragments.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mStarted = false;
        mFragments.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mFragments.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment f : mFragments.getFragments()) f.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment f : mFragments.getFragments()) f.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
