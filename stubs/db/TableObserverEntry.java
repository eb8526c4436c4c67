// Stand-in for Room's InvalidationTracker.ObserverWrapper: tells its observer which of its tables were invalidated.
package db;

import java.util.HashSet;
import java.util.Set;

public final class TableObserverEntry {
    public final int[] tableIds;
    public final String[] tableNames;
    public final Observer observer;

    public TableObserverEntry(Observer observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    /** Calls the observer with the names of its tables whose ids are in invalidatedTableIds, if any. */
    public void notifyByTableInvalidStatus(Set invalidatedTableIds) {
        Set<String> invalidated = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedTableIds.contains(tableIds[i])) {
                invalidated.add(tableNames[i]);
            }
        }
        if (!invalidated.isEmpty()) {
            observer.onInvalidated(invalidated);
        }
    }

    /** Stand-in for InvalidationTracker.Observer. */
    public interface Observer {
        void onInvalidated(Set<String> tables);
    }
}
