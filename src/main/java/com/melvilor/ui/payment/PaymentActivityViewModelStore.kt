/*
 * Supplies a fragment's ViewModelStore by returning its host activity's store, so view models are
 * shared at activity scope.
 */
package com.melvilor.ui.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class PaymentActivityViewModelStore(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
