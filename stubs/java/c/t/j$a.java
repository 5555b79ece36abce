// Stand-in for the child iterator of androidx.navigation.NavGraph (a top-level class by this name).
package c.t;

import java.util.Iterator;

public class j$a implements Iterator<i_2> {
    final Iterator<i_2> it;

    public j$a(j graph) {
        it = graph.nodes.iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public i_2 next() {
        return it.next();
    }
}
