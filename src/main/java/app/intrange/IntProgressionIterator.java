/*
 * Walks an IntProgression one int at a time, adding step until the value equals last. This relies
 * on last lying exactly on the sequence, as the IntProgression constructor arranges.
 */
package app.intrange;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
	public final int last;
	public boolean hasNextValue;
	public int nextValue;
	public final int step;
	
		public IntProgressionIterator(int first, int last, int step) {
			this.step = step;
			this.last = last;
			boolean hasNext = true;
			if (step > 0 ? first > last : first < last) {
				hasNext = false;
			}
			this.hasNextValue = hasNext;
			// For an empty progression nextValue is set to last, so a call to nextInt takes the
			// last branch and throws NoSuchElementException.
			this.nextValue = !hasNext ? last : first;
		}
		
		@Override
		public final boolean hasNext() {
			return this.hasNextValue;
		}
		
		@Override
		public final int nextInt() {
			int value = this.nextValue;
			if (value == this.last) {
				if (!this.hasNextValue) {
					throw new NoSuchElementException();
				}
		
				this.hasNextValue = false;
			} else {
				this.nextValue = this.step + value;
			}
		
			return value;
		}
	}
