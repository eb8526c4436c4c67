// Stand-in for WorkManager's Operation: its IN_PROGRESS state.
package androidx.work;

import common.BaseState;

public interface u_2 {
    BaseState g = new s_2();
}
