/*
 * Shows build and environment details on a read-only debug screen and lets the user leave it with
 * a back button. When the view is created, the fragment binds the layout, applies inset padding
 * and the click listener, then starts collecting the view model's UI model into the text fields.
 * Only after that does it tell the view model the view exists.
 */
package com.melvilor.ui.settings.debugpanel

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentDebugInfoBinding
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DebugInfoFragment : Hilt_DebugInfoFragment(R.layout.fragment_debug_info) {

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes and is
     * shared across view re-creations.
     */
    internal val viewModel: DebugInfoViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: FragmentDebugInfoBinding = FragmentDebugInfoBinding.bind(view)

        initBinding(binding)
        initFlowCollections(binding)

        viewModel.handleFragmentViewCreation()
    }

    private fun initFlowCollections(binding: FragmentDebugInfoBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state. It is tied to the view lifecycle, so it ends when the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel
                        .debugInfoUiModel
                        .collect { viewModelDebugInfoUiModel: DebugInfoUiModel? ->
                            viewModelDebugInfoUiModel ?: return@collect
                            // A null model is skipped above, so the fields keep whatever text they
                            // last showed.
                            binding.apply {
                                appVersionValue.setText(viewModelDebugInfoUiModel.appVersion)
                                deviceInfoValue.setText(viewModelDebugInfoUiModel.deviceInfo)
                                applicationIdValue.setText(viewModelDebugInfoUiModel.applicationId)
                                productFlavorValue.setText(viewModelDebugInfoUiModel.productFlavor)
                                buildTypeValue.setText(viewModelDebugInfoUiModel.buildType)
                                scootersApiBaseUrlValue.setText(viewModelDebugInfoUiModel.scootersApiBaseUrl)
                            }
                        }
                }
            }
        }
    }

    private fun initBinding(binding: FragmentDebugInfoBinding) {
        binding.topBar.applySafeDrawingPaddingTop()

        binding.scrollView.applyNavigationBarsPadding()

        binding.backButton.setOnClickListener {
            // Returns to whichever destination opened this screen.
            findNavController().popBackStack()
        }
    }
}
