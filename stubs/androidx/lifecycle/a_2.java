// Stand-in for obfuscated androidx.lifecycle.a_2 = AndroidViewModel: a ViewModel that knows the Application.
package androidx.lifecycle;

import android.app.Application;

public class a_2 {
    private final Application mApplication;

    public a_2(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

}
