package com.melvilor.ui.home.composables

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.R

/** Preview in the production look, light mode. */
@Preview(name = "Prod", showBackground = true)
annotation class ProdPreview

/** Preview in the production look, night mode. */
@Preview(name = "Prod night", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ProdNightPreview

/** Preview used to review a component before release. */
@Preview(name = "Readiness", showBackground = true)
annotation class ReadinessPreview

/** Preview of a single component, light mode. */
@Preview(name = "Component light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class ComponentPreviewLight

/** The greeting previews show: a morning greeting for a named user. */
internal val TIME_GREETING_PREVIEW_DATA = R.string.good_morning_format to "John"
