/*
 * Shows an enlarged QR code inside a parent ScanFragment, reading state from the ScanViewModel
 * that the parent owns. onViewCreated binds the view, routes the back button to the parent's back
 * handling, then starts two collectors that run only while the view is at least STARTED. One
 * collector toggles a loading indicator and leaves the expanded view on error. The other fills the
 * image, label, rotation and accessibility texts from a QrExpandedUiModel, choosing string
 * resources by tab type through private extension properties.
 */
package com.melvilor.ui.scan

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvilor.R
import com.melvilor.databinding.FragmentQrExpandedBinding
import com.melvilor.media.MediaManager
import com.melvilor.ui.scan.models.QrExpandedUiModel
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.ui.scan.models.ScanUiState
import com.melvilor.utils.applySafeDrawingPaddingTop
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class QrExpandedFragment : Hilt_QrExpandedFragment(R.layout.fragment_qr_expanded) {

    @Inject
    lateinit var mediaManager: MediaManager

    /**
     * Scoped to the parent fragment, so this screen shares one ViewModel instance and its state
     * with ScanFragment; requireParentFragment throws if this fragment is not hosted as a child.
     */
    private val scanViewModel: ScanViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentQrExpandedBinding.bind(view)

        initBinding(binding)
        initFlowCollections(binding)
    }

    private fun initBinding(binding: FragmentQrExpandedBinding) {
        with(binding) {
            topBar.applySafeDrawingPaddingTop()

            // The cast throws if the parent is not a ScanFragment; back navigation is delegated so
            // the parent decides how the expanded view closes.
            backButton.setOnClickListener {
                (requireParentFragment() as ScanFragment).handleBackAction()
            }
        }
    }

    private fun initFlowCollections(binding: FragmentQrExpandedBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so no
            // updates reach the view while it is stopped; each flow gets its own child launch
            // because collect suspends until cancelled.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    scanViewModel.scanUiState.collect { state ->
                        binding.loadingIndicator.root.visibility =
                            if (state is ScanUiState.Loading) View.VISIBLE else View.GONE

                        when (state) {
                            is ScanUiState.Success -> Unit

                            // Only goes back when expandedQrCodeVisibility is true, so an error
                            // while the view is collapsed does not trigger a back action.
                            ScanUiState.Error -> {
                                Timber.e("ScanUiState.Error")
                                // Leave the expanded view if it is currently shown
                                if (scanViewModel.expandedQrCodeVisibility.value) {
                                    (requireParentFragment() as ScanFragment).handleBackAction()
                                }
                            }

                            ScanUiState.GuestView,
                            ScanUiState.Loading,
                                -> Unit
                        }
                    }
                }
                launch {
                    // A null model clears every field: the image becomes INVISIBLE so it keeps its
                    // layout space, the bitmap and descriptions become null, and rotation returns
                    // to 0.
                    scanViewModel.qrExpandedUiModel.collect { uiModel ->
                        binding.expandedQrCode.visibility =
                            if (uiModel == null) View.INVISIBLE else View.VISIBLE
                        binding.expandedQrCode.setImageBitmap(uiModel?.qrCodeBitmap)
                        binding.root.contentDescription =
                            uiModel?.let { getString(it.fragmentContentDescriptionRes) }
                        binding.expandedQrCodeDescriptionLabel.setText(
                            uiModel?.let { getString(it.displayTextRes) })
                        binding.expandedQrCode.contentDescription =
                            uiModel?.let { getString(it.imageContentDescriptionRes) }
                        binding.expandedQrCode.rotation = uiModel?.imageRotation ?: 0f
                    }
                }
            }
        }
    }
}

// The texts this legacy screen shows for each tab; the model carries only the tab.
private val QrExpandedUiModel.fragmentContentDescriptionRes: Int
    get() = if (tabType == ScanTabType.SCAN_AND_PAY) R.string.scan_and_pay_qr_code else R.string.scan_only_qr_code

/**
 * SCAN_AND_PAY gets the pay subtext; every other tab type falls back to the scan-only subtext.
 */
private val QrExpandedUiModel.displayTextRes: Int
    get() = if (tabType == ScanTabType.SCAN_AND_PAY) R.string.scan_pay_qr_code_subtext else R.string.scan_only_qr_code_subtext

/**
 * Reuses the fragment description, so the root view and the image announce the same text.
 */
private val QrExpandedUiModel.imageContentDescriptionRes: Int
    get() = fragmentContentDescriptionRes

/**
 * Yields 0 for every model, so the image is never rotated.
 */
private val QrExpandedUiModel.imageRotation: Float
    get() = 0f
