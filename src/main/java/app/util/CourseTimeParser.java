package app.util;

import java.util.Arrays;
import java.util.List;

/**
 * The timetable's section times, and the reading of a cell's count.
 */
public final class CourseTimeParser {

    /** Times of sections 1 to 8. */
    public static final String[] times = {
            "08:00-08:45", "08:55-09:40", "10:00-10:45", "10:55-11:40",
            "14:00-14:45", "14:55-15:40", "16:00-16:45", "16:55-17:40"
    };

    private CourseTimeParser() {
    }

    /**
     * A cell's count holds four digits: start weekday, end weekday, start section, end section.
     * For example 2233 is 周二, section 3, and gives [2, 2, 3, 3].
     */
    public static List<Integer> parseCount(int count) {
        return Arrays.asList(count / 1000 % 10, count / 100 % 10, count / 10 % 10, count % 10);
    }
}
