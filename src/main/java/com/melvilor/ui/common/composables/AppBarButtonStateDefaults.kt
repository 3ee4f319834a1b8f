/*
 * Builds AppBarButtonState values for back, close and help buttons, filling in the app's standard
 * icon, localized label and test tag by default. Each builder is composable because its defaults
 * read resources, and the caller can override any default.
 */
package com.melvilor.ui.common.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags

@KoverIgnore(reason = "View-level helper")
object AppBarButtonStateDefaults {

  /**
   * Kotlin evaluates default arguments only when the caller omits them, so passing a custom icon
   * skips loading the drawable resource.
   */
  @Composable
  fun backButtonState(
    onClick: () -> Unit,
    icon: Painter = painterResource(id = R.drawable.ic_left_arrow_no_circle),
    contentDescription: String = stringResource(id = R.string.back),
    testTag: String? = ComposeTestTags.ScootersTopAppBar.Button.BACK.identifier
  ): AppBarButtonState =
    AppBarButtonState(
      icon = icon,
      contentDescription = contentDescription,
      onClick = onClick,
      testTag = testTag
    )

  /**
   * Unlike the other two builders, this default icon is a Material vector turned into a remembered
   * painter, not a drawable resource.
   */
  @Composable
  fun closeButtonState(
    onClick: () -> Unit,
    icon: Painter = rememberVectorPainter(image = Icons.Default.Close),
    contentDescription: String = stringResource(id = R.string.close),
    testTag: String? = ComposeTestTags.ScootersTopAppBar.Button.CLOSE.identifier
  ): AppBarButtonState =
    AppBarButtonState(
      icon = icon,
      contentDescription = contentDescription,
      onClick = onClick,
      testTag = testTag
    )

  /**
   * Passing null as testTag gives a button with no test tag instead of the help tag.
   */
  @Composable
  fun helpButtonState(
    onClick: () -> Unit,
    icon: Painter = painterResource(id = R.drawable.ic_question_mark),
    contentDescription: String = stringResource(id = R.string.help),
    testTag: String? = ComposeTestTags.ScootersTopAppBar.Button.HELP.identifier
  ): AppBarButtonState =
    AppBarButtonState(
      icon = icon,
      contentDescription = contentDescription,
      onClick = onClick,
      testTag = testTag
    )
}
