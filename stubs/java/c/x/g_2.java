// Stand-in for androidx.room.RoomOpenHelper: holds the generated delegate that
// c.z.a.f.c_2 calls on create (a, then c) and open (d).
package c.x;

public class g_2 {
    public final a d;

    public g_2(c.x.a config, a delegate, String identityHash, String legacyHash) {
        this.d = delegate;
    }

    /** RoomOpenHelper.Delegate, implemented by the generated database. */
    public abstract static class a {
        public final int a;

        public a(int version) {
            this.a = version;
        }

        public abstract void a(c.z.a.b_2 db);

        public abstract void b(c.z.a.b_2 db);

        public abstract void c(c.z.a.b_2 db);

        public abstract void d(c.z.a.b_2 db);

        public abstract void e(c.z.a.b_2 db);

        public abstract void f(c.z.a.b_2 db);

        public abstract b_2 g(c.z.a.b_2 db);
    }

    /** RoomOpenHelper.ValidationResult. */
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String expectedFoundMsg) {
            this.a = valid;
            this.b = expectedFoundMsg;
        }
    }
}
