/*
 * Holds composable lambdas as top-level values: a centered sign-in-with-password label for a
 * button row, an icon with a localized close description, and four previews of EmailSentScreen.
 * The previews differ only in the AuthFlowFrom value they pass, two per flow.
 */
package com.melvilor.ui.authentication.emailsent.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.melvilor.R
import com.melvilor.ui.authentication.AuthFlowFrom
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeTitleLargeRegular

/**
 * The RowScope receiver lets this fill a Row-based content slot, such as a button's. The color is
 * read from ScootersTheme when composed, so it follows the active theme.
 */
internal val signInPasswordButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = R.string.sign_in_password), style = figtreeTitleLargeRegular.copy(textAlign = TextAlign.Center, color = ScootersTheme.colorScheme.textTertiary)) }

/**
 * The content description comes from string resources, so screen readers get the localized close
 * label.
 */
internal val closeIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_left_arrow_no_circle), contentDescription = stringResource(id = R.string.close)) }

// Preview content: every callback is a no-op, the trailing parameters keep their defaults
internal val createAccountPreview1: @Composable () -> Unit = { EmailSentScreen({  }, {  }, {  }, "preview.user@mail.example", {  }, AuthFlowFrom.CreateAccount, {  }) }

/**
 * Takes the same arguments as signInPreview1.
 */
internal val signInPreview2: @Composable () -> Unit = { EmailSentScreen({  }, {  }, {  }, "preview.user@mail.example", {  }, AuthFlowFrom.SignIn, {  }) }

/**
 * Passes AuthFlowFrom.SignIn as the sixth argument, so the screen is shown for the sign-in flow.
 */
internal val signInPreview1: @Composable () -> Unit = { EmailSentScreen({  }, {  }, {  }, "preview.user@mail.example", {  }, AuthFlowFrom.SignIn, {  }) }

/**
 * Matches createAccountPreview1 argument for argument.
 */
internal val createAccountPreview2: @Composable () -> Unit = { EmailSentScreen({  }, {  }, {  }, "preview.user@mail.example", {  }, AuthFlowFrom.CreateAccount, {  }) }
