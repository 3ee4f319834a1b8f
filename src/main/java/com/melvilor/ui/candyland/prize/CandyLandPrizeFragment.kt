/*
 * Shows the Candy Land prize result in a Compose view and sends its four buttons and the system
 * back action to navigation destinations. Back behaviour depends on the spinsAvailable navigation
 * argument: with spins left it returns to the previous screen, otherwise it unwinds to the Candy
 * Land home destination, which is also where "view theme" leads.
 */
package com.melvilor.ui.candyland.prize

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CandyLandPrizeFragment : Hilt_CandyLandPrizeFragment(R.layout.compose_view_wrapper) {

    private val args: CandyLandPrizeFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is passed as lifecycle owner, so this callback replaces default back
        // handling only while the fragment is active and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { handleGoBackAction() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            CandyLandPrizeScreen(
                onReturnHomeClick = {
                    findNavController().safeNavigate(
                        CandyLandPrizeFragmentDirections.toHomeFragment()
                    )
                },
                onSpinAgainClick = {
                    findNavController().popBackStack()
                },
                onGoToMenuClick = {
                    findNavController().safeNavigate(
                        CandyLandPrizeFragmentDirections.toOrderFragment()
                    )
                },
                onViewThemeClick = {
                    findNavController().popBackStack(R.id.candyLandHome, false)
                }
            )
        }
    }

    private fun handleGoBackAction() {
        // For example, spinsAvailable of 2 pops one entry, while 0 pops to candyLandHome with
        // inclusive false, which keeps candyLandHome on the stack.
        if (args.spinsAvailable > 0) {
            // spins remain: return to the previous screen
            findNavController().popBackStack()
        } else {
            // no spins left: return to the Candy Land home screen
            findNavController().popBackStack(R.id.candyLandHome, false)
        }
    }
}
