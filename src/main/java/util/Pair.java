/*
 * Immutable pair of two nullable values with value equality: pairs are equal when both elements
 * match by ObjectsCompat.equals, and null elements count as 0 in the hash.
 */
package util;

import androidx.core.util.ObjectsCompat;

public final class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first  = first;
        this.second = second;
    }

    public final boolean equals(Object other) {

        if (!(other instanceof Pair)) return false;

        Pair otherPair = (Pair) other;

        return ObjectsCompat.equals(otherPair.first , this.first ) &&
                ObjectsCompat.equals(otherPair.second, this.second);
    }

    public final int  hashCode      () {
        // Because XOR is symmetric, swapped pairs such as (a, b) and (b, a) hash alike even though
        // they are unequal.
        return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
    }

    public final String  toString       () {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
