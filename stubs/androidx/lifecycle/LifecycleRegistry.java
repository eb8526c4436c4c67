// Stand-in for androidx LifecycleRegistry: keeps the state and calls observers' @OnLifecycleEvent methods on each event.
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    private final ArrayList<LifecycleObserver> mObservers = new ArrayList<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // An observer added twice is listed twice and gets each event twice; the library ignores
        // the second add.
        mObservers.add(observer);
        // A late observer is brought up to the current state, as the library does.
        if (mState.isAtLeast(State.CREATED)) dispatch(observer, Event.ON_CREATE);
        if (mState.isAtLeast(State.STARTED)) dispatch(observer, Event.ON_START);
        if (mState.isAtLeast(State.RESUMED)) dispatch(observer, Event.ON_RESUME);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: mState = State.CREATED; break;
            case ON_START: case ON_PAUSE: mState = State.STARTED; break;
            case ON_RESUME: mState = State.RESUMED; break;
            case ON_DESTROY: mState = State.DESTROYED; break;
            default: break;
        }
        for (LifecycleObserver observer : new ArrayList<>(mObservers)) dispatch(observer, event);
    }

    private static void dispatch(LifecycleObserver observer, Event event) {
        for (Class<?> c = observer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                OnLifecycleEvent on = m.getAnnotation(OnLifecycleEvent.class);
                if (on == null || (on.value() != event && on.value() != Event.ON_ANY)) continue;
                try {
                    m.setAccessible(true);
                    // Methods taking a LifecycleOwner or event argument are skipped here; the
                    // library calls them with those arguments.
                    if (m.getParameterCount() == 0) m.invoke(observer);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

}
