/*
 * Carries only a numeric res code and msg text, with no data payload.
 */
package cor.com.modulePersonal.entity

data class NormalResult(
    val res: Int,
    val msg: String
)
