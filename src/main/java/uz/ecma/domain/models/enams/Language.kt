package uz.ecma.domain.models.enams

enum class Language {
    ENGLISH, RUS, UZBEK;

    /** Picks the one of three texts written in this language. */
    fun <T> pick(uz: T, ru: T, en: T): T = when (this) {
        ENGLISH -> en
        RUS -> ru
        UZBEK -> uz
    }
}
