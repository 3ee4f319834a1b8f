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
   * The close icon uses the back string as its description, so accessibility services announce it
   * as going back.
   */
  val lambda765607650: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.back))
  }

  /**
   * Full-screen sample: a store reward costing 400 with a menu list. trimIndent removes the shared
   * leading spaces so each line starts flush. The trailing callbacks and null are positional, so
   * their order must follow RewardDetailsContent's parameters.
   */
  val lambda1277801704: @Composable () -> Unit = {
    RewardDetailsContent(
      RewardDetailsUiModel(
        id = "1",
        type = RewardType.REWARD_STORE,
        title = "Free Blender",
        expirationDate = "12/31/2021",
        description = "You redeemed 400 smiles to get this Free Blender reward.",
        termsConditions = "Terms and conditions and terms and things apply.",
        menuItems = """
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
        cost = 400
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
   * The header samples differ only in type and title, one per RewardType, with menuItems and cost
   * null so the header is shown without them.
   */
  val lambda540013665: @Composable () -> Unit = {
    DetailHeader(
      reward = RewardDetailsUiModel(
        id = "1",
        type = RewardType.REWARD_STORE,
        title = "Free Blender",
        expirationDate = "12/31/2021",
        description = "description.",
        termsConditions = "full terms",
        menuItems = null,
        cost = null
      ),
      onCloseClick = {}
    )
  }

  val lambda267088422: @Composable () -> Unit = {
    DetailHeader(
      reward = RewardDetailsUiModel(
        id = "1",
        type = RewardType.OFFER,
        title = "$2 off any Smoothie",
        expirationDate = "12/31/2021",
        description = "description.",
        termsConditions = "full terms",
        menuItems = null,
        cost = null
      ),
      onCloseClick = {}
    )
  }

  val lambda1808679219: @Composable () -> Unit = {
    DetailHeader(
      reward = RewardDetailsUiModel(
        id = "1",
        type = RewardType.CHALLENGE,
        title = "50 Bonus Smiles",
        expirationDate = "12/31/2021",
        description = "description.",
        termsConditions = "full terms",
        menuItems = null,
        cost = null
      ),
      onCloseClick = {}
    )
  }

  val lambda1079584776: @Composable () -> Unit = {
    DetailHeader(
      reward = RewardDetailsUiModel(
        id = "1",
        type = RewardType.COMPLETED_CHALLENGE,
        title = "You Earned $5 Off",
        expirationDate = "12/31/2021",
        description = "description.",
        termsConditions = "full terms",
        menuItems = null,
        cost = null
      ),
      onCloseClick = {}
    )
  }
}
