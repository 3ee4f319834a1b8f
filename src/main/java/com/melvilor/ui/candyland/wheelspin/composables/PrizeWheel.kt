/*
 * Draws a spinning prize wheel with a centre spin button and a ticker at the top, and drives each
 * spin from flags the caller passes in. When startSpinning turns true, a launched effect picks a
 * new target angle and reports onSpinStart. animateFloatAsState then rotates the wheel image to
 * that angle over five seconds and calls onSpinEnd when it settles. While the wheel turns, two
 * derived values read the same animated angle: one tilts the ticker near each 45-degree divider,
 * and the other fires a haptic tick as a divider leaves that window. SpinButton draws the round
 * button, its label and an optional loading ring, all sized from its own constraints.
 */
package com.melvilor.ui.candyland.wheelspin.composables

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.addModifierIf
import kotlin.math.pow

/**
 * The caller decides when to spin through startSpinning. To start another spin it must set the
 * flag to false and then back to true, because the launched effect reruns only when its keys
 * change.
 */
@Suppress("LongMethod")
@Composable
fun PrizeWheel(
    startSpinning: Boolean,
    spinButtonEnabled: Boolean,
    isLoading: Boolean,
    onSpinClick: () -> Unit,
    onSpinStart: () -> Unit,
    onSpinEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds nine divider angles, 0 to 360 inclusive in 45-degree steps. The 360 entry is kept so
    // that angles just below a full turn, such as 359, still fall inside a divider window after
    // the modulo in the checks below.
    val segmentDividerAngles = remember {
        (0..360 step 45).map { it.toFloat() }
    }
    // Several full turns, then stop in the middle of a random segment
    val wheelStopAngles = remember {
        // The last divider is dropped so that 0 and 360 do not both become stops, which leaves
        // eight targets; for example, the divider at 45 gives 45 + 1800 + 22.5 = 1867.5.
        segmentDividerAngles.dropLast(1).map { it + WHEEL_ANGLE_4_SPINS + SEGMENT_CENTER_OFFSET_ANGLE }
    }
    // Holds the cumulative target angle. It only grows, so each new spin turns the wheel forward
    // from where it stopped.
    val wheelStopAngle = remember { mutableFloatStateOf(0f) }
    val spec = tween<Float>(
        durationMillis = SPIN_DURATION_MILLISECONDS.toInt(),
        delayMillis = 0,
        easing = FastOutSlowInEasing,
    )
    // Remembered per onSpinEnd so the finished listener keeps the same identity across
    // recompositions; the final angle it receives is ignored.
    val onWheelAnimationEnd = remember(onSpinEnd) {
        { _: Float -> onSpinEnd() }
    }
    // Animates from the current value to whatever wheelStopAngle holds, so a new target starts a
    // new tween, and onSpinEnd fires when the value reaches its target.
    val wheelAnimationState = animateFloatAsState(
        targetValue = wheelStopAngle.floatValue,
        animationSpec = spec,
        label = "wheelSpinAnimation",
        finishedListener = onWheelAnimationEnd,
    )
    // Read during composition, so the composable recomposes on every frame of the spin; it is also
    // the key that rebuilds both derived values below.
    val wheelAnimationAngle = wheelAnimationState.value
    // Deflects the ticker while a segment divider passes under it
    val tickerAngle by remember(wheelAnimationAngle) {
        derivedStateOf {
            // Reduced to the range 0 until 360, because the animated angle keeps growing through
            // many full turns.
            val currentAngle = wheelAnimationState.value % 360
            // A divider d matches when the angle lies between d - 2 and d + 8; with 45-degree
            // spacing, at most one divider can match.
            val segmentHit = segmentDividerAngles.firstOrNull {
                currentAngle <= it + TICK_THRESHOLD && it - TICK_MARGIN_BACK <= currentAngle
            }
            // Inside the window, diff runs from -2 to 8, and the quadratic gives -4.375 degrees at
            // diff -2, -14 at diff 0 and -35 at diff 8, so the ticker bends further as the divider
            // moves past; outside every window it rests at 0.
            if (segmentHit != null) {
                val diff = (currentAngle - segmentHit).toDouble()
                (diff.pow(2).toFloat() * 0.21875f - 4.375 * diff - 14.0).toFloat()
            } else {
                0f
            }
        }
    }
    val feedback = LocalHapticFeedback.current
    val performHapticTick by remember(wheelAnimationAngle) {
        derivedStateOf {
            // True only when the angle is outside every divider window, the exact opposite of the
            // match used for the ticker.
            val currentAngle = wheelAnimationState.value % 360
            segmentDividerAngles.none {
                currentAngle <= it + TICK_THRESHOLD && it - TICK_MARGIN_BACK <= currentAngle
            }
        }
    }
    // Keyed on the flag, so the effect restarts on each change but vibrates only on the change to
    // true, which gives one tick as the angle leaves each window. At angle 0 the flag starts
    // false, so no tick fires on first composition.
    LaunchedEffect(performHapticTick) {
        if (performHapticTick) {
            feedback.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    LaunchedEffect(startSpinning, onSpinStart) {
        if (startSpinning) {
            val previousStopAngle = wheelStopAngle.floatValue
            // Rounds the previous target down to its last full turn and adds a random stop. From
            // 1867.5, the remainder 67.5 leaves 1800; picking 1822.5 then gives 3622.5, a forward
            // turn of 1755 degrees.
            wheelStopAngle.floatValue = previousStopAngle - previousStopAngle % 360 + wheelStopAngles.random()
            onSpinStart()
        }
    }

    // The 1:1 aspect ratio makes the height follow the width, so every size below is a fraction of
    // maxWidth alone.
    BoxWithConstraints(
        modifier = modifier
            .wrapContentWidth(unbounded = true)
            .aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        // The button takes 32.8% and the ticker 9.1% of the wheel width; on a 300 dp wheel that is
        // about 98.4 dp and 27.3 dp.
        val spinButtonSizeFraction = 0.328f
        val spinButtonSize = maxWidth * spinButtonSizeFraction
        val tickerSizeFraction = 0.091f
        val tickerSize = maxWidth * tickerSizeFraction

        Image(
            painter = painterResource(R.drawable.candy_land_prize_wheel),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .rotate(wheelAnimationAngle)
                .testTag(ComposeTestTags.CandyLand.Image.PRIZE_WHEEL.identifier),
            contentScale = ContentScale.FillBounds,
        )
        SpinButton(
            enabled = spinButtonEnabled,
            isLoading = isLoading,
            onClick = onSpinClick,
            modifier = Modifier
                .size(spinButtonSize)
                .aspectRatio(1f)
                .testTag(ComposeTestTags.CandyLand.Button.WHEEL_SPIN_TAP_TO_SPIN_BUTTON.identifier),
        )
        // Drawn last so it sits above the wheel and the button. It is pinned to the top centre,
        // lifted 18 dp, and turned by tickerAngle about a pivot 30% down its height.
        Image(
            painter = painterResource(R.drawable.prize_wheel_ticker),
            contentDescription = null,
            modifier = Modifier
                .width(tickerSize)
                .align(Alignment.TopCenter)
                .offset(y = 0.dp - 18.dp)
                .graphicsLayer(
                    rotationZ = tickerAngle,
                    transformOrigin = TransformOrigin(0.5f, 0.3f),
                )
                .testTag(ComposeTestTags.CandyLand.Image.WHEEL_SPIN_WHEEL_TICKER.identifier),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Clickable only while enabled. isLoading does not block clicks; it marks the node disabled for
 * accessibility and shows a ring over the label.
 */
@Composable
internal fun SpinButton(
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val tapToSpinText = stringResource(R.string.tap_to_spin)
    // Clipping to a circle before the clickable keeps the press ripple inside the round shape; the
    // click modifier is remembered per onClick.
    BoxWithConstraints(
        modifier = modifier
            .clip(CircleShape)
            .addModifierIf(
                enabled,
                remember(onClick) { { Modifier.clickable(onClick = {
                    onClick()
                }) } },
            )
            .semantics(
                properties = remember<SemanticsPropertyReceiver.() -> Unit>(isLoading) { {
                    // Always announced as a button; disabled() is added only while loading, so an
                    // enabled button that is loading is reported as disabled.
                    role = Role.Button
                    if (isLoading) { disabled() }
                } },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The inner size is 91% of the minimum width. For a 100 dp button it is 91 dp, which gives
        // 13.65 sp text, about 16.6 sp line height and a ring stroke of about 2.9 dp; converting
        // from dp keeps the label size independent of font scale.
        val spinButtonSize = minWidth * 0.91f
        val textSizeFraction = 0.15f
        val textSize = with(LocalDensity.current) { (spinButtonSize * textSizeFraction).toSp() }
        val textLineHeightFraction = 0.182f
        val textLineHeight = with(LocalDensity.current) { (spinButtonSize * textLineHeightFraction).toSp() }
        val progressIndicatorStrokeWidthFraction = 0.032f
        val progressIndicatorStrokeWidth = spinButtonSize * progressIndicatorStrokeWidthFraction
        Image(
            painter = painterResource(R.drawable.candy_land_wheel_spin_button),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f),
            contentScale = ContentScale.FillBounds,
        )
        Text(
            text = tapToSpinText.uppercase(),
            color = if (enabled) {
                ScootersTheme.colorScheme.primary
            } else {
                ScootersTheme.colorScheme.onSurfaceSecondary
            },
            fontSize = textSize,
            textAlign = TextAlign.Center,
            lineHeight = textLineHeight,
            style = ScootersTheme.typography.displaySmallBold,
        )
        // Drawn after the text, so the ring overlays the label at the same inner size.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(spinButtonSize),
                color = Color(0xFF009ADE),
                strokeWidth = progressIndicatorStrokeWidth,
                strokeCap = StrokeCap.Round,
            )
        }
    }
}

/**
 * Shows the wheel at rest, with spinning off and empty callbacks, inside the app theme.
 */
@Composable
private fun PrizeWheelPreview() {
    ScootersTheme {
        PrizeWheel(
            startSpinning = false,
            spinButtonEnabled = true,
            isLoading = false,
            onSpinClick = {},
            onSpinStart = {},
            onSpinEnd = {},
        )
    }
}

@Composable
private fun SpinButtonPreview() {
    // Shows the button in its disabled, not-loading state.
    ScootersTheme {
        SpinButton(
            enabled = false,
            isLoading = false,
            onClick = {},
        )
    }
}

/**
 * Number of degrees before a divider at which the ticker window opens; it is reused as
 * TICK_MARGIN_BACK.
 */
private const val DIVIDER_THRESHOLD = 2
/**
 * Extra rotation added to every stop angle, so each spin makes several full turns before it
 * settles.
 */
private const val WHEEL_ANGLE_4_SPINS = 1_800

/**
 * Length of one spin tween; it is converted to Int for tween's durationMillis.
 */
private const val SPIN_DURATION_MILLISECONDS = 5_000L

// Angular window around a segment divider in which the ticker is deflected
private const val TICK_THRESHOLD = 8
/**
 * Together with TICK_THRESHOLD of 8, this makes each divider window ten degrees wide, from 2
 * degrees before the divider to 8 degrees after it.
 */
private const val TICK_MARGIN_BACK = DIVIDER_THRESHOLD
/**
 * Half of the 45-degree segment width, so stops land midway between two dividers; for example, the
 * first segment stops at 1822.5.
 */
private const val SEGMENT_CENTER_OFFSET_ANGLE = 22.5f
