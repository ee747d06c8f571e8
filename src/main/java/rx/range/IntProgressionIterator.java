/*
 * Iterates an int progression from `first` towards `last` by `step`. `last` must be reachable from
 * `first` in whole steps, because iteration stops only when `next` equals it. For example, (1, 5,
 * 2) yields 1, 3, 5.
 */
package rx.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
   private final int step;
   private final int end;
   private boolean more;
   private int next;
   public IntProgressionIterator(int first, int last, int step) {
      super();
      this.step = step;
      this.end = last;
      // the progression is empty when first lies beyond last in the step's direction
      boolean empty;
      if (this.step > 0) {
         empty = first > last;
      } else {
         empty = first < last;
      }

      this.more = !empty;
      // For an empty progression, `next` starts at `end`, so the first `nextInt` takes the end
      // branch and throws.
      this.next = this.more ? first : this.end;
   }

   public boolean hasNext() {
      return this.more;
   }

   /**
    * Returning `end` clears `more`. A further call then finds `more` false at `end` and throws
    * `NoSuchElementException`.
    */
   public int nextInt() {
      int v = this.next;
      if (v != this.end) {
         this.next += this.step;
      } else {
         if (!this.more) {
            throw new NoSuchElementException();
         }

         this.more = false;
      }

      return v;
   }
}
