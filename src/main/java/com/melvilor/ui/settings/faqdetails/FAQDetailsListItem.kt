/*
 * Holds one FAQ entry's title and HTML body, built from a FAQItemDto through fromFAQDto, which
 * turns markdown links and newlines into HTML. The Parcel is written title first, then details,
 * and Creator reads the two strings back in that same order.
 */
package com.melvilor.ui.settings.faqdetails

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.network.models.FAQItemDto
import kotlinx.serialization.Serializable

@Serializable
data class FAQDetailsListItem(
    val title: String,
    val details: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order must match the read order in createFromParcel, or the title and details
        // would swap.
        dest.writeString(title)
        dest.writeString(details)
    }

    class Creator : Parcelable.Creator<FAQDetailsListItem> {
        override fun createFromParcel(parcel: Parcel): FAQDetailsListItem {
            return FAQDetailsListItem(
                title = parcel.readString()!!,
                details = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FAQDetailsListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FAQDetailsListItem> = Creator()

        fun fromFAQDto(faqItemDto: FAQItemDto): FAQDetailsListItem =
            FAQDetailsListItem(
                title = faqItemDto.title,
                details = convertMarkdownToHtml(faqItemDto.details),
            )

        // The FAQ contains markdown. convertMarkdownToHtml replaces the strings that webservice contains
        // to the appropriate HTML tag.
        // For example, if contents has [Click here](https://www.shop.example),
        // then after call convertMarkdownToHtml, contents will have
        // <a href='https://www.shop.example'>Click here</a>
        fun convertMarkdownToHtml(markdown: String): String {
            // The lazy groups stop at the first "]" and ")", so "[a](x) [b](y)" becomes two
            // anchors instead of one.
            val regRegex = "\\[(.*?)]\\((.*?)\\)".toRegex()

            var result = regRegex.replace(markdown) {
                "<a href='${it.groups[2]?.value}'>${it.groups[1]?.value}</a>"
            }

            // "a\nb" becomes "a<br/>b".
            result = result.replace("\n", "<br/>")

            return result
        }
    }
}
