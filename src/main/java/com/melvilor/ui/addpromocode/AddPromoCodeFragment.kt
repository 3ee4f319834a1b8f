/*
 * Shows a screen where the user types a promo code and redeems it. Each edit is trimmed and sent
 * to AddPromoCodeViewModel, and the redeem button only triggers the view model's redeem handling.
 * The fragment collects two view model flows while its view is started. The promoCode flow enables
 * or disables the button. The addPromoCodeUiState flow drives the loading indicator, an error
 * dialog, or on success a refresh signal for the scan screen, a toast and a return to the previous
 * screen.
 */
package com.melvilor.ui.addpromocode

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentAddPromoCodeBinding
import com.melvilor.models.MessageDetails
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.closeKeyboard
import com.melvilor.utils.containsBackStackEntry
import com.melvilor.utils.openKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddPromoCodeFragment : Hilt_AddPromoCodeFragment(R.layout.fragment_add_promo_code) {
    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes while the fragment stays on the back stack.
     */
    private val viewModel: AddPromoCodeViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // bind attaches to the view already inflated from the layout passed to the constructor;
        // nothing is inflated again here.
        val binding = FragmentAddPromoCodeBinding.bind(view)

        initBinding(binding)
        // Listeners are set before collection starts, and both use the same binding instance for
        // this view.
        initFlowCollection(binding)
    }

    private fun initBinding(binding: FragmentAddPromoCodeBinding) {
        binding.run {
            topBar.applySafeDrawingPaddingTop()
            scrollView.applyNavigationBarsPadding()

            backButton.setOnClickListener {
                findNavController().popBackStack()
            }

            promoCodeTextInput.run {
                // The keyboard opens only if the input actually gained focus, so the screen starts
                // ready for typing.
                if (requestFocus()) {
                    binding.promoCodeTextInput.openKeyboard()
                }

                addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                            // no-op
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            // no-op
                        }

                        // Only afterTextChanged reports changes, once per edit. The text is
                        // trimmed first, so typing " ABC " sends "ABC". Clearing the field sends
                        // an empty string.
                        override fun afterTextChanged(s: Editable?) {
                            viewModel.handlePromoCodeUpdate(s.toString().trim())
                        }
                    },
                )
            }

            redeemPromoCodeButton.setOnClickListener {
                // The click passes no text. The view model only learns the code through
                // handlePromoCodeUpdate above.
                binding.promoCodeTextInput.closeKeyboard()
                viewModel.handleRedeemButtonClick()
            }
        }
    }

    private fun initFlowCollection(binding: FragmentAddPromoCodeBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and launched again
            // when it returns, so the latest values are applied again after a return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A blank code disables redeeming; an empty field after trimming keeps the
                    // button off.
                    viewModel.promoCode.collect { promoCode ->
                        binding.redeemPromoCodeButton.isEnabled = promoCode.isNotBlank()
                    }
                }

                launch {
                    viewModel.addPromoCodeUiState.collect { addPromoCodeUiState ->
                        binding.loadingIndicator.root.visibility =
                            if (addPromoCodeUiState is AddPromoCodeUiState.Loading) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        when (addPromoCodeUiState) {
                            is AddPromoCodeUiState.Error -> {
                                // Missing parts of errorDetails fall back separately: a null first
                                // uses the generic title, and a null second uses the generic
                                // description.
                                CustomDialogFragment.showErrorDialog(
                                    context = requireContext(),
                                    fragmentManager = parentFragmentManager,
                                    dialogDetails =
                                        MessageDetails(
                                            title = addPromoCodeUiState.errorDetails.first ?: getString(R.string.uh_oh),
                                            description =
                                                addPromoCodeUiState.errorDetails.second
                                                    ?: getString(R.string.generic_error_description),
                                        ),
                                )
                            }
                            // null is the state before any redeem attempt and needs no UI change.
                            AddPromoCodeUiState.Loading, null -> {
                                // no-op
                            }
                            AddPromoCodeUiState.Success -> {
                                // Scan screen is in the back stack and needs to refresh its data
                                if (findNavController().containsBackStackEntry(R.id.scanFragment)) {
                                    // The request key and the bundle entry both use
                                    // "scanRefreshData"; the scan screen's listener must use the
                                    // same key. The result is set only when that destination is on
                                    // the back stack.
                                    setFragmentResult(
                                        "scanRefreshData",
                                        bundleOf("scanRefreshData" to true),
                                    )
                                }

                                Toast
                                    .makeText(
                                        requireContext(),
                                        R.string.success,
                                        Toast.LENGTH_LONG,
                                    ).show()
                                // The toast is created before leaving, while requireContext() is
                                // still valid; popping then closes this screen.
                                findNavController().popBackStack()
                            }
                        }
                    }
                }
            }
        }
    }
}
