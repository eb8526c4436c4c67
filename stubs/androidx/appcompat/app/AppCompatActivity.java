// Stand-in for androidx AppCompatActivity: a FragmentActivity with a support action bar backed by a Toolbar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        mActionBar = toolbar == null ? null : new ActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }

    public boolean onSupportNavigateUp() {
        return false;
    }
}
