/*
 * Hosts the Compose levels-and-benefits screen inside a view-based fragment. Once the view exists,
 * the fragment binds the wrapper layout and sets themed content on its ComposeView with the
 * default theme forced. The screen's back action pops the fragment's navigation back stack.
 */
package com.melvilor.ui.rewards.levelsbenefits

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.AppTheme
import com.melvilor.ui.rewards.levelsbenefits.composables.LevelsBenefitsScreen
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
internal class LevelsBenefitsFragment : Hilt_LevelsBenefitsFragment(R.layout.compose_view_wrapper) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated by the constructor's layout id, so the binding is only
        // attached to the existing view.
        initBinding(ComposeViewWrapperBinding.bind(view))
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent(
            appThemeOverride = AppTheme.DEFAULT,
        ) {
            // Keying remember on the fragment keeps one lambda instance across recompositions, so
            // the screen is not handed a new callback every time.
            val onBack: () -> Unit = remember(this@LevelsBenefitsFragment) {
                {
                    findNavController().popBackStack()
                }
            }

            LevelsBenefitsScreen(onBackClick = onBack)
        }
    }
}
