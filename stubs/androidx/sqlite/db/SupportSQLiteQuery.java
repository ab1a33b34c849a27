// Stand-in for the support SQLite query: binds its arguments into a program.
package androidx.sqlite.db;

/**
 * Lacks androidx's getSql() and getArgCount().
 */
public interface SupportSQLiteQuery {
    void bindTo(SupportSQLiteProgram program);
}
