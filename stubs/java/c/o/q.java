// Stand-in for androidx.lifecycle.MutableLiveData under its shrunk name.
package c.o;

import androidx.lifecycle.MutableLiveData;

public class q<T> extends MutableLiveData<T> {

    public q() {
    }

    public q(T value) {
        super(value);
    }
}
