// Stand-in for androidx.sqlite SupportSQLiteProgram: binds the arguments of a statement.
package program;

public interface Program {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
