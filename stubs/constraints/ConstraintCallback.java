// Stand-in for WorkManager's ConstraintController.OnConstraintUpdatedCallback.
package constraints;

public interface ConstraintCallback {
}
