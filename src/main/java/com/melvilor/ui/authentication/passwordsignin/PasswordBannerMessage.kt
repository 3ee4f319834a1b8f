package com.melvilor.ui.authentication.passwordsignin

import com.melvilor.ui.common.composables.BannerMessageType

/**
 * model class to hold resource ID and type of banner
 */
data class PasswordBannerMessage(val messageRes: Int, val messageType: BannerMessageType)
