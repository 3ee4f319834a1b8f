/*
 * Shows a full-screen dialog where the user edits the options of one product modification, which
 * arrives through the arguments bundle. When the view is created, the model goes to
 * ProductModificationViewModel. The list's stepper, checkbox and radio callbacks are wired back
 * into that view model, and each non-null updatedModification it emits is pushed into the adapter.
 * The save button is enabled only while that updated modification passes isValidModification;
 * clicking it publishes the modification as a fragment result and then dismisses. Back from the
 * activity dispatcher, the dialog or the top bar button all goes through handleGoBackAction, which
 * asks for confirmation only after user edits.
 */
package com.melvilor.ui.order.productdetails.modification

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvilor.R
import com.melvilor.databinding.FragmentProductModificationBinding
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.order.productdetails.models.ProductModificationUiModel
import com.melvilor.ui.order.productdetails.models.isValidModification
import com.melvilor.ui.order.productdetails.modification.adapters.ModificationOptionsAdapter
import com.melvilor.ui.order.productdetails.modification.models.ModificationSelectionUiModel
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.getThemeColor
import com.melvilor.utils.requireParcelableCompat
import com.melvilor.utils.setThemedContent
import kotlinx.coroutines.launch

class ProductModificationFragment : DialogFragment(R.layout.fragment_product_modification) {
    /**
     * Shared with the host activity; here it is read only to pick the dialog theme.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val modificationViewModel: ProductModificationViewModel by viewModels()

    /**
     * Read lazily from the arguments set by newInstance; requireArguments throws if the fragment
     * was created without that bundle.
     */
    private val productModification: ProductModificationUiModel by lazy {
        requireArguments().requireParcelableCompat(
            KEY_PRODUCT_MODIFICATION,
            ProductModificationUiModel::class.java,
        )
    }

    /**
     * Assigned in initBinding, which must run before initFlowCollections because the collector
     * submits into this adapter.
     */
    private lateinit var modificationOptionAdapter: ModificationOptionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the theme value current at creation time, so a later theme change does not restyle
        // an open dialog.
        setStyle(STYLE_NO_FRAME, mainViewModel.appTheme.value.themeResId)
        // Support the user pressing back on the Product Modification page.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleGoBackAction()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                handleGoBackAction()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the collectors start, so the view model already holds the source
        // modification when the list first renders.
        modificationViewModel.handleFragmentViewCreation(productModification)
        val binding = FragmentProductModificationBinding.bind(view)
        initBinding(binding)
        // Must follow initBinding, since the collector uses the adapter created there.
        initFlowCollections()
    }

    private fun initBinding(binding: FragmentProductModificationBinding) {
        with(binding) {
            topBar.applySafeDrawingPaddingTop()

            // Initialize the Recyclerview
            modificationOptionAdapter =
                ModificationOptionsAdapter(
                    object : ModificationOptionsAdapter.Callbacks {
                        override fun onStepperValueChange(
                            optionId: String,
                            quantity: Int,
                        ) {
                            modificationViewModel.handleStepperValueChange(
                                optionId,
                                quantity,
                            )
                        }

                        override fun onCheckboxValueChange(
                            optionId: String,
                            isChecked: Boolean,
                        ) {
                            modificationViewModel.handleCheckboxValueChange(
                                optionId,
                                isChecked,
                            )
                        }

                        override fun onRadioButtonSelection(optionId: String) {
                            modificationViewModel.handleRadioButtonSelection(optionId)
                        }
                    },
                ).apply { setHasStableIds(true) }
            modificationName.text = productModification.name
            // A red header marks a required choice. For example, minChoices 1 with no default
            // option ids is required, while minChoices 2 with a preselected default is not.
            val isModificationRequired =
                productModification.minChoices >= 1 &&
                    productModification.defaultModificationOptionIds.isEmpty()
            if (isModificationRequired) {
                val context = requireContext()
                topBar.setBackgroundColor(
                    context.getColor(R.color.scooters_red),
                )
                modificationName.setTextColor(
                    context.getThemeColor(R.attr.surface),
                )
                backButton.setColorFilter(context.getThemeColor(R.attr.surface))
            }
            when (ModificationSelectionUiModel.fromProductModificationUiModel(productModification)) {
                // For both of these modes, each limit label appears only when its limit is
                // positive. For example, minChoices 0 and maxChoices 3 shows only the maximum
                // text.
                ModificationSelectionUiModel.Checkboxes,
                ModificationSelectionUiModel.Steppers,
                -> {
                    minOptionsTextView.isVisible = productModification.minChoices > 0
                    minOptionsTextView.text =
                        if (productModification.minChoices > 0) {
                            resources.getQuantityString(
                                R.plurals.minimum_options,
                                productModification.minChoices,
                                productModification.minChoices,
                            )
                        } else {
                            null
                        }
                    maxOptionsTextView.isVisible = productModification.maxChoices > 0
                    maxOptionsTextView.text =
                        if (productModification.maxChoices > 0) {
                            resources.getQuantityString(
                                R.plurals.maximum_options,
                                productModification.maxChoices,
                                productModification.maxChoices,
                            )
                        } else {
                            null
                        }
                }

                is ModificationSelectionUiModel.RadioButtons -> {
                    // Radio mode shows the minimum label only when the choice is required, and it
                    // never shows the maximum label.
                    minOptionsTextView.isVisible = isModificationRequired
                    minOptionsTextView.text =
                        if (isModificationRequired) {
                            resources.getQuantityString(
                                R.plurals.minimum_options,
                                productModification.minChoices,
                                productModification.minChoices,
                            )
                        } else {
                            null
                        }
                    maxOptionsTextView.isVisible = false
                    maxOptionsTextView.text = null
                }
            }
            productModificationRecyclerView.adapter = modificationOptionAdapter
            backButton.setOnClickListener { handleGoBackAction() }
            // The button lives in Compose and observes the same updatedModification flow, so its
            // enabled state follows every edit.
            saveChangesButton.setThemedContent {
                val updatedModification =
                    modificationViewModel.updatedModification.collectAsStateWithLifecycle()
                val isEnabled =
                    updatedModification.value?.isValidModification() == true
                PrimaryButton(
                    onClick =
                        remember(this@ProductModificationFragment, updatedModification) {
                            {
                                // The result key and bundle key are plain literals here, and any
                                // listener on the parent must use the same strings.
                                setFragmentResult(
                                    "modificationChangeResult",
                                    bundleOf(
                                        "updatedModification" to updatedModification.value,
                                    ),
                                )
                                dismiss()
                            }
                        },
                    text = stringResource(R.string.save_changes),
                    modifier =
                        Modifier
                            .navigationBarsPadding()
                            .testTag(ComposeTestTags.ProductDetailsModification.Button.SAVE_CHANGES.identifier),
                    enabled = isEnabled,
                )
            }
        }
    }

    private fun initFlowCollections() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return,
            // re-submitting the current modification to the adapter.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    modificationViewModel.updatedModification.collect { updatedModification ->
                        updatedModification ?: return@collect
                        modificationOptionAdapter.submitProductModification(updatedModification)
                    }
                }
            }
        }
    }

    private fun handleGoBackAction() {
        // With unsaved edits, a confirmation dialog opens on the parent fragment manager. Only its
        // secondary button closes this fragment; no listener is given here for the other button.
        if (modificationViewModel.hasUserUpdatedModification) {
            CustomDialogFragment().showDialog(
                parentFragmentManager,
                getString(R.string.close_this_page),
                getString(R.string.close_this_page_description),
                getString(R.string.keep_editing),
                getString(R.string.close),
                secondaryButtonListener = { dismiss() },
            )
        } else {
            // Without edits, the fragment closes immediately with no fragment result set.
            this.dismiss()
        }
    }

    companion object {
        private const val KEY_PRODUCT_MODIFICATION = "productModification"

        /**
         * Builds the fragment with the argument bundle that productModification later reads under
         * KEY_PRODUCT_MODIFICATION.
         */
        fun newInstance(modification: ProductModificationUiModel): ProductModificationFragment =
            ProductModificationFragment().apply {
                arguments = bundleOf(KEY_PRODUCT_MODIFICATION to modification)
            }
    }
}
