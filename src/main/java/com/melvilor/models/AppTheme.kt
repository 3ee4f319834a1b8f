package com.melvilor.models

import androidx.annotation.StyleRes
import com.melvilor.R
import com.melvilor.ui.candyland.CandyLandColors
import com.melvilor.ui.common.composables.theme.ScootersColors
import com.melvilor.ui.common.composables.theme.ScootersLightColors
import com.melvilor.ui.elf.ElfColors

/**
 * Pairs the XML style resource with its Compose light colors: DEFAULT, the Candy Land game's themes
 * (named in the game API) and the Elf themes.
 */
enum class AppTheme(
    @StyleRes val themeResId: Int,
    val lightColors: ScootersLightColors,
    /** The theme's name in the Candy Land game API; null for a theme the game can't unlock. */
    val backendEnumLabel: String? = null,
) {
    DEFAULT(R.style.Theme_MelviLor, ScootersColors.Light),
    CANDY_LAND_DEFAULT(R.style.Theme_MelviLor, CandyLandColors.Default, "CANDY_LAND_DEFAULT"),
    MR_MINT(R.style.Theme_MelviLor, CandyLandColors.MrMint, "MR_MINT"),
    QUEEN_FROSTINE(R.style.Theme_MelviLor, CandyLandColors.QueenFrostine, "QUEEN_FROSTINE"),
    GRAMMA_NUTT(R.style.Theme_MelviLor, CandyLandColors.GrammaNutt, "GRAMMA_NUTT"),
    JOLLY(R.style.Theme_MelviLor, CandyLandColors.Jolly, "JOLLY"),
    KING_CANDY(R.style.Theme_MelviLor, CandyLandColors.KingCandy, "KING_CANDY"),
    BUDDY(R.style.Theme_MelviLor, ElfColors.Buddy),
    JOVIE(R.style.Theme_MelviLor, ElfColors.Jovie),
    NARWHAL(R.style.Theme_MelviLor, ElfColors.Narwhal);

    companion object {
        /** The themes a Candy Land prize can unlock: those the game API names. */
        val unlockableCandyLandThemes: List<AppTheme>
            get() = entries.filter { it.backendEnumLabel != null }

        fun fromCandyLandBackendEnumLabel(label: String): AppTheme? =
            entries.firstOrNull { it.backendEnumLabel == label }
    }
}
