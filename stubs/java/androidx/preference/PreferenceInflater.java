// Stand-in for androidx.preference.PreferenceInflater: each tag becomes androidx.preference.<Tag>
// built from its attributes; an <intent> child becomes the parent's intent.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public class PreferenceInflater {
    final Context context;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
    }

    /** Inflates the root preference of the XML with its children; root is unused (always null here). */
    public Preference c(XmlPullParser parser, PreferenceGroup root) {
        try {
            while (parser.next() != XmlPullParser.START_TAG) { }
            Preference top = create(parser);
            children(parser, top);
            return top;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Preference create(XmlPullParser parser) throws ReflectiveOperationException {
        // A tag that names a full class gets the package prefixed anyway, while the library uses
        // such names as they stand.
        return (Preference) Class.forName("androidx.preference." + parser.getName())
                .getConstructor(Context.class, AttributeSet.class)
                .newInstance(context, Xml.asAttributeSet(parser));
    }

    void children(XmlPullParser parser, Preference parent) throws Exception {
        int depth = parser.getDepth();
        for (int t = parser.next(); t != XmlPullParser.END_DOCUMENT
                && (t != XmlPullParser.END_TAG || parser.getDepth() > depth); t = parser.next()) {
            if (t != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("intent")) {
                // Only the target package and class are kept, while the library's intent also
                // takes action, data and extras.
                parent.intent = new Intent().setClassName(
                        parser.getAttributeValue(Preference.NS, "targetPackage"),
                        parser.getAttributeValue(Preference.NS, "targetClass"));
            } else {
                Preference child = create(parser);
                ((PreferenceGroup) parent).children.add(child);
                children(parser, child);
            }
        }
    }
}
