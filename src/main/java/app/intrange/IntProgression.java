/*
 * Describes an arithmetic sequence of ints that runs from first toward last by a non-zero step,
 * and hands out an IntProgressionIterator to walk it. The constructor moves last back onto the
 * sequence, so iteration can stop on equality.
 */
package app.intrange;

import java.util.Iterator;

public class IntProgression implements Iterable<Integer> {
	public final int first;
	public final int last;
	public final int step;
	
		public IntProgression(int first, int last, int step) {
			if (step == 0) {
				throw new IllegalArgumentException("Step must be non-zero.");
			} else if (step == Integer.MIN_VALUE) {
				throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
			} else {
				this.first = first;
				// Move the last element back so that it lies on the progression
				if (step > 0) {
					if (first < last) {
						// Example: first 0, last 10, step 3 gives mod(1 - 0, 3) = 1, so last
						// becomes 9 and the elements are 0, 3, 6, 9.
						last -= mod(mod(last, step) - mod(first, step), step);
					}
				} else {
					if (step >= 0) {
						throw new IllegalArgumentException("Step is zero.");
					}
		
					if (first > last) {
						// Example: first 10, last 0, step -3 gives mod(1 - 0, 3) = 1, so last
						// becomes 1 and the elements are 10, 7, 4, 1.
						last += mod(mod(first, -step) - mod(last, -step), -step);
					}
				}
		
				this.last = last;
				this.step = step;
			}
		}
		
		@Override
		public final Iterator iterator() {
			return new IntProgressionIterator(this.first, this.last, this.step);
		}
		
		// Remainder of a / b, shifted into the range [0, b)
		private static int mod(int a, int b) {
			// Java's % keeps the sign of a, so mod(-7, 3) first gives -1, which is then shifted to
			// 2.
			int mod = a % b;
			return mod >= 0 ? mod : mod + b;
		}
	}
