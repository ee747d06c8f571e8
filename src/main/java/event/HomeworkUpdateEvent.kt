package event

/**
 * Posted when a homework review was saved or updated, so the homework lists reload.
 */
data class HomeworkUpdateEvent(
    val message: String,
    val timestamp: Long = System.currentTimeMillis()
)
