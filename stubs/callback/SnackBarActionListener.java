// Stand-in for an image picker library lambda group (renamed): the snack bar's action opens the app's settings.
package callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public class SnackBarActionListener implements View.OnClickListener {
    public final Activity owner;
    public final int kind;

    public SnackBarActionListener(Activity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", owner.getPackageName(), null));
        owner.startActivity(intent);
    }
}
