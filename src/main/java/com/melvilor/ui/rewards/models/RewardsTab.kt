/*
 * Names the rewards screen's three tabs: rewards, deals and status.
 */
package com.melvilor.ui.rewards.models

enum class RewardsTab {
    REWARDS,
    DEALS,
    MY_STATUS
}
