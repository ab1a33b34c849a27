// Stand-in for the support SQLite program: a statement whose arguments are bound by 1-based index.
package androidx.sqlite.db;

public interface SupportSQLiteProgram {
    void o(int index);

    void b(int index, byte[] value);

    void i(int index, double value);

    void n(int index, long value);

    void u(int index, String value);
}
