// Stand-in for androidx.fragment.app.FragmentFactory: a(loader, name) = instantiate.
package androidx.fragment.app;

public class FragmentFactory {

    public Fragment a(ClassLoader classLoader, String className) {
        try {
            return (Fragment) Class.forName(className, false, classLoader).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // The library throws Fragment.InstantiationException here, not a plain
            // RuntimeException.
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
