/*
 * Checks that IntProgression goes from first toward last in steps and stops at the last value that
 * does not pass the bound. For example, 1 to 10 by 4 gives 1, 5, 9, and 10 to 1 by -4 gives 10, 6,
 * 2. IntRange steps by one and includes both ends, so 1 to 3 gives 1, 2, 3. A range whose start is
 * past its end is empty, and next throws NoSuchElementException.
 */
package app.intrange;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

public class IntRangeTest {

    private static List<Object> values(IntProgression progression) {
        List<Object> values = new ArrayList<>();
        progression.forEach(values::add);
        return values;
    }

    @Test
    public void rangesIterateOntoTheirLastStep() {
        assertEquals(List.of(1, 5, 9), values(new IntProgression(1, 10, 4)));
        assertEquals(List.of(10, 6, 2), values(new IntProgression(10, 1, -4)));
        assertEquals(List.of(1, 2, 3), values(new IntRange(1, 3)));
        assertThrows(NoSuchElementException.class, () -> new IntRange(3, 1).iterator().next());
    }
}
