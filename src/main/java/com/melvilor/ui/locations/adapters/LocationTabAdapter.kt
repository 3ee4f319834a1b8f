/*
 * Supplies ViewPager2 with one page per entry in categories; only the list's size is used, not its
 * strings.
 */
package com.melvilor.ui.locations.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvilor.ui.locations.LocationTabFragment
import com.melvilor.ui.locations.LocationTabType

class LocationTabAdapter(fragment: Fragment, private val categories: List<String>) :
        FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        // The favorites tab index gets a favorites page; every other position gets a nearby page.
        return if (position == LocationTabType.FAVORITES.tabIndex) {
            LocationTabFragment.create(LocationTabType.FAVORITES)
        } else {
            LocationTabFragment.create(LocationTabType.NEARBY)
        }
    }
}
