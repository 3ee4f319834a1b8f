/*
 * Pins down ScootersDeepLink.parse. Links on the app host over http or https, or on the scooters
 * scheme, with path menu/category/<id> open that category; adding /item/<id> opens that product.
 * Anything else parses to null: another host or scheme, a path not under menu/category, a missing
 * category id, a wrong segment name, or text with no scheme.
 */
package com.melvilor.shared

import android.app.Application
import android.net.Uri
import com.melvilor.utils.ScootersDeepLink
import com.melvilor.utils.ScootersDeepLink.MenuCategoryDetail
import com.melvilor.utils.ScootersDeepLink.ProductDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The menu links the app opens, and the ones it ignores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkTest {

    /**
     * Uri.parse is Android's, which is why the class runs under Robolectric.
     */
    private fun parse(link: String) = ScootersDeepLink.parse(Uri.parse(link))

    @Test
    fun appHostLinksOpenACategoryOrAProduct() {
        assertEquals(MenuCategoryDetail("cold-brew"), parse("https://links.app.example/menu/category/cold-brew"))
        assertEquals(
            ProductDetail("cold-brew", "nitro"),
            parse("http://links.app.example/menu/category/cold-brew/item/nitro"),
        )
    }

    @Test
    fun debugSchemeLinksOpenTheSameTargets() {
        // In a scooters link, menu is the URI host rather than a path segment, so parse has to
        // read the host for this scheme.
        assertEquals(MenuCategoryDetail("hot"), parse("scooters://menu/category/hot"))
        assertEquals(ProductDetail("hot", "latte"), parse("scooters://menu/category/hot/item/latte"))
    }

    @Test
    fun otherHostsSchemesAndPathsAreIgnored() {
        // Each link is also the assertion message, so a failure names the link that was wrongly
        // accepted.
        listOf(
            "https://elsewhere.example/menu/category/hot",
            "ftp://links.app.example/menu/category/hot",
            "scooters://rewards/category/hot",
            "https://links.app.example/menu/item/latte",
            "https://links.app.example/menu/category/hot/items/latte",
            "https://links.app.example/menu/category",
            "links.app.example/menu/category/hot",
        ).forEach { assertNull(it, parse(it)) }
    }
}
