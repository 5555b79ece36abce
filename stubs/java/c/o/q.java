// Stand-in for androidx.lifecycle.MutableLiveData under its shrunk name, as the billing code calls
// it: i = setValue, j = postValue.
package c.o;

import androidx.lifecycle.MutableLiveData;

public class q<T> extends MutableLiveData<T> {

    public q() {
    }

    public q(T value) {
        super(value);
    }

    public void i(T value) {
        setValue(value);
    }

    public void j(T value) {
        postValue(value);
    }
}
