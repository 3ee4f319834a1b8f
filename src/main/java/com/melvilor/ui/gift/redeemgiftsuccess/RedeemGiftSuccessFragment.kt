/*
 * Shows the screen that follows a gift card redemption, hosting a Compose view inside the
 * compose_view_wrapper layout. The fragment reads its navigation argument and installs a back
 * handler in onCreate. In onViewCreated it binds the inflated layout and sets themed content with
 * two callbacks. Both the system back press and the screen's close action pop back to
 * redeemGiftFragment inclusively, which removes the redeem flow from the stack. The other action
 * opens funds and credit details.
 */
package com.melvilor.ui.gift.redeemgiftsuccess

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.gift.redeemgiftsuccess.composables.RedeemGiftSuccessScreen
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RedeemGiftSuccessFragment : Hilt_RedeemGiftSuccessFragment(R.layout.compose_view_wrapper) {

    /**
     * Parsed lazily from the fragment's arguments on first access, so a missing model only fails
     * when args is first read inside the composition.
     */
    private val args by navArgs<RedeemGiftSuccessFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is dropped when it is destroyed; inclusive true pops redeemGiftFragment
        // itself as well.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack(R.id.redeemGiftFragment, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            // Keyed on the fragment, so recomposition reuses one callback instance instead of
            // building a new lambda each time.
            val onBack: () -> Unit = remember(this) {
                { findNavController().popBackStack(R.id.redeemGiftFragment, true) }
            }
            val onFundsDetails = remember(this) {
                {
                    findNavController().safeNavigate(RedeemGiftSuccessFragmentDirections.toFundsAndCreditDetailsFragment())
                }
            }
            // Only the model's balance reaches the screen; the other fields of the argument are
            // not shown here.
            RedeemGiftSuccessScreen(
                giftBalance = args.redeemGiftUiModel.balance,
                onCloseClick = onBack,
                onViewFundsCreditClick = onFundsDetails,
            )
        }
    }
}
