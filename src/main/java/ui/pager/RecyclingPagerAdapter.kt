/*
 * Lets a ViewPager reuse page views. A destroyed page is detached, not dropped, and
 * instantiateItem hands back a detached holder before it creates a new one. Holders are kept in
 * pools keyed by view type, but instantiateItem only uses type 0. When the pager saves, each
 * attached page's view hierarchy state is stored by position, and it is applied again after
 * binding when a page is created at that position. Because getItemPosition returns POSITION_NONE,
 * each data change makes the pager destroy and rebuild its pages, and the rebuilt pages take
 * holders from the pool.
 */
package ui.pager

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ConcurrentModificationException

abstract class RecyclingPagerAdapter<VH : RecyclingPagerAdapter.ViewHolder> : PagerAdapter() {

    /**
     * Pools of holders keyed by view type. A holder stays in its pool for the adapter's lifetime,
     * whether attached or not.
     */
    private val holderPools = SparseArray<ViewHolderPool>()
    /**
     * Saved hierarchy state for each mapped position. restoreState replaces the whole array, and
     * saveState only adds entries and never clears them.
     */
    private var savedStates = SparseArray<Parcelable>()

    /**
     * Create a new ViewHolder instance.
     * @param parent the parent ViewGroup
     * @return a new ViewHolder instance
     */
    abstract fun createViewHolder(parent: ViewGroup, position: Int): VH

    /**
     * Bind a ViewHolder to it's position.
     * @param holder the ViewHolder instance
     * @param position the position to bind
     */
    abstract fun bindViewHolder(holder: VH, position: Int)

    /**
     * Return the total number of items.
     * @return the total number of items
     */
    abstract fun getItemCount(): Int

    companion object {
        /**
         * Bundle key under which savedStates is stored in the adapter's saved state.
         */
        private val TAG = RecyclingPagerAdapter::class.java.simpleName
    }

    /**
     * Return a list of all active view holders.
     *
     * @return active holders
     */
    private val activeHolders: List<ViewHolder>
        get() {
            val result: MutableList<ViewHolder> = ArrayList()
            val pools = holderPools
            val poolCount = pools.size()
            for (i in 0 until poolCount) {
                // The pool count is checked again on each pass, so if a pool is added during the
                // loop the getter fails fast.
                if (poolCount != pools.size()) {
                    throw ConcurrentModificationException()
                }
                pools.keyAt(i).toLong()
                val pool = pools.valueAt(i)
                val holders = pool.holders
                for (holder in holders) {
                    // Only attached holders are collected, because detached ones sit idle in the
                    // pool.
                    if (holder.isAttached) {
                        result.add(holder)
                    }
                }
            }
            return result
        }

    /**
     * Removes the view from the pager but leaves the holder in its pool for reuse. Objects that
     * are not holders are ignored.
     */
    override fun destroyItem(parent: ViewGroup, position: Int, item: Any) {
        if (item is ViewHolder) {
            item.detach(parent)
        }
    }

    override fun getCount(): Int {
        return getItemCount()
    }

    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        // All pages share view type 0, so one pool serves every position.
        val viewType = 0
        var pool: ViewHolderPool? = holderPools[viewType]
        if (pool == null) {
            pool = ViewHolderPool(this)
            holderPools.put(viewType, pool)
        }
        // The view is added to the parent before bindViewHolder runs.
        val holder = pool.obtainViewHolder(parent, viewType)
        holder.attach(parent, position)
        @Suppress("UNCHECKED_CAST")
        val hh = holder as VH
        bindViewHolder(hh, position)
        // State is restored after binding, so saved view state overrides what binding set. A null
        // entry leaves the bound view as it is.
        holder.restoreState(savedStates[mapPosition(position)])
        return holder
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return obj is ViewHolder && obj.itemView === view
    }

    override fun restoreState(savedState: Parcelable?, classLoader: ClassLoader?) {
        // Only a Bundle is read, and a null or other state leaves savedStates untouched. The class
        // loader is set before the parcelables are read, and a missing key gives an empty array.
        if (savedState != null && savedState is Bundle) {
            savedState.classLoader = classLoader
            savedStates =
                savedState.getSparseParcelableArray<Parcelable>(TAG) ?: SparseArray()
        }
        super.restoreState(savedState, classLoader)
    }

    override fun saveState(): Parcelable {
        // Only attached pages are captured. Entries for pages not shown now keep their earlier
        // values.
        for (holder in activeHolders) {
            savedStates.put(mapPosition(holder.position), holder.saveState())
        }
        val bundle = Bundle()
        bundle.putSparseParcelableArray(TAG, savedStates)
        return bundle
    }

    /**
     * Maps an adapter position to the key under which its saved state is kept.
     *
     * @param position the position to map.
     * @return the key for the saved state.
     */
    private fun mapPosition(position: Int): Int {
        // Identity mapping, so position 3 is stored under key 3.
        return position
    }

    abstract class ViewHolder(val itemView: View) {

        var position: Int = 0
        var isAttached: Boolean = false
            private set

        fun attach(parent: ViewGroup, newPosition: Int) {
            isAttached = true
            position = newPosition
            parent.addView(itemView)
        }

        fun detach(parent: ViewGroup) {
            parent.removeView(itemView)
            isAttached = false
        }

        /**
         * Returns null unless the state is a Bundle that holds this class's key, so null or
         * unrelated states are skipped.
         */
        private fun extractSavedState(savedState: Parcelable?): SparseArray<Parcelable?>? {
            if (savedState != null && savedState is Bundle) {
                if (savedState.containsKey(TAG)) {
                    return savedState.getSparseParcelableArray<Parcelable?>(TAG)
                }
            }
            return null
        }

        fun restoreState(savedState: Parcelable?) {
            val hierarchy = extractSavedState(savedState)
            if (hierarchy != null) {
                itemView.restoreHierarchyState(hierarchy)
            }
        }

        /**
         * Wraps the view tree's state under the holder's own key, the same form extractSavedState
         * reads back.
         */
        fun saveState(): Parcelable {
            val hierarchy = SparseArray<Parcelable?>()
            itemView.saveHierarchyState(hierarchy)
            val bundle = Bundle()
            bundle.putSparseParcelableArray(TAG, hierarchy)
            return bundle
        }

        companion object {
            private val TAG = ViewHolder::class.java.simpleName
        }
    }

    private class ViewHolderPool(
        private val adapter: RecyclingPagerAdapter<*>
    ) {

        val holders: MutableList<RecyclingPagerAdapter.ViewHolder> = mutableListOf()

        /**
         * Scans the pool in order. For example, with two attached holders and one detached holder,
         * the detached one is returned. The pool only grows when every holder is attached, so it
         * reaches at most the largest number of pages ever attached at once.
         */
        fun obtainViewHolder(parent: ViewGroup, viewType: Int): RecyclingPagerAdapter.ViewHolder {
            for (i in holders.indices) {
                val holder = holders[i]
                if (!holder.isAttached) {
                    return holder
                }
            }
            val holder = adapter.createViewHolder(parent, viewType)
            holders.add(holder)
            return holder
        }
    }
}
