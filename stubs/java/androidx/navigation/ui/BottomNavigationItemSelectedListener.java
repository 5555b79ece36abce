// Stand-in for the bottom-navigation listener that NavigationUI.setupWithNavController sets (an
// anonymous class there): a selected item navigates to the destination with the item's id.
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final NavController controller;

    public BottomNavigationItemSelectedListener(NavController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return controller.navigate(item.getItemId());
    }
}
