/*
 * Provides fixed composable lambdas for the reward details screen: a close icon and sample screens
 * built from hard-coded RewardDetailsUiModel values. Each lambda is a read-only property that
 * builds its content on every composition and holds no state, so callers can reuse one instance
 * anywhere. The four DetailHeader samples differ only in rewardType and name, so the header can be
 * compared across REWARD_STORE, OFFER, CHALLENGE and COMPLETED_CHALLENGE.
 */
package com.melvilor.ui.rewarddetails

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvilor.R
import com.melvilor.network.models.RewardType
import com.melvilor.ui.rewarddetails.models.RewardDetailsUiModel

/** Shared composable lambdas for the reward details screen and its previews. */
internal object ComposableSingletonsRewardDetailsScreenKt {

  /**
   * Shows the Close icon, but its accessibility label comes from R.string.back, so a screen reader
   * announces the back text.
   */
  val lambda765607650: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.back))
  }

  /**
   * Renders the full content with every optional field filled in. The six arguments after the
   * model are passed by position: five no-op lambdas and one null. trimIndent drops the blank
   * first and last lines and strips the shared leading spaces, so each list line starts with "-".
   */
  val lambda1277801704: @Composable () -> Unit = {
    RewardDetailsContent(
      RewardDetailsUiModel(
        id = "1",
        rewardType = RewardType.REWARD_STORE,
        name = "Free Blender",
        expirationDate = "12/31/2021",
        primaryDescription = "You redeemed 400 smiles to get this Free Blender reward.",
        fullTerms = "Terms and conditions and terms and things apply.",
        longDescription = """
              Reward valid for the following menu items:
              - Mocha
              - White Mocha
              - Latte
              - Flavored Latte
              - Cappuccino
              - Americano
              - Scooter Shooter
              - Super Skinny Flavored Latte
              - Super Skinny Mocha
              """.trimIndent(),
        smileValue = 400
      ),
      {},
      null,
      {},
      {},
      {},
      {},
    )
  }

  /**
   * Header-only sample with longDescription and smileValue both null, so it shows the header
   * without the optional text and smile count.
   */
  val lambda540013665: @Composable () -> Unit = {
    DetailHeader(
      uiModel = RewardDetailsUiModel(
        id = "1",
        rewardType = RewardType.REWARD_STORE,
        name = "Free Blender",
        expirationDate = "12/31/2021",
        primaryDescription = "description.",
        fullTerms = "full terms",
        longDescription = null,
        smileValue = null
      ),
      onCloseClick = {}
    )
  }

  val lambda267088422: @Composable () -> Unit = {
    DetailHeader(
      uiModel = RewardDetailsUiModel(
        id = "1",
        rewardType = RewardType.OFFER,
        name = "$2 off any Smoothie",
        expirationDate = "12/31/2021",
        primaryDescription = "description.",
        fullTerms = "full terms",
        longDescription = null,
        smileValue = null
      ),
      onCloseClick = {}
    )
  }

  /**
   * Same header sample as above, but with the CHALLENGE reward type.
   */
  val lambda1808679219: @Composable () -> Unit = {
    DetailHeader(
      uiModel = RewardDetailsUiModel(
        id = "1",
        rewardType = RewardType.CHALLENGE,
        name = "50 Bonus Smiles",
        expirationDate = "12/31/2021",
        primaryDescription = "description.",
        fullTerms = "full terms",
        longDescription = null,
        smileValue = null
      ),
      onCloseClick = {}
    )
  }

  val lambda1079584776: @Composable () -> Unit = {
    DetailHeader(
      uiModel = RewardDetailsUiModel(
        id = "1",
        rewardType = RewardType.COMPLETED_CHALLENGE,
        name = "You Earned $5 Off",
        expirationDate = "12/31/2021",
        primaryDescription = "description.",
        fullTerms = "full terms",
        longDescription = null,
        smileValue = null
      ),
      onCloseClick = {}
    )
  }
}
