/*
 * Shows a static explanation page about scanning and fills in its two points-per-dollar texts from
 * a feature flag. When the view is created, insets padding and the back button are set up first.
 * Then a coroutine tied to the view's lifecycle collects the rewardStoreV1 flag and rewrites both
 * texts on each value.
 */
package com.melvilor.ui.scan.about

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.FeatureFlags
import com.melvilor.R
import com.melvilor.databinding.FragmentAboutScanBinding
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.getPointsPerDollarTextResId
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AboutScanFragment : Hilt_AboutScanFragment(R.layout.fragment_about_scan) {

    /**
     * Hilt sets this field before the view is created, so it is ready when the collection starts.
     */
    @Inject lateinit var featureFlags: FeatureFlags

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAboutScanBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
    }

    private fun initBinding(binding: FragmentAboutScanBinding) {
        // The top bar takes the safe-drawing top inset and the scroll view takes the navigation
        // bar inset, so content clears the system bars.
        binding.topBar.applySafeDrawingPaddingTop()
        binding.scrollView.applyNavigationBarsPadding()
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
    }

    private fun initFlowCollections(binding: FragmentAboutScanBinding) {
        // The view lifecycle owner is used so that collection stops when the view is destroyed and
        // never writes to a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, and the latest flag value is reapplied.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    featureFlags.rewardStoreV1.collect { rewardStoreV1 ->
                        binding.scanPayPointPerDollarText.text = getString(
                            ScanTabType.SCAN_AND_PAY.getPointsPerDollarTextResId(rewardStoreV1)
                        )
                        // Scan-only uses the same flag value as scan-and-pay, so the two texts
                        // always follow the same reward-store setting.
                        binding.scanOnlyPointPerDollarText.text = getString(
                            ScanTabType.SCAN_ONLY.getPointsPerDollarTextResId(rewardStoreV1)
                        )
                    }
                }
            }
        }
    }
}
