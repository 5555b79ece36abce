// Stand-in for androidx.navigation.NavGraph: the <navigation> file in res/xml, its <fragment>
// children and start destination (j).
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Iterator;

public class NavGraph extends NavDestination implements Iterable<NavDestination> {
    static final String NS = "http://schemas.android.com/apk/res/android";
    public int j;
    final ArrayList<NavDestination> nodes = new ArrayList<>();

    /** No deep links are declared, so nothing matches. */
    public a g(NavDeepLinkRequest request) {
        // Always null here, while the library matches the request against the graph's declared
        // deep links.
        return null;
    }

    public NavDestination find(int id) {
        for (NavDestination node : nodes) {
            if (node.c_4 == id) {
                return node;
            }
        }
        return null;
    }

    @Override
    public Iterator<NavDestination> iterator() {
        return nodes.iterator();
    }

    public static NavGraph inflate(Context context, int res) {
        NavGraph graph = new NavGraph();
        XmlResourceParser p = context.getResources().getXml(res);
        try {
            for (int t = p.next(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
                if (t != XmlPullParser.START_TAG) {
                    continue;
                }
                NavDestination node = graph;
                if (p.getName().equals("navigation")) {
                    for (int i = 0; i < p.getAttributeCount(); i++) {
                        if ("startDestination".equals(p.getAttributeName(i))) {
                            graph.j = p.getAttributeResourceValue(i, 0);
                        }
                    }
                } else {
                    // Every other tag, including <action> and <argument>, becomes a child
                    // destination here, while the library builds actions, arguments and nested
                    // graphs.
                    node = new NavDestination();
                    node.b = graph;
                    node.name = p.getAttributeValue(NS, "name");
                    graph.nodes.add(node);
                }
                node.c_4 = p.getAttributeResourceValue(NS, "id", 0);
                int label = p.getAttributeResourceValue(NS, "label", 0);
                node.label = label != 0 ? context.getText(label) : p.getAttributeValue(NS, "label");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            p.close();
        }
        return graph;
    }
}
