/*
 * Renders a stateless gift-recipient form with an email field, an optional name, an optional
 * message and a continue button. The caller supplies every value and the email error, and each
 * edit goes back through the matching callback, so the caller owns the state and decides when the
 * button is enabled. Only the email field can show an error, and the message field shows a
 * character counter.
 */
package com.melvilor.ui.gift.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.forms.InputError
import com.melvilor.forms.toErrorString
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.TextField
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun GiftRecipient(
  email: String,
  name: String,
  message: String,
  isContinueButtonEnabled: Boolean,
  emailError: InputError?,
  onEmailChange: (String) -> Unit,
  onNameChange: (String) -> Unit,
  onMessageChange: (String) -> Unit,
  onContinueButtonClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The context is read from the composition so that toErrorString can build the error text
  // outside stringResource.
  val context = LocalContext.current
  Column(
    modifier = modifier.padding(top = 32.dp, bottom = 24.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // This heading centers itself with align, while the other children keep the column's Start
    // alignment.
    Text(
      text = stringResource(R.string.recipient_info).uppercase(),
      modifier = Modifier.align(Alignment.CenterHorizontally),
      color = ScootersTheme.colorScheme.onSurfaceSecondary,
      style = ScootersTheme.typography.labelMediumBold
    )

    Spacer(Modifier.height(32.dp))
    TextField(
      label = stringResource(R.string.email),
      modifier = Modifier
        .fillMaxWidth()
        .testTag(ComposeTestTags.Gift.GiftRecipient.EMAIL_INPUT.identifier),
      value = email,
      isError = emailError != null,
      supportingText = if (emailError != null) {
        // The smart cast to non-null holds because emailError is a parameter. The email-address
        // suffix resource is passed so toErrorString can form the message.
        emailError.toErrorString(
          context,
          R.string.error_suffix_email_address
        )
      } else null,
      onValueChange = onEmailChange,
      singleLine = true
    )

    Spacer(Modifier.height(32.dp))

    // The name field never reports an error, because isError is fixed to false and there is no
    // supporting text.
    TextField(
      label = stringResource(R.string.recipient_name_optional),
      modifier = Modifier
        .fillMaxWidth()
        .testTag(ComposeTestTags.Gift.GiftRecipient.RECIPIENT_NAME_INPUT.identifier),
      value = name,
      isError = false,
      supportingText = null,
      onValueChange = onNameChange,
      singleLine = true
    )

    Spacer(Modifier.height(32.dp))

    TextField(
      label = stringResource(R.string.message_optional),
      modifier = Modifier
        .fillMaxWidth()
        .testTag(ComposeTestTags.Gift.GiftRecipient.MESSAGE_INPUT.identifier),
      value = message,
      onValueChange = onMessageChange,
      composableSupportingText = {
        // Right-aligned character counter
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
        ) {
          // The weighted spacer takes all leftover width, which pushes the counter to the row's
          // end even though the arrangement is Start.
          Spacer(Modifier.weight(1F))
          // The counter only displays message.length against 1000, so 250 characters shows
          // "250/1000". Nothing here caps the input, so a longer message would read, for example,
          // "1200/1000".
          Text(
            text = "${message.length}/1000",
            color = ScootersTheme.colorScheme.onSurface,
            style = ScootersTheme.typography.labelSmallRegular
          )
        }
      }
    )

    Spacer(Modifier.height(24.dp))

    // The button's enabled state comes only from isContinueButtonEnabled, and the click is
    // forwarded to the caller unchanged.
    PrimaryButton(
      onClick = onContinueButtonClick,
      text = stringResource(R.string.continue_text),
      modifier = Modifier
        .fillMaxWidth()
        .testTag(ComposeTestTags.Gift.GiftRecipient.CONTINUE.identifier),
      enabled = isContinueButtonEnabled
    )
  }
}
