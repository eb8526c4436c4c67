// Stand-in for WorkManager's WorkConstraintsCallback: told which work ids have their constraints met.
package tracking;

import java.util.List;

public interface ConstraintsListener {
    void onConstraintsMet(List workIds);
}
