/*
 * Runs an add-funds screen where the user picks a reload amount from a dropdown and taps a button
 * to add it. onViewCreated binds the layout, applies system-bar insets, wires the back button,
 * dropdown and add button to the view model, starts the flow collectors, and then calls
 * onUserLoginSuccess. The collectors run only while the view is at least STARTED and drive the
 * button, the loading indicator, an error dialog and leaving the screen once funds are added.
 */
package com.melvilor.ui.settings.addfunds

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentAddFundsBinding
import com.melvilor.ui.MaterialDropdownBugfixAdapter
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.settings.addfunds.models.AddFundsUiState
import com.melvilor.ui.settings.autoreload.models.MoneyDropdownOption
import com.melvilor.utils.applyNavigationBarsMargin
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddFundsFragment : Hilt_AddFundsFragment(R.layout.fragment_add_funds) {

    /**
     * Scoped to this fragment, so the view model outlives view re-creation while the fragment
     * stays alive.
     */
    private val viewModel by viewModels<AddFundsViewModel>()

    /**
     * lateinit: assigned in initBinding, before anything reads it.
     */
    private lateinit var reloadAmountAdapter: ArrayAdapter<MoneyDropdownOption>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAddFundsBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
        // Runs right after the collectors are launched, but before they start collecting, because
        // collection waits until the view reaches STARTED.
        viewModel.onUserLoginSuccess()
    }

    private fun initBinding(binding: FragmentAddFundsBinding) {
        with(binding) {
            topBar.applySafeDrawingPaddingTop()
            scrollView.applyNavigationBarsPadding()
            addFundsButton.applyNavigationBarsMargin()
            backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            // Row order follows MoneyDropdownOption.reloadAmountOptions, which is how a tapped
            // row's position maps back to an amount.
            reloadAmountAdapter = MaterialDropdownBugfixAdapter(
                requireContext(),
                R.layout.item_dropdown_option,
                MoneyDropdownOption.reloadAmountOptions
            )
            amountAutoCompleteTextView.setAdapter(reloadAmountAdapter)
            addFundsButton.setOnClickListener {
                viewModel.handleAddFundsButtonClicked()
            }
            // position is the tapped row's index in the adapter's list, so tapping the third
            // option passes 2.
            amountAutoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
                viewModel.handleReloadAmountSelected(position)
            }
        }
    }

    private fun initFlowCollections(binding: FragmentAddFundsBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels all three child collectors when the view drops below STARTED and relaunches
            // them when it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // isUserSignedIn is nullable, so the check is against true: null and false do
                // nothing, and onUserLoginSuccess runs again on each true.
                viewModel.isUserSignedIn
                    .onEach { isUserSignedIn ->
                        if (isUserSignedIn == true) {
                            viewModel.onUserLoginSuccess()
                        }
                    }
                    .launchIn(this)

                // Enables the button as soon as an amount is chosen, without waiting for a new UI
                // state.
                viewModel.selectedFundsOption
                    .onEach { selectedOption ->
                        binding.addFundsButton.isEnabled = selectedOption != null
                    }
                    .launchIn(this)

                viewModel.addFundsUiState
                    .onEach { addFundsUiState ->
                        binding.loadingIndicator.visibility = if (addFundsUiState is AddFundsUiState.Loading) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // Both this collector and the selectedFundsOption collector set isEnabled.
                        // This one enables the button only in Success with an amount chosen, and
                        // disables it while loading, after an error, after funds are added, and
                        // when the state is null.
                        binding.addFundsButton.isEnabled = addFundsUiState is AddFundsUiState.Success &&
                            viewModel.selectedFundsOption.value != null

                        when (addFundsUiState) {
                            is AddFundsUiState.Error -> {
                                // Shows the dialog each time an Error state reaches this
                                // collector.
                                CustomDialogFragment().showDialog(
                                    parentFragmentManager,
                                    getString(R.string.uh_oh),
                                    getString(R.string.generic_error_description),
                                    getString(R.string.okay),
                                )
                            }

                            is AddFundsUiState.FundsAddedSuccessfully -> {
                                // Leaves the screen once funds have been added.
                                findNavController().popBackStack()
                            }

                            // These branches keep the when exhaustive over the nullable state:
                            // only the indicator and button above change for them.
                            AddFundsUiState.Loading -> Unit
                            AddFundsUiState.Success -> Unit
                            null -> Unit
                        }
                    }
                    .launchIn(this)
            }
        }
    }
}
