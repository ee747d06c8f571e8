package event

/**
 * Posted when a teaching arrangement was saved, so the arrangement list reloads.
 */
class JxapUpdateEvent
