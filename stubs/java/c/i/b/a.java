// Stand-in for androidx.core.app.ActivityCompat under its shrunk name: only the permission
// delegate slot, read as an int and never set.
package c.i.b;

public class a {
    public static int b;
}
