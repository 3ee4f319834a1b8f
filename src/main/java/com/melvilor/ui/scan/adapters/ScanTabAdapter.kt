/*
 * Supplies the scan tab pager with one fragment per entry in categories, choosing each fragment's
 * ScanTabType from its position.
 */
package com.melvilor.ui.scan.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvilor.ui.scan.ScanTabFragment
import com.melvilor.ui.scan.models.ScanTabType

class ScanTabAdapter(
    fragment: Fragment,
    private val categories: List<String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        // Only the position equal to SCAN_AND_PAY's ordinal gets that type; every other position,
        // including any beyond the enum's size, gets SCAN_ONLY.
        return if (position == ScanTabType.SCAN_AND_PAY.ordinal) {
            ScanTabFragment.create(ScanTabType.SCAN_AND_PAY)
        } else {
            ScanTabFragment.create(ScanTabType.SCAN_ONLY)
        }
    }
}
