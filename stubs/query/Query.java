// Stand-in for androidx SupportSQLiteQuery (renamed): its SQL and argument binding.
package query;

import program.Program;

public interface Query {
    String getSql();

    void bindArgs(Program program);
}
