package com.melvilor.ui.scan.models

import android.os.Parcelable
import com.melvilor.R
import kotlinx.parcelize.Parcelize

/**
 * Tabs of the scan screen
 *
 * @property nameResId resource ID of the corresponding tab label
 * @property testTag test tag of the tab
 */
@Parcelize
enum class ScanTabType(val nameResId: Int, val testTag: String) : Parcelable {
  /**
   * Test tags must stay distinct so UI tests can find each tab separately.
   */
  SCAN_AND_PAY(R.string.scan_and_pay_tab, "scanAndPayTab"),
  SCAN_ONLY(R.string.scan_only, "scanOnlyTab")
}
