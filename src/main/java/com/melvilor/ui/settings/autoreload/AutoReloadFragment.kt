/*
 * Shows and edits auto-reload preferences: onViewCreated binds the layout, wires listeners and
 * dropdown adapters, starts collecting the view model's UI state, and then passes the navigation
 * arguments to the view model. User actions (switch toggles, dropdown picks, the update button) go
 * to the view model as calls, and the fragment keeps no preference values of its own. Each emitted
 * state drives the screen: loading toggles the indicator, success fills the fields, an error shows
 * a dialog and reports back, and a finished update pops the back stack. State is collected only
 * while the view is at least STARTED.
 */
package com.melvilor.ui.settings.autoreload

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.FragmentAutoReloadBinding
import com.melvilor.models.errorMessageDetailsOrNull
import com.melvilor.ui.MaterialDropdownBugfixAdapter
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.settings.autoreload.models.AutoReloadUiModel
import com.melvilor.ui.settings.autoreload.models.AutoReloadUiState
import com.melvilor.ui.settings.autoreload.models.MoneyDropdownOption
import com.melvilor.utils.applyNavigationBarsMargin
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class AutoReloadFragment : Hilt_AutoReloadFragment(R.layout.fragment_auto_reload) {
    /**
     * Navigation arguments are read lazily and used only once, when handed to the view model at
     * the end of onViewCreated.
     */
    private val args: AutoReloadFragmentArgs by navArgs()

    private val viewModel: AutoReloadViewModel by viewModels()
    /**
     * Both adapters are lateinit and assigned in initBinding, so touching them before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var reloadAmountAdapter: ArrayAdapter<MoneyDropdownOption>
    private lateinit var amountThresholdAdapter: ArrayAdapter<MoneyDropdownOption>

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The binding stays a local captured by listeners and collectors rather than a field, so
        // it lives no longer than this view.
        val binding = FragmentAutoReloadBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
        // Runs last, so the listeners, adapters and state collector already exist when the view
        // model reacts to the arguments.
        viewModel.handleFragmentViewCreation(args)
    }

    private fun initFlowCollections(binding: FragmentAutoReloadBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collector when the view drops below STARTED and
            // restarts it on return, so dialogs and navigation never run while the view is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { uiState ->
                        binding.loadingIndicator.isVisible = uiState is AutoReloadUiState.Loading
                        when (uiState) {
                            is AutoReloadUiState.Success ->
                                uiState.autoReloadUiModel?.let {
                                    updateUiValues(binding, it)
                                }

                            AutoReloadUiState.Loading -> {
                                // Handled above
                            }

                            is AutoReloadUiState.Error -> {
                                Timber.e("AutoReloadUiState.Error")
                                CustomDialogFragment.showErrorDialog(
                                    requireContext(),
                                    parentFragmentManager,
                                    uiState.errorType.errorMessageDetailsOrNull(),
                                )
                                // Reports to the view model that the error dialog has been shown.
                                viewModel.handleErrorDisplayed()
                            }

                            // A successful save closes the screen.
                            AutoReloadUiState.PreferencesUpdated ->
                                findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun updateUiValues(
        binding: FragmentAutoReloadBinding,
        autoReloadUiModel: AutoReloadUiModel,
    ) {
        binding.apply {
            // One flag drives four visibilities, the switch and the status text, so turning
            // auto-reload off hides both amount pickers.
            descriptionLabel.isVisible = autoReloadUiModel.isPreloadActive
            amountTextInput.isVisible = autoReloadUiModel.isPreloadActive
            reloadBalanceTextInput.isVisible = autoReloadUiModel.isPreloadActive
            cardWarningLabel.isVisible = autoReloadUiModel.isPreloadActive
            // Passing false as the filter argument sets the text without running autocomplete
            // filtering, so the dropdown still lists every option instead of only the one matching
            // the text.
            amountAutoCompleteTextView.setText(autoReloadUiModel.preloadValueAmount, false)
            reloadBalanceAutoComplete.setText(autoReloadUiModel.preloadReloadThresholdAmount, false)
            // Changing isChecked here fires the checked-change listener from initBinding, so a
            // Success whose flag differs from the switch also calls handleAutoReloadSwitchClicked
            // with that value.
            autoReloadSwitch.isChecked = autoReloadUiModel.isPreloadActive
            autoReloadStatus.text =
                if (autoReloadUiModel.isPreloadActive) {
                    getString(R.string.auto_reload_on)
                } else {
                    getString(R.string.auto_reload_off)
                }
        }
    }

    private fun initBinding(binding: FragmentAutoReloadBinding) {
        binding.apply {
            // Inset handling: the top bar is padded below the status bar, while the scroll content
            // and the update button are kept clear of the navigation bar.
            topBar.applySafeDrawingPaddingTop()
            scrollView.applyNavigationBarsPadding()
            updatePreferenceButton.applyNavigationBarsMargin()
            backButton.setOnClickListener { findNavController().popBackStack() }

            // Item click positions index into these option lists, so the view model must resolve
            // each index against the same list and order.
            reloadAmountAdapter =
                MaterialDropdownBugfixAdapter(
                    requireContext(),
                    R.layout.item_dropdown_option,
                    MoneyDropdownOption.autoReloadAmountOptions,
                )
            amountAutoCompleteTextView.setAdapter(reloadAmountAdapter)
            amountThresholdAdapter =
                MaterialDropdownBugfixAdapter(
                    requireContext(),
                    R.layout.item_dropdown_option,
                    MoneyDropdownOption.reloadThresholdOptions,
                )
            reloadBalanceAutoComplete.setAdapter(amountThresholdAdapter)
            autoReloadSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.handleAutoReloadSwitchClicked(isChecked)
            }

            // Only the position i of the picked option is sent; the displayed text is already set
            // by the view.
            amountAutoCompleteTextView.setOnItemClickListener { _, _, i, _ ->
                viewModel.handleReloadAmountSelected(i)
            }
            reloadBalanceAutoComplete.setOnItemClickListener { _, _, i, _ ->
                viewModel.handleReloadThresholdSelected(i)
            }
            updatePreferenceButton.setOnClickListener {
                viewModel.handleUpdatePreferencesClicked()
            }

            // Rebuilt on each node-info request, the click action's label is read from the
            // switch's current state: it says turn off while checked and turn on while unchecked.
            autoReloadSwitch.accessibilityDelegate =
                object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfo,
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.addAction(
                            if (autoReloadSwitch.isChecked) {
                                AccessibilityNodeInfo.AccessibilityAction(
                                    ACTION_CLICK,
                                    binding.root.context.getString(R.string.turn_off_auto_reload),
                                )
                            } else {
                                AccessibilityNodeInfo.AccessibilityAction(
                                    ACTION_CLICK,
                                    binding.root.context.getString(R.string.turn_on_auto_reload),
                                )
                            },
                        )
                    }
                }
        }
    }
}
