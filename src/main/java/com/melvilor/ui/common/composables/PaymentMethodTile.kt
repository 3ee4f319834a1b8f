/*
 * Draws a tappable payment-method card with an icon, caller-supplied details and a trailing radio
 * button that shows the `selected` flag. The card's colours and border come from
 * `ScootersTheme.colorScheme`. Its accessibility semantics present the whole card as one
 * radio-button node. That node either merges the children's text or replaces it with the given
 * description. A preview renders the tile for each boolean the provider supplies.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.checkout.util.TileConstants
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.utils.addModifierIf
import com.melvilor.utils.addModifierIfNotNull

@Composable
fun PaymentMethodTile(
	selected: Boolean,
	icon: Painter,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	contentDescription: String? = null,
	content: @Composable ColumnScope.() -> Unit,
) {

	val shape = RoundedCornerShape(size = 16.dp)
	val colors = CardDefaults.elevatedCardColors(containerColor = ScootersTheme.colorScheme.surface)
	val elevation = CardDefaults.elevatedCardElevation(
		defaultElevation = 3.dp
	)
	// The stroke stays 1dp in both states and only its colour changes, so selection shows as a
	// coloured outline while an unselected card has an invisible one.
	val border = BorderStroke(
		1.dp,
		if (selected) ScootersTheme.colorScheme.outlinePrimary else Color.Transparent
	)

	// The extra `clickable` has no ripple (`indication = null`) and adds the "select" click label
	// that accessibility services announce for the tap action.
	Card(
		onClick = onClick,
		modifier = modifier
			.fillMaxWidth()
			.clickable(
				interactionSource = remember { MutableInteractionSource() },
				indication = null,
				onClickLabel = stringResource(R.string.select),
				onClick = onClick
			).addModifierIf(contentDescription == null) {
				// Used when no description is given: the children's semantics, such as text inside
				// `content`, are merged into this node, which also reports the selected state and
				// the radio-button role.
				Modifier.semantics(mergeDescendants = true) {
					this.selected = selected
					this.role = Role.RadioButton
				}
			}.addModifierIfNotNull(contentDescription) {
				// Used when a description is given: the children's semantics, including the inner
				// radio button and any text, are dropped and replaced by the description, the
				// selected state and the radio-button role.
				Modifier.clearAndSetSemantics {
					contentDescription?.let { this.contentDescription = it }
					this.selected = selected
					this.role = Role.RadioButton
				}
			},
		shape = shape,
		colors = colors,
		elevation = elevation,
		border = border
	) {
		// The row holds three parts in a fixed order: icon, details column and radio button.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(16.dp),
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.Start,
		) {

			// Payment method icon
			Image(
				painter = icon,
				contentDescription = null,
				modifier = Modifier
					.width(TileConstants.iconWidth)
					.height(TileConstants.iconHeight)
			)

			Spacer(modifier = Modifier.width(16.dp))

			// Payment method details
			Column(
				modifier = Modifier.weight(1f),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				// The column has `weight(1f)`, so `content` fills whatever width the icon, spacers
				// and radio button leave and pushes the radio button to the trailing edge.
				content()
			}

			// The radio button below has `onClick = null`, so it only shows the state and taps
			// fall through to the card.
			Spacer(modifier = Modifier.width(16.dp))

			// Radio button
			RadioButton(
				selected = selected,
				onClick = null,
				colors = RadioButtonDefaults.colors(
					selectedColor = ScootersTheme.colorScheme.primary,
					unselectedColor = ScootersTheme.colorScheme.outlineVariant
				)
			)
		}
	}

}

/**
 * Renders the tile with empty content for each boolean from `BooleanPreviewParameterProvider`.
 */
@Composable
private fun PaymentMethodTilePreview(
	@PreviewParameter(BooleanPreviewParameterProvider::class) selected: Boolean
) {
	// The theme wrapper is needed because the tile reads its colours from
	// `ScootersTheme.colorScheme`.
	ScootersTheme {
		PaymentMethodTile(
			selected = selected,
			icon = painterResource(R.drawable.ic_add_payment_method),
			onClick = {},
			content = {}
		)
	}
}
