/*
 * Runs bottom navigation with one NavHostFragment per tab, each found again by a tag built from
 * its position. setupWithNavGraphs creates or reuses those hosts, leaves only the selected tab's
 * host attached, and then installs listeners for selection, reselection and back stack changes.
 * These listeners share the selected tag and the first-tab flag kept in local variables. A switch
 * away from the first tab is one fragment transaction put on the back stack under the first tab's
 * tag, so back undoes it. The helpers commit synchronously, so each host exists before the next
 * step looks it up.
 */
package navigation

import android.content.Intent
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.xmlpull.v1.XmlPullParser

/**
 * Gives each bottom navigation item its own NavHostFragment and back stack, one per graph in
 * [allNavGraphIds] (in menu order). Each graph's id must equal its menu item's id.
 * Returns the NavController of the selected tab. A graph with no start destination yet (a tab
 * whose screens are not in the build) gets no host, and its tab stays unselectable.
 */
fun BottomNavigationView.setupWithNavGraphs(
    allNavGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    // Tags are numbered by position in this filtered list: with graphs [a, b, c] where b has no
    // start destination, a gets bottomNavigation#0 and c gets bottomNavigation#1.
    val navGraphIds = allNavGraphIds.filter { hasStartDestination(it) }
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    // Stays 0 when no graph passes the filter, and the first tab's tag is then null.
    var firstFragmentGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        // The key is the graph's id as the controller loaded it, which has to match the menu item
        // id for the listeners' lookups to find the tag.
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) {
            firstFragmentGraphId = graphId
        }
        graphIdToTagMap[graphId] = fragmentTag
        // On a restored view the selected item may be any tab; only the host whose graph matches
        // it stays attached.
        if (this.selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    // Null when the selected item has no host; the item listener updates this and
    // isOnFirstFragment after each switch.
    var selectedItemTag = graphIdToTagMap[this.selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    setOnItemSelectedListener { item ->
        if (fragmentManager.isStateSaved) {
            false
        } else {
            // Items without a host, such as tabs whose graph was filtered out, are refused here.
            val newlySelectedItemTag = graphIdToTagMap[item.itemId] ?: return@setOnItemSelectedListener false
            if (selectedItemTag != newlySelectedItemTag) {
                // The first tab stays at the bottom of the back stack; other tabs go on top of it.
                fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                // Going back to the first tab needs no transaction of its own, because the pop
                // above already restores it.
                if (firstFragmentTag != newlySelectedItemTag) {
                    fragmentManager.beginTransaction()
                        .attach(selectedFragment)
                        .setPrimaryNavigationFragment(selectedFragment)
                        .apply {
                            graphIdToTagMap.forEach { _, fragmentTagIter ->
                                if (fragmentTagIter != newlySelectedItemTag) {
                                    detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                                }
                            }
                        }
                        .addToBackStack(firstFragmentTag)
                        .setReorderingAllowed(true)
                        .commit()
                }
                selectedItemTag = newlySelectedItemTag
                isOnFirstFragment = selectedItemTag == firstFragmentTag
                selectedNavController.value = selectedFragment.navController
                true
            } else {
                false
            }
        }
    }

    // A reselected tab pops back to its graph's start destination.
    setOnItemReselectedListener { item ->
        val newlySelectedItemTag = graphIdToTagMap[item.itemId] ?: return@setOnItemReselectedListener
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        val navController = selectedFragment.navController
        // Pops everything above the start destination and keeps the start destination itself,
        // since inclusive is false.
        navController.popBackStack(navController.graph.startDestination, false)
    }

    // A deep link intent selects the tab whose graph handles it.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val navHostFragment = obtainNavHostFragment(fragmentManager, getFragmentTag(index), navGraphId, containerId)
        // handleDeepLink also navigates inside the graph. If several graphs handle the intent,
        // each one switches the tab in turn and the last one stays selected.
        if (navHostFragment.navController.handleDeepLink(intent) &&
            this.selectedItemId != navHostFragment.navController.graph.id
        ) {
            // Setting the selected item runs the item listener above, which makes the tab switch.
            this.selectedItemId = navHostFragment.navController.graph.id
        }
    }

    // Back from another tab returns to the first tab.
    fragmentManager.addOnBackStackChangedListener {
        // Back popped the switch entry while another tab was shown. Selecting the first item runs
        // the item listener, which for the first tab commits nothing and only records it as
        // current.
        if (!isOnFirstFragment && !fragmentManager.isOnBackStack(firstFragmentTag)) {
            this.selectedItemId = firstFragmentGraphId
        }
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                // A controller left without a destination is sent to its graph, which opens the
                // graph's start destination.
                controller.navigate(controller.graph.id)
            }
        }
    }
    return selectedNavController
}

/**
 * commitNow rather than commit, so the detach is finished before the setup loop moves on.
 */
private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}

private fun attachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, isPrimaryNavFragment: Boolean) {
    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply {
            if (isPrimaryNavFragment) {
                setPrimaryNavigationFragment(navHostFragment)
            }
        }
        .commitNow()
}

/**
 * Reuses the host restored under the tag, if there is one. Otherwise it creates a host for the
 * graph and adds it synchronously, so a later findFragmentByTag with the same tag, as in the deep
 * link loop, returns this same instance.
 */
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}

private fun FragmentManager.isOnBackStack(backStackName: String): Boolean {
    val backStackCount = backStackEntryCount
    for (index in 0 until backStackCount) {
        if (getBackStackEntryAt(index).name == backStackName) {
            return true
        }
    }
    return false
}

private fun getFragmentTag(index: Int) = "bottomNavigation#$index"

private fun BottomNavigationView.hasStartDestination(navGraphId: Int): Boolean {
    // Reads the navigation graph resource as XML by its id.
    val parser = resources.getXml(navGraphId)
    try {
        // Skips ahead to the root element, the graph tag itself.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        return (0 until parser.attributeCount).any { parser.getAttributeName(it) == "startDestination" }
    } finally {
        // The parser is released even when reading throws.
        parser.close()
    }
}
