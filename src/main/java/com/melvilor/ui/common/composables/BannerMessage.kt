/*
 * Renders a full-width banner with rounded corners that holds an icon and a message. A
 * BannerMessageType supplies the container color, the icon drawable and the icon tint. The row and
 * its two children each carry their own test tag so UI tests can find each one, and a preview
 * shows the banner for every type.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumRegular

@Composable
fun BannerMessage(
  text: String,
  type: BannerMessageType,
  modifier: Modifier = Modifier,
) {
  val containerColor = type.containerColor

  // Modifier order matters here: the background is applied before the padding, so the colored
  // shape covers the whole padded area while the padding insets only the content.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .background(
        color = containerColor,
        shape = RoundedCornerShape(12.dp),
      )
      .padding(horizontal = 16.dp, vertical = 12.dp)
      .testTag(ComposeTestTags.Auth.Banner.BANNER_MESSAGE.identifier),
    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon has a null content description, so accessibility services read only the text beside
    // it.
    Icon(
      modifier = Modifier.testTag(ComposeTestTags.Auth.Banner.ICON.identifier),
      painter = painterResource(type.icon),
      contentDescription = null,
      tint = type.iconColor,
    )

    // The text color comes from the theme's onBackground, not from the banner type, so every type
    // shares one text color.
    Text(
      text = text,
      modifier = Modifier.testTag(ComposeTestTags.Auth.Banner.TEXT.identifier),
      style = figtreeBodyMediumRegular
        .copy(color = ScootersTheme.colorScheme.onBackground),
    )
  }
}

@Preview
@Composable
private fun BannerMessagePreview(
  @PreviewParameter(provider = BannerMessagePreviewProvider::class)
  type: BannerMessageType,
) {
  ScootersTheme {
    BannerMessage(
      text = "This is a preview of the banner message",
      type = type,
    )
  }
}
