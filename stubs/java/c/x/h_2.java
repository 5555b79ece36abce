// Stand-in for androidx.room.RoomSQLiteQuery: the SQL and its long arguments, bound by
// c.x.l.b_2.c when the query runs.
package c.x;

public final class h_2 {
    public final String sql;
    public final Long[] args;

    private h_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Long[argCount];
    }

    public static h_2 e(String sql, int argCount) {
        return new h_2(sql, argCount);
    }

    public void g(int index, long value) {
        args[index - 1] = value;
    }

    /** release: nothing is pooled. */
    public void o() {
    }
}
