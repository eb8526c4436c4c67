// Stand-in for WorkManager's Operation.State.IN_PROGRESS.
package androidx.work;

import common.BaseState;

public final class s_2 extends BaseState {
}
