/*
 * Pairs a mutable name with a mutable check flag, so both can change in place.
 */
package cor.com.modulePersonal.entity

data class LanguageBean(
    var name: String,
    var check: Boolean
)
