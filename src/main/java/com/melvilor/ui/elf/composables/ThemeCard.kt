/*
 * Renders one selectable theme option as a rounded card with a two-color gradient, an icon, a
 * title, an optional subtitle and a radio button. A private helper maps each AppTheme to its icon,
 * title string and gradient colors, and the card remembers that result per theme. The caller owns
 * the selection: the card only shows isSelected and reports taps through onThemeClick, never
 * changing the state itself. Semantics are merged on the card and cleared on the radio button, so
 * accessibility services see a single selectable element.
 */
package com.melvilor.ui.elf.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.RadioButtonField
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.addModifierIf

@Composable
fun ThemeCard(
    theme: AppTheme,
    isSelected: Boolean,
    onThemeClick: (AppTheme) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on theme, so the lookup reruns only when a different theme is passed; a change to
    // isSelected alone reuses the cached values.
    val uiValues = remember(theme) { getThemeCardUiValues(theme) }
    // Only an unselected card reacts to clicks on the whole card
    val cardModifier = modifier.addModifierIf(!isSelected) {
        // Clipping before clickable keeps the ripple inside the same 16dp rounded corners as the
        // card shape.
        Modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable { onThemeClick(theme) }
    }

    // mergeDescendants folds the title texts into one accessibility node that also carries the
    // selected state, standing in for the radio button whose semantics are cleared below.
    Card(
        modifier = cardModifier.semantics(mergeDescendants = true) { selected = isSelected },
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        // Background comes before padding, so the gradient also fills the padded area inside the
        // card's rounded shape.
        Row(
            modifier = Modifier
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            uiValues.gradient1,
                            uiValues.gradient2
                        )
                    )
                )
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so it has no content description, and Color.Unspecified
            // leaves the drawable's own colors untinted.
            Icon(
                painter = painterResource(id = uiValues.icon),
                contentDescription = null,
                modifier = Modifier.size(44.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text column the remaining width, which pushes the radio button
            // to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = uiValues.title),
                    color = ScootersTheme.colorScheme.onPrimary,
                    style = ScootersTheme.typography.bodyMediumBold
                )
                // Only DEFAULT gets the subtitle; other themes that share its icon and title, such
                // as KING_CANDY, show the title alone.
                if (theme == AppTheme.DEFAULT) {
                    Text(
                        text = stringResource(R.string.elf_theme_description_scooters),
                        color = ScootersTheme.colorScheme.onPrimary,
                        style = ScootersTheme.typography.labelMediumRegular
                    )
                }
            }
            // The radio button stays clickable even when the card is selected and the whole-card
            // click is off, so tapping it on a selected card calls onThemeClick again with the
            // same theme.
            RadioButtonField(
                selected = isSelected,
                modifier = Modifier.clearAndSetSemantics { },
                onClick = { onThemeClick(theme) },
                radioButtonColors = RadioButtonDefaults.colors(
                    selectedColor = ScootersTheme.colorScheme.onPrimary,
                    unselectedColor = ScootersTheme.colorScheme.onPrimary
                )
            )
        }
    }
}

@Preview
@Composable
private fun ThemeCardPreview() = ScootersTheme {
    // DEFAULT shown as selected, so the preview includes both the subtitle and the checked radio
    // button.
    ThemeCard(theme = AppTheme.DEFAULT, isSelected = true, onThemeClick = {})
}

/**
 * The when is used as a value and has no else branch, so every AppTheme value must be listed in
 * some branch.
 */
@KoverIgnore(reason = "View-level helper")
private fun getThemeCardUiValues(theme: AppTheme) = when (theme) {
    // These seven themes all share one red card with the default icon and title.
    AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
    AppTheme.JOLLY, AppTheme.KING_CANDY -> ThemeCardUiValues(
        icon = R.drawable.ic_elf_theme_scooters,
        title = R.string.elf_theme_name_scooters,
        gradient1 = Color(0xFFD92030),
        gradient2 = Color(0xFFAB192D)
    )

    AppTheme.BUDDY -> ThemeCardUiValues(
        icon = R.drawable.ic_elf_theme_buddy,
        title = R.string.elf_theme_name_buddy,
        gradient1 = Color(0xFF13A400),
        gradient2 = Color(0xFF076324)
    )

    AppTheme.JOVIE -> ThemeCardUiValues(
        icon = R.drawable.ic_elf_theme_jovie,
        title = R.string.elf_theme_name_jovie,
        gradient1 = Color(0xFF750F1D),
        gradient2 = Color(0xFFDE0E61)
    )

    AppTheme.NARWHAL -> ThemeCardUiValues(
        icon = R.drawable.ic_elf_theme_narwhal,
        title = R.string.elf_theme_name_narwhal,
        gradient1 = Color(0xFF3161CA),
        gradient2 = Color(0xFF318EE6)
    )
}
