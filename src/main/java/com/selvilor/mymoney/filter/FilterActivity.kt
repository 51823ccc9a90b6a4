/*
 * Shows two grids of filter tiles, one for categories and one for platforms. Each grid is a fixed
 * list of FilterListModel in a four-column grid with its own FilterAdapter. The adapters hold
 * these same lists, so a tap in the adapter changes the items here directly. Back closes the
 * screen, and apply clears every selection in both lists and redraws them while the screen stays
 * open. The binding exists from onCreate until onDestroy.
 */
package com.selvilor.mymoney.filter

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.selvilor.mymoney.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FilterBinding

@AndroidEntryPoint
class FilterActivity : Hilt_FilterActivity(), View.OnClickListener{

    /**
     * Throws IllegalStateException if read before onCreate inflates the layout or after onDestroy
     * clears it.
     */
    val binding get() = checkNotNull(_binding)
    private var _binding: FilterBinding? = null
    private val viewModel: FiltersViewModel by viewModels()
    /**
     * The same list instance goes to categoryAdapter, so selection toggles made in the adapter
     * land in these objects.
     */
    private val categoryItems: ArrayList<FilterListModel> = ArrayList()
    private var categoryAdapter: FilterAdapter? = null

    private val platformItems: ArrayList<FilterListModel> = ArrayList()
    private var platformAdapter: FilterAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupCategoryFilters()
        setupPlatformFilters()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.applyText.setOnClickListener(this)
        binding.backImage.setOnClickListener(this)
    }

    private fun setupCategoryFilters() {

        // Every item starts with isSelected 0, so no category begins selected.
        categoryItems.add(FilterListModel(1, "Food", R.drawable.ic_food,0))
        categoryItems.add(FilterListModel(2, "Fashion", R.drawable.ic_fashion,0))
        categoryItems.add(FilterListModel(3, "Health",  R.drawable.ic_health,0))
        categoryItems.add(FilterListModel(4, "Home decor", R.drawable.ic_home_filter,0))
        categoryItems.add(FilterListModel(5, "Beauty", R.drawable.ic_beauty,0))
        categoryItems.add(FilterListModel(6, "Others", R.drawable.ic_others,0))
        // With four columns, the six categories fill one row of four and a second row of two.
        binding.filterList.layoutManager = GridLayoutManager(this, 4)
        categoryAdapter = FilterAdapter(this, categoryItems)
        binding.filterList.adapter = categoryAdapter
    }

    private fun setupPlatformFilters() {

        platformItems.add(FilterListModel(1, "Instagram", R.drawable.ic_instafilter,0))
        platformItems.add(FilterListModel(2, "Facebook", R.drawable.ic_fbfilter,0))
        platformItems.add(FilterListModel(3, "WhatsApp", R.drawable.ic_whatsappfilter,0))
        platformItems.add(FilterListModel(4, "Others", R.drawable.ic_others,0))
        // The platform list is attached to binding.categoryList, while the categories go into
        // binding.filterList.
        binding.categoryList.layoutManager = GridLayoutManager(this, 4)
        platformAdapter = FilterAdapter(this, platformItems)
        binding.categoryList.adapter = platformAdapter
    }

    override fun onClick(v: View?) {
       if(v == binding.backImage){
           finishWithoutTransition()
       }else if(v == binding.applyText){
           // map is used here only for its side effect. Setting 0 on every item and then notifying
           // both adapters redraws all tiles unselected.
           categoryItems.map { it.isSelected = 0 }
           platformItems.map { it.isSelected = 0 }
           categoryAdapter?.notifyDataSetChanged()
           platformAdapter?.notifyDataSetChanged()
       }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference makes any later binding access fail fast instead of touching a
        // destroyed view.
        _binding = null
    }
}
