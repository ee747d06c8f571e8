/*
 * Holds a title, a count and an icon resource id together.
 */
package app.homework

data class HomeworkRecord(
    val title: String, val count: Int, val iconRes: Int
)
