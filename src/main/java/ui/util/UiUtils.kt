package ui.util

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/** A slider's value as a whole number of three digits, so the label keeps its width: 51.0 is "051". */
fun roundToPaddedString(value: Float): String = value.roundToInt().toString().padStart(3, '0')

/** Black on light colours, white on dark ones. */
fun getContrastColor(color: Int): Int = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
