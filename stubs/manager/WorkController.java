// Stand-in for WorkManagerImpl: the per-process instance and its database of work entries (kept in memory).
package manager;

import android.content.Context;

import model.WorkEntry;

import java.util.HashMap;
import java.util.Map;

public final class WorkController {
    private static WorkController instance;

    public final Database database = new Database();

    public static synchronized WorkController getInstance(Context context) {
        if (instance == null) {
            instance = new WorkController();
        }
        return instance;
    }

    /** Stand-in for WorkDatabase. */
    public static final class Database {
        private final WorkEntryDao dao = new WorkEntryDao();

        public WorkEntryDao workEntryDao() {
            return dao;
        }
    }

    /** Stand-in for WorkSpecDao. */
    public static final class WorkEntryDao {
        /**
         * Entries are kept only in memory for the process, unlike WorkManager's Room database,
         * which persists.
         */
        private final Map<String, WorkEntry> entries = new HashMap<>();

        public synchronized WorkEntry getWorkEntry(String id) {
            return entries.get(id);
        }

        public synchronized void insert(WorkEntry entry) {
            entries.put(entry.id, entry);
        }
    }
}
