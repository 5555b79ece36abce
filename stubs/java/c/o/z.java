// Stand-in for androidx.lifecycle.ViewModel under its shrunk name.
package c.o;

public class z {
}
