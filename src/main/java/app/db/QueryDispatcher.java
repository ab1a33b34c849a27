/*
 * Gives one class several roles through two untyped fields, store and fallback, whose meaning
 * depends on the constructor used, so each method works only on an instance built for it. For
 * bindTo, fallback holds the Object[] of arguments, and the String constructor puts the name in
 * store for b. The int constructor fills store with a HashMap of v_2 handlers keyed by function
 * name, which dispatch reads, and for any mode but 3 puts a b0_2 default in fallback. The
 * no-argument constructor holds a ConcurrentHashMap and an AtomicInteger starting at 0.
 */
package app.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import l4.a0_2;
import l4.b0_2;
import l4.c0_2;
import l4.d0_2;
import l4.i4_2;
import l4.o_2;
import l4.p_2;
import l4.u_2;
import l4.v_2;
import l4.w_2;
import l4.x_2;
import l4.z_2;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;


public final class QueryDispatcher implements SupportSQLiteQuery, l3.b_2, a0_2 {

    public Object store;
    public Object fallback;

    public QueryDispatcher(Object store, Object fallback) {
        this.store = store;
        this.fallback = fallback;
    }

    /**
     * Expects store to be an l1.e_2 and fallback a String: calls e on store with that String and
     * the message, then returns store itself. Other field types fail with ClassCastException.
     */
    @Override
    public l1.e_2 a(o_2 message) {
        ((l1.e_2) this.store).e((String) this.fallback, message);

        return (l1.e_2) this.store;
    }

    /**
     * Passes lifecycle to i4_2.c before looking at the message. Only a p_2 is routed: its l field
     * names the handler and its m list is handed over as the arguments. Any other message is
     * returned unchanged.
     */
    public o_2 dispatch(l1.e_2 lifecycle, o_2 message) {
        i4_2.c(lifecycle);

        if (message instanceof p_2) {
            p_2 call = (p_2) message;
            ArrayList arguments = call.m;

            String functionName = call.l;

            // registered handler for this function, otherwise the default one
            v_2 handler = ((Map) this.store).containsKey(functionName) ?
                    (v_2) ((Map) this.store).get(functionName) : (b0_2) this.fallback;

            return handler.a(functionName, lifecycle, arguments);
        } else {
            return message;
        }
    }

    /**
     * Files one handler under the decimal text of each d0_2 option's l value, so an option with l
     * = 7 is stored under "7". An existing key is overwritten, so when two handlers share a key
     * the later one wins.
     */
    public void register(v_2 handler) {
        Iterator iterator = handler.a.iterator();

        while (iterator.hasNext()) {
            d0_2 option = (d0_2) iterator.next();
            String key = Integer.valueOf(option.l).toString();
            ((Map) this.store).put(key, handler);
        }

    }

    /**
     * Walks the fallback array in order. Float and Double bind as double, and Long, Integer, Short
     * and Byte bind as long. A null array binds nothing.
     */
    @Override
    public void bindTo(SupportSQLiteProgram stmt) {
        if (this.fallback != null) {
            // bind arguments are numbered from 1
            int index = 1;
            for (Object param : (Object[]) this.fallback) {
                if (param == null) {
                    stmt.bindNull(index++);
                } else if (param instanceof byte[]) {
                    stmt.bindBlob(index++, (byte[]) param);
                } else if (param instanceof Float) {
                    stmt.bindDouble(index++, (double) ((Float) param).floatValue());
                } else if (param instanceof Double) {
                    stmt.bindDouble(index++, (double) (Double) param);
                } else if (param instanceof Long) {
                    stmt.bindLong(index++, (long) (Long) param);
                } else if (param instanceof Integer) {
                    stmt.bindLong(index++, (long) (Integer) param);
                } else if (param instanceof Short) {
                    stmt.bindLong(index++, (long) (Short) param);
                } else if (param instanceof Byte) {
                    stmt.bindLong(index++, (long) (Byte) param);
                } else if (param instanceof String) {
                    stmt.bindString(index++, (String) param);
                } else {
                    if (!(param instanceof Boolean)) {
                        // index is still the 1-based position of the rejected element here,
                        // because it only advances after a successful bind.
                        throw new IllegalArgumentException(
                                "Cannot bind " + param + " at index " + index
                                        + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }

                    // Boolean is the last accepted type and binds as a long: true gives 1 and
                    // false gives 0.
                    stmt.bindLong(index++, (long) (((boolean) (Boolean) param) ? 1 : 0));
                }
            }
        }

    }

    public QueryDispatcher(String name) {
        this.store = name;
        this.fallback = null;
    }

    public QueryDispatcher() {
        this.store = new ConcurrentHashMap<>();
        this.fallback = new AtomicInteger(0);
    }

    /**
     * Mode 3 gives an empty map with no default handler. Any other mode registers seven handlers
     * in this order, so a later one replaces an earlier one wherever their keys match.
     */
    public QueryDispatcher(int mode) {
        switch (mode) {
            case 3:
                this.store = new HashMap();
                this.fallback = null;
                break;
            default:
                this.store = new HashMap();
                this.fallback = new b0_2();
                this.register(new u_2());
                this.register(new w_2(0));
                this.register(new x_2(0));
                this.register(new z_2());
                this.register(new w_2(1));
                this.register(new x_2(1));
                this.register(new c0_2());
                break;
        }
    }

    /**
     * Only an instance from the String constructor holds a String here.
     */
    @Override
    public String b() {
        return (String) store;
    }
}
