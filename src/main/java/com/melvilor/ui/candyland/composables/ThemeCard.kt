/*
 * Draws one selectable theme row in a card, with two modes. A locked card shows the character name
 * in a "locked" format, colors taken from the theme, and a lock icon; it has no click handler and
 * no selection state. An unlocked card paints a theme-specific gradient with the character outline
 * behind the content, and both the card and its radio button call onToggleClick. The private
 * AppTheme extensions pick resources and colors, and the preview renders the card once for each
 * value its provider supplies.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.utils.getNameResId
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.RadioButtonField
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.addModifierIf
import kotlin.NoWhenBranchMatchedException

@Composable
fun ThemeCard(
    isLocked: Boolean,
    appTheme: AppTheme,
    isSelected: Boolean,
    onToggleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val textContentHorizontalSpacing = 8.dp
    // Unlocked cards still get the 1.dp BorderStroke but in a transparent color, so only locked
    // cards show a visible border.
    val cardBorderColor =
        if (isLocked) {
            appTheme.getCardBorderColorLocked()
        } else {
            Color.Transparent
        }

    // Setting the height to IntrinsicSize.Min bounds the card to its content's height, so the
    // fillMaxHeight outline image below stretches to the row height instead of taking all the
    // space it is offered.
    Card(
        modifier =
            modifier
                .height(IntrinsicSize.Min)
                .addModifierIf(!isLocked) {
                    // A locked card gets no clickable modifier, so tapping it never calls
                    // onToggleClick.
                    Modifier.clickable { onToggleClick() }
                }.semantics(mergeDescendants = true) {
                    // mergeDescendants folds the children into one accessibility node. Locked
                    // cards never set selected, so they report no selection state at all.
                    if (!isLocked) {
                        selected = isSelected
                    }
                },
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, cardBorderColor),
    ) {
        // Background modifiers draw in order, so the gradient for an unlocked card is painted on
        // top of the surface color.
        Box(
            modifier =
                Modifier
                    .background(ScootersTheme.colorScheme.surface)
                    .addModifierIf(!isLocked) {
                        Modifier.background(appTheme.getActiveCardBackground())
                    },
            contentAlignment = Alignment.TopStart,
        ) {
            // The Box draws its children in order, so this outline image sits behind the Row. Crop
            // with fillMaxHeight scales it to the card's height and cuts off what overflows.
            if (!isLocked) {
                Image(
                    painter = painterResource(appTheme.characterIconOutlineResId),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxHeight(),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(color = ScootersTheme.colorScheme.onPrimary),
                )
            }

            Row(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 22.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Character Icon
                Image(
                    painter = painterResource(id = appTheme.characterIconResId),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(48.dp)
                            .testTag(ComposeTestTags.CandyLand.Image.THEME_ICON.identifier),
                )
                // The same spacing goes on both sides of the text column, before the icon and
                // before the trailing lock or radio button.
                Spacer(modifier = Modifier.width(textContentHorizontalSpacing))

                // weight(1f) gives the text column all the width left over, which pushes the lock
                // icon or radio button to the end of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Title and subtitle
                    val themeName =
                        if (isLocked) {
                            // The character name is resolved first and passed as the format
                            // argument of locked_format.
                            stringResource(id = R.string.locked_format, stringResource(id = appTheme.characterNameResId))
                        } else {
                            stringResource(id = appTheme.characterNameResId)
                        }
                    // For DEFAULT, BUDDY, JOVIE, NARWHAL and CANDY_LAND_DEFAULT the locked color
                    // is Color.Unspecified, so Text falls back to the color from its style or the
                    // surrounding content color.
                    val cardTextColor =
                        if (isLocked) {
                            appTheme.getCardTextColorLocked()
                        } else {
                            ScootersTheme.colorScheme.onPrimary
                        }
                    Text(
                        text = themeName,
                        modifier = Modifier.testTag(ComposeTestTags.CandyLand.Text.THEME_TITLE.identifier),
                        color = cardTextColor,
                        style = ScootersTheme.typography.bodyMediumBold,
                    )
                    Spacer(modifier = Modifier.height(2.dp))

                    val themeSubtitle =
                        when (appTheme) {
                            // The subtitle depends only on whether the theme is DEFAULT, not on
                            // the lock state. Every other theme, locked or not, gets
                            // custom_app_theme.
                            AppTheme.DEFAULT -> stringResource(id = R.string.original_app_theme)
                            else -> stringResource(id = R.string.custom_app_theme)
                        }
                    val themeSubtitleColor =
                        if (isLocked) {
                            appTheme.getCardTextColorLocked()
                        } else {
                            ScootersTheme.colorScheme.onPrimary
                        }
                    Text(
                        text = themeSubtitle,
                        modifier = Modifier.testTag(ComposeTestTags.CandyLand.Text.THEME_SUBTITLE.identifier),
                        color = themeSubtitleColor,
                        style = ScootersTheme.typography.labelSmallRegular,
                    )
                }
                Spacer(modifier = Modifier.width(textContentHorizontalSpacing))
                // The trailing slot holds either the lock icon or the radio button, never both.
                if (isLocked) {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(22.dp)
                                .testTag(ComposeTestTags.CandyLand.Icon.LOCK.identifier),
                        tint = ScootersTheme.colorScheme.outlineVariant,
                    )
                } else {
                    // Selected and unselected share one color, so the two states differ only by
                    // the filled inner dot.
                    val colors =
                        RadioButtonDefaults.colors(
                            selectedColor = ScootersTheme.colorScheme.onPrimary,
                            unselectedColor = ScootersTheme.colorScheme.onPrimary,
                        )

                    // The radio's own semantics are cleared so screen readers see one node, the
                    // card's merged one carrying selected. Its onClick is still onToggleClick, so
                    // tapping the radio acts the same as tapping the card.
                    RadioButtonField(
                        selected = isSelected,
                        onClick = onToggleClick,
                        text = null,
                        modifier =
                            Modifier
                                .testTag(ComposeTestTags.CandyLand.Button.THEME_RADIO_BUTTON.identifier)
                                .clearAndSetSemantics { },
                        radioButtonColors = colors,
                    )
                }
            }
        }
    }
}

/**
 * The theme's character: its name, and its icon with the icon's outline.
 */
private val AppTheme.characterNameResId: Int
    get() = getNameResId()
/**
 * Every theme returns the same drawable, so all cards show one character icon whatever the theme.
 */
private val AppTheme.characterIconResId: Int
    get() = R.drawable.candy_land_character_icon
private val AppTheme.characterIconOutlineResId: Int
    get() = R.drawable.candy_land_character_icon_outline

/**
 * Chooses a horizontal gradient by the enum's ordinal across the card's width. ThemeCard calls
 * this only for unlocked cards. Any ordinal above 6 reaches the else branch and throws
 * NoWhenBranchMatchedException, so changing the order or count of AppTheme constants changes which
 * gradient each theme gets.
 */
private fun AppTheme.getActiveCardBackground(): Brush =
    when (ordinal) {
        0 ->
            Brush.horizontalGradient(
                0f to Color(0xFFAB192D),
                1f to Color(0xFFD92030),
            )
        1 ->
            Brush.horizontalGradient(
                0f to Color(0xFF0A9DD8),
                0.803f to Color(0xFF8BD2EF),
                1f to Color(0xFFC8EFFF),
            )
        // The stops start at 0.143 and end at 0.88, and the default clamp tiling fills the gaps.
        // On a 300px-wide card, the first color is solid up to about 43px and the last color from
        // about 264px onward.
        2 ->
            Brush.horizontalGradient(
                0.143f to Color(0xFFF7ACD2),
                0.501f to Color(0xFFFC62AB),
                0.88f to Color(0xFFFF4654),
            )
        3 ->
            Brush.horizontalGradient(
                0f to Color(0xFFC6EAF9),
                0.113f to Color(0xFFA2D9E7),
                0.395f to Color(0xFF0090D1),
                0.785f to Color(0xFF007CB1),
                1f to Color(0xFF00519B),
            )
        4 ->
            Brush.horizontalGradient(
                0f to Color(0xFF0A459C),
                0.453f to Color(0xFF1B81C2),
                0.795f to Color(0xFF949ECE),
                1f to Color(0xFFFE9AC1),
            )
        5 ->
            Brush.horizontalGradient(
                0f to Color(0xFFFFCF68),
                0.116f to Color(0xFFE2ADD6),
                0.466f to Color(0xFFDA61AE),
                1f to Color(0xFF5C1F78),
            )
        6 ->
            Brush.horizontalGradient(
                0f to Color(0xFFA45EAE),
                0.144f to Color(0xFFFC62AB),
                0.615f to Color(0xFFFE602A),
                1f to Color(0xFFFFBC40),
            )
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * This when lists every AppTheme constant with no else, so adding a constant to the enum stops
 * compilation until it is given a color here.
 */
private fun AppTheme.getCardBorderColorLocked(): Color =
    when (this) {
        // With Color.Unspecified as the stroke color, these locked themes get no theme-specific
        // border color.
        AppTheme.DEFAULT, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> Color.Unspecified
        AppTheme.MR_MINT -> Color(0xFFF74F99)
        AppTheme.QUEEN_FROSTINE -> Color(0xFF99D3E4)
        AppTheme.GRAMMA_NUTT -> Color(0xFF004A98)
        AppTheme.JOLLY -> Color(0xFFDEA3CE)
        AppTheme.KING_CANDY -> Color(0xFFFFC557)
        AppTheme.CANDY_LAND_DEFAULT -> Color.Unspecified
    }

/**
 * This mirrors the border mapping and is also exhaustive, but MR_MINT is the only theme whose text
 * color equals its border color.
 */
private fun AppTheme.getCardTextColorLocked(): Color =
    when (this) {
        AppTheme.DEFAULT, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> Color.Unspecified
        AppTheme.MR_MINT -> Color(0xFFF74F99)
        AppTheme.QUEEN_FROSTINE -> Color(0xFF0E73AD)
        AppTheme.GRAMMA_NUTT -> Color(0xFF044C99)
        AppTheme.JOLLY -> Color(0xFF961E64)
        AppTheme.KING_CANDY -> Color(0xFFE53E51)
        AppTheme.CANDY_LAND_DEFAULT -> Color.Unspecified
    }

/**
 * Each value from ThemeCardPreviewProvider gives one preview, inside ScootersTheme so that the
 * colorScheme and typography lookups resolve.
 */
@Preview(showBackground = true)
@Composable
private fun ThemeCardPreview(
    @PreviewParameter(ThemeCardPreviewProvider::class) values: ThemeCardPreviewValues,
) {
    ScootersTheme {
        ThemeCard(
            isLocked = values.isLocked,
            appTheme = values.appTheme,
            isSelected = values.isSelected,
            onToggleClick = {},
        )
    }
}
