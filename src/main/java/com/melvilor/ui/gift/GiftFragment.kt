/*
 * Shows the gift screen as Compose content inside a view-based fragment and turns each screen
 * callback into a navigation action. The chosen amount comes back from the custom amount screen
 * through a fragment result keyed "customGift" and is passed to the view model. The listener is
 * registered in onViewCreated, so it is in place before the result is delivered.
 */
package com.melvilor.ui.gift

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import com.melvilor.ui.gift.models.GiftUiModel
import com.melvilor.utils.getParcelableCompat
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class GiftFragment : Hilt_GiftFragment(R.layout.compose_view_wrapper) {
  /**
   * Scoped to this fragment, so the same instance receives the custom amount when the user returns
   * to this screen.
   */
  private val giftViewModel: GiftViewModel by viewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding = ComposeViewWrapperBinding.bind(view)
    initBinding(binding)
    // The request key and the bundle key must both match what the custom amount screen sets.
    setFragmentResultListener("customGift") { _, bundle ->
      val result: SelectionAmount? =
        bundle.getParcelableCompat(
          "customGift",
          SelectionAmount::class.java
        )
      // A missing bundle entry yields null and is ignored.
      result?.let {
        giftViewModel.handleGiftCardAmountSelected(it)
      }
    }
  }

  // Opens the custom amount screen, prefilled with the current custom amount if one is selected
  private fun onCustomClick(currentUiModel: GiftUiModel) {
    // Any selection other than Custom passes 0; for example, Custom(amount = 25) opens the screen
    // with 25.
    findNavController().safeNavigate(
      GiftFragmentDirections.toCustomGiftFragment(
        (currentUiModel.selectedGiftCardAmount as? SelectionAmount.Custom)?.amount ?: 0
      )
    )
  }

  private fun initBinding(binding: ComposeViewWrapperBinding) {
    binding.composeView.setThemedContent {
      GiftScreen(
        onRedeemGiftCardClick = {
          findNavController().safeNavigate(GiftFragmentDirections.toRedeemGiftFragment())
        },
        onCustomAmountClick = ::onCustomClick,
        onContinueButtonClick = {
          findNavController().safeNavigate(
            GiftFragmentDirections.toGiftCardCheckoutFragment(
              GiftCardOrderDetailsUiModel.fromGiftUiModel(it)
            )
          )
        },
        onSignInClick = {
          findNavController().safeNavigate(GiftFragmentDirections.toWelcomeFragment())
        }
      )
    }
  }
}
