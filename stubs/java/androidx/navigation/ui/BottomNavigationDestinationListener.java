// Stand-in for the destination listener that NavigationUI.setupWithNavController adds (an anonymous
// class there): checks the bottom-navigation item of the current destination.
package androidx.navigation.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class BottomNavigationDestinationListener implements NavController.OnDestinationChangedListener {
    final WeakReference<BottomNavigationView> view;

    public BottomNavigationDestinationListener(WeakReference<BottomNavigationView> view, NavController controller) {
        this.view = view;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        BottomNavigationView v = view.get();
        if (v != null) {
            v.check(destination.c_4);
        }
    }
}
