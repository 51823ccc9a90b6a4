/*
 * Connects a Material navigation bar to fragment switching. It stores the fragment manager, id
 * map, controller, container tag, host sink and b0_2 instance when it is built. On each item tap
 * it passes them, with the tapped item, to NavigationHelper.selectItem. It keeps no state between
 * taps.
 */
package app.navigation2;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.b0_2;

import com.google.android.material.navigation.NavigationBarView;

import app.navigation.ActionSink;
import app.navigation.NavigationController;

public final class NavigationListener implements NavigationBarView.OnItemSelectedListener
{
    // Variables //

    public final FragmentManager fragmentManager;
    public final SparseArray fragmentIds;
    public final NavigationController controller;
    public final String containerTag;
    public final ActionSink host;
    public final b0_2 lifecycleOwner;

    // Constructors //

    public NavigationListener(FragmentManager fragmentManager, SparseArray fragmentIds,
                              NavigationController controller, String containerTag,
                              ActionSink host, b0_2 lifecycleOwner)
    {
        this.fragmentManager = fragmentManager;
        this.fragmentIds = fragmentIds;
        this.controller = controller;
        this.containerTag = containerTag;
        this.host = host;
        this.lifecycleOwner = lifecycleOwner;
    }

    // Inherited Methods //

    @Override public final boolean onNavigationItemSelected(MenuItem item)
    {
        // The helper's boolean is returned unchanged; under the Material listener contract, true
        // shows the tapped item as selected.
        return NavigationHelper.selectItem(fragmentManager, fragmentIds, controller, containerTag,
                host, lifecycleOwner, item);
    }
}
