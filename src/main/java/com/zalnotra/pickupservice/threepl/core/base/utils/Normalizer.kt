package com.zalnotra.pickupservice.threepl.core.base.utils

object Normalizer {
    private val MARKS = "\\p{Mn}+".toRegex()

    /** Lower-cased text without accents, so that a search matches "Đà Nẵng" by "da nang". */
    fun normalizeString(input: String): String =
        java.text.Normalizer.normalize(input.replace('đ', 'd').replace('Đ', 'D'), java.text.Normalizer.Form.NFD)
            .replace(MARKS, "")
            .lowercase()
}
