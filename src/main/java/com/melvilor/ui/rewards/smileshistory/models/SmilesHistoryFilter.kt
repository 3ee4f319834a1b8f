/*
 * Lists the two filters for the smiles history, each carrying the string resource used as its
 * label.
 */
package com.melvilor.ui.rewards.smileshistory.models

import androidx.annotation.StringRes
import com.melvilor.R

enum class SmilesHistoryFilter(@StringRes val nameResId: Int) {

    SMILES_EARNED(nameResId = R.string.smiles_earned_capitalized),

    SMILES_REDEEMED(nameResId = R.string.smiles_redeemed)
}
