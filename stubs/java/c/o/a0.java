// Stand-in for androidx.lifecycle.ViewModelProvider under its shrunk name.
package c.o;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class a0 extends ViewModelProvider {

    public a0(ViewModelStoreOwner owner) {
        super(owner);
    }
}
