package com.zenreria.zdzq.entity

/**
 * Posted when a timetable cell was saved or cleared, so the timetable reloads.
 */
class SaveEvent
