// Stand-in for obfuscated androidx.lifecycle.A_2 = LiveData: value set on the main thread (i), pending value posted from others (a lock, f pending, k NOT_SET).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class A_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    private Object mData = k;
    private final ArrayList<Observer> mObservers = new ArrayList<>();

    public A_2() {
    }

    public Object getValue() {
        return mData == k ? null : mData;
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    /** Obfuscated setValue: stores the value and tells the observers. */
    public void i(Object value) {
        mData = value;
        for (Observer o : new ArrayList<>(mObservers)) o.onChanged(value);
    }

    public interface Observer {
        void onChanged(Object value);
    }
}
