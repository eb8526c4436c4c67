// Stand-in for androidx AppCompatActivity: a FragmentActivity (through its obfuscated level y_2) with a support action bar backed by a Toolbar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.y_2;

public class AppCompatActivity extends y_2 {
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
