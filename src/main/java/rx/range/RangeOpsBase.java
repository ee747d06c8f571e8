package rx.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Hands each call on to kotlin.ranges, whose behaviour and argument checks it keeps: clamp with
 * min greater than max and step with a step that is not positive throw IllegalArgumentException.
 */
public class RangeOpsBase {
   public static int atLeast(int value, int min) {
      return RangesKt.coerceAtLeast(value, min);
   }

   public static long atLeast(long value, long min) {
      return RangesKt.coerceAtLeast(value, min);
   }

   public static int atMost(int value, int max) {
      return RangesKt.coerceAtMost(value, max);
   }

   public static long atMost(long value, long max) {
      return RangesKt.coerceAtMost(value, max);
   }

   public static int clamp(int value, int min, int max) {
      return RangesKt.coerceIn(value, min, max);
   }

   public static IntProgression downTo(int from, int to) {
      return RangesKt.downTo(from, to);
   }

   public static IntProgression step(IntProgression progression, int step) {
      return RangesKt.step(progression, step);
   }

   public static IntRange until(int from, int to) {
      return RangesKt.until(from, to);
   }
}
