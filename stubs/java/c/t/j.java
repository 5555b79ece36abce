// Stand-in for androidx.navigation.NavGraph: the <navigation> file in res/xml, its <fragment>
// children and start destination (j).
package c.t;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class j extends i_2 {
    static final String NS = "http://schemas.android.com/apk/res/android";
    public int j;
    final ArrayList<i_2> nodes = new ArrayList<>();

    /** No deep links are declared, so nothing matches. */
    public i_2.a g(h_2 request) {
        return null;
    }

    public i_2 find(int id) {
        for (i_2 node : nodes) {
            if (node.c_4 == id) {
                return node;
            }
        }
        return null;
    }

    public static j inflate(Context context, int res) {
        j graph = new j();
        XmlResourceParser p = context.getResources().getXml(res);
        try {
            for (int t = p.next(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
                if (t != XmlPullParser.START_TAG) {
                    continue;
                }
                i_2 node = graph;
                if (p.getName().equals("navigation")) {
                    for (int i = 0; i < p.getAttributeCount(); i++) {
                        if ("startDestination".equals(p.getAttributeName(i))) {
                            graph.j = p.getAttributeResourceValue(i, 0);
                        }
                    }
                } else {
                    node = new i_2();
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
