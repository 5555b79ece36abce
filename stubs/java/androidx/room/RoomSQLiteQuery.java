// Stand-in for androidx.room.RoomSQLiteQuery: the SQL and its long arguments, bound by
// DBUtil.query when the query runs. g = bindLong, o = release (nothing is pooled).
package androidx.room;

public final class RoomSQLiteQuery {
    public final String sql;
    public final Long[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Long[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void g(int index, long value) {
        args[index - 1] = value;
    }

    public void o() {
    }
}
