/*
 * Keeps stored composable lambdas that render RewardsSectionHeader in sample forms: a string title
 * with or without action and description, and a custom title slot. The custom title is its own
 * stored lambda, which the last sample passes as titleContent.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melvilor.ui.common.composables.theme.ScootersTheme

internal object `ComposableSingletons$RewardsSectionHeaderKt` {
  /**
   * Full string form: title, a Learn More action whose click does nothing, and a description.
   */
  val `lambda$1086854460`: @Composable () -> Unit = {
    RewardsSectionHeader(
      title = "Simple API",
      action = RewardStoreSectionHeaderAction(
        label = "Learn More",
        onClick = {}
      ),
      description = "Here is a short description of the purpose of this section"
    )
  }

  /**
   * Only title is passed, so action and description fall back to their defaults.
   */
  val `lambda$819891997`: @Composable () -> Unit = {
    RewardsSectionHeader(
      title = "Simple API, no description or action"
    )
  }

  /**
   * Title slot content: a bold headline and a small label, both aligned to the row's bottom edge.
   */
  val `lambda$413860263`: @Composable () -> Unit = {
    Row(
      verticalAlignment = Alignment.Bottom
    ) {
      Text(
        text = "Complex API",
        style = ScootersTheme.typography.headlineLargeBold
      )
      Spacer(Modifier.width(6.dp))
      Text(
        text = "w/custom styles",
        style = ScootersTheme.typography.labelSmallRegular,
        modifier = Modifier.padding(bottom = 3.dp)
      )
    }
  }

  val `lambda$-814855006`: @Composable () -> Unit = {
    RewardsSectionHeader(
      titleContent = `lambda$413860263`,
      action = RewardStoreSectionHeaderAction(
        label = "Learn More",
        onClick = {}
      ),
      description = "Here is a short description of the purpose of this section"
    )
  }
}
