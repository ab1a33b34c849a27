// Stand-in for the support SQLite program: a statement whose arguments are bound by 1-based index.
package androidx.sqlite.db;

/**
 * Unlike the androidx interface, this one lacks clearBindings() and is not Closeable.
 */
public interface SupportSQLiteProgram {
    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
