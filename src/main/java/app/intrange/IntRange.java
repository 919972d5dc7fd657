/*
 * A progression with step 1 whose equality treats every empty range (first greater than last) as
 * the same range.
 */
package app.intrange;

public final class IntRange extends IntProgression {
	
	public IntRange(int first, int last) {
		super(first, last, 1);
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other instanceof IntRange) {
			if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
                IntRange range = (IntRange) other;
                if (this.first != range.first || this.last != range.last) {
                    return false;
                }
			}
		
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public final int hashCode() {
		// Every empty range hashes to -1, which matches equals: 5..3 and 9..1 compare equal and
		// share that hash.
		return this.isEmpty() ? -1 : this.first * 31 + this.last;
	}
	
	public final boolean isEmpty() {
		return this.first > this.last;
	}
	
	@Override
	public final String toString() {
		return this.first + ".." + this.last;
	}
}
