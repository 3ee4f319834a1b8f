package com.melvilor.ui.authentication.resetpasswordsuccess.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melvilor.R

/**
 * A collection of singleton composable lambdas that will be used in [ResetPasswordSuccessScreen].
 */
object ComposableSingletonsResetPasswordSuccessScreenKt {
    /**
     * Navigation icon: a left arrow described as "close".
     */
    internal val `lambda$442117713`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_left_arrow_no_circle),
            contentDescription = stringResource(R.string.close)
        )
    }

    /**
     * The email-sent screen with every callback left empty.
     */
    internal val `lambda$1304855774`: @Composable () -> Unit = {
        ResetPasswordEmailSentScreen(
            onBackClick = {},
            onSignInClick = {},
            onTryAnotherEmailClick = {},
            onUserSignedIn = {}
        )
    }
}
