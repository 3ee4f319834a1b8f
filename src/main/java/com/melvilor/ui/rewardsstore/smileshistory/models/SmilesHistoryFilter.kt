/*
 * Two history filters, each holding the string resource id for its label.
 */
package com.melvilor.ui.rewardsstore.smileshistory.models

import com.melvilor.R

enum class SmilesHistoryFilter(val nameResId: Int) {
    SMILES_EARNED(R.string.smiles_earned_capitalized),
    SMILES_REDEEMED(R.string.smiles_redeemed)
}
