/*
 * Declares a Hilt-injected ViewModel with no state, dependencies or methods.
 */
package com.selvilor.mymoney.filter

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FiltersViewModel
    @Inject
    constructor(
    ) :
    ViewModel()
