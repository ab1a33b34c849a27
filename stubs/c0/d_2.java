// Stand-in for the framework SQLite program wrapper: binds into Android's SQLiteProgram (statement or query).
package c0;

import android.database.sqlite.SQLiteProgram;

public class d_2 implements b0.d_2 {
    public final SQLiteProgram program;

    public d_2(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void o(int index) {
        program.bindNull(index);
    }

    @Override
    public void b(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void i(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void n(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void u(int index, String value) {
        program.bindString(index, value);
    }
}
