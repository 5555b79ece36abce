// Stand-in for NavigationUI's destination listener: checks the bottom-navigation item of the
// current destination.
package c.t.u;

import android.os.Bundle;

import androidx.navigation.NavController;

import c.t.i_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class e_2 implements NavController.OnDestinationChangedListener {
    final WeakReference<BottomNavigationView> view;

    public e_2(WeakReference<BottomNavigationView> view, NavController controller) {
        this.view = view;
    }

    @Override
    public void onDestinationChanged(NavController controller, i_2 destination, Bundle arguments) {
        BottomNavigationView v = view.get();
        if (v != null) {
            v.check(destination.c_4);
        }
    }
}
