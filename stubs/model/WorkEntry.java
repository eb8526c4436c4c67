// Stand-in for WorkManager's WorkSpec: a stored work item's id and constraints.
package model;

public class WorkEntry {
    public final String id;
    public final Constraints constraints;

    public WorkEntry(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }

    /** Stand-in for WorkManager's Constraints (networkType: 1 none, 2 connected, 3 unmetered, 4 not roaming, 5 metered, 6 temporarily unmetered). */
    public static class Constraints {
        public int networkType = 1;
        public boolean requiresCharging;
        public boolean requiresBatteryNotLow;
        public boolean requiresStorageNotLow;
    }
}
