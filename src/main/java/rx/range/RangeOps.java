/*
 * Static entry points that forward each call, arguments unchanged, to the same-named method of
 * `RangeOpsBase`. `atLeast` and `atMost` have both int and long overloads.
 */
package rx.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Adds no logic of its own, so any change in behaviour belongs in `RangeOpsBase`.
 */
public final class RangeOps extends RangeOpsBase {
   public static int atLeast(int value, int min) {
      return RangeOpsBase.atLeast(value, min);
   }

   public static long atLeast(long value, long min) {
      return RangeOpsBase.atLeast(value, min);
   }

   public static int atMost(int value, int max) {
      return RangeOpsBase.atMost(value, max);
   }

   public static long atMost(long value, long max) {
      return RangeOpsBase.atMost(value, max);
   }

   public static int clamp(int value, int min, int max) {
      return RangeOpsBase.clamp(value, min, max);
   }

   public static IntProgression downTo(int from, int to) {
      return RangeOpsBase.downTo(from, to);
   }

   /**
    * Takes and returns kotlin.ranges types, so callers need the Kotlin standard library.
    */
   public static IntProgression step(IntProgression progression, int step) {
      return RangeOpsBase.step(progression, step);
   }

   public static IntRange until(int from, int to) {
      return RangeOpsBase.until(from, to);
   }
}
