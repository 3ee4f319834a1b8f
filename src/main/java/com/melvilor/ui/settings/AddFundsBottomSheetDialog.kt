/*
 * Shows a bottom sheet with three add-funds choices; a tap forwards the matching call to the
 * caller's Callbacks, then closes the sheet. Callbacks come in through newInstance or
 * assignCallbacks and are held only in a field, not in the saved Bundle. So the dialog writes its
 * process id on save and compares it on create, dismissing itself when recreated in a new process
 * where the field would be empty. Views are bound after layout inflation in onViewCreated.
 */
package com.melvilor.ui.settings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.View
import com.melvilor.R
import com.melvilor.databinding.DialogAddFundsBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AddFundsBottomSheetDialog :
    Hilt_AddFundsBottomSheetDialog(R.layout.dialog_add_funds_bottom_sheet) {

    /**
     * Null until assigned; with none set, a click just dismisses the sheet because of the safe
     * call.
     */
    private var callbacks: Callbacks? = null

    fun assignCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogAddFundsBottomSheetBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: DialogAddFundsBottomSheetBinding) {
        binding.oneTimePurchase.setOnClickListener {
            callbacks?.onOneTimePurchaseClick()
            dismiss()
        }
        binding.autoReload.setOnClickListener {
            callbacks?.onAutoReloadClick()
            dismiss()
        }
        binding.redeemGiftCard.setOnClickListener {
            callbacks?.onAddGiftCardClick()
            dismiss()
        }
    }

    interface Callbacks {
        fun onOneTimePurchaseClick()
        fun onAutoReloadClick()
        fun onAddGiftCardClick()
    }

    companion object {
        const val ADD_FUNDS_DIALOG_TAG = "AddFundsDialog"

        private const val KEY_PROCESS_ID = "keyProcessId"

        fun newInstance(callbacks: Callbacks) = AddFundsBottomSheetDialog().apply {
            assignCallbacks(callbacks)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PROCESS_ID, android.os.Process.myPid())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismiss when restored in a different process than the one that saved the state
        val savedPid = savedInstanceState?.getInt(KEY_PROCESS_ID, -1)
        if (savedPid != null && savedPid != android.os.Process.myPid()) {
            dismiss()
        }
    }
}
