package it.android.lorlavo.components.matches

import kotlin.math.roundToInt

// Converts votes (half-point steps starting at Config.min) to form indexes and back
class VoteManager {

    object Config {
        const val min = 5.0
        const val formMin = 0
    }

    /**
     * Example: 6.5 maps to index 3 and back; 5.2 rounds to index 0.
     */
    fun modelToForm(vote: Double): Int =
            ((vote - Config.min) / 0.5).roundToInt() + Config.formMin

    fun formToModel(vote: Int): Double = Config.min + ((vote - Config.formMin) * 0.5)
}
