/*
 * Checks that AppInitializer.discoverComponents reads meta-data entries and initializes only those
 * whose value is "androidx.startup" and whose key names an Initializer class, running each
 * dependency first. Later calls to initializeComponent return the stored result without running
 * create again, and a dependency cycle ends in StartupException.
 */
package app.startup;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppInitializerTest {

    /**
     * All Recorded subclasses share this static list, so it shows the order in which every create
     * call ran.
     */
    static final List<String> created = new ArrayList<>();

    public abstract static class Recorded implements Initializer<String> {
        private final List<Class<? extends Initializer<?>>> dependencies;
        /**
         * Each subclass fixes its dependencies in its constructor; First passes none.
         */
        @SafeVarargs Recorded(Class<? extends Initializer<?>>... dependencies) { this.dependencies = List.of(dependencies); }
        /**
         * Returning the simple name lets the test compare the value initializeComponent returns
         * against the name that was recorded.
         */
        @Override public String create(Context context) { created.add(getClass().getSimpleName()); return getClass().getSimpleName(); }
        @Override public List<Class<? extends Initializer<?>>> dependencies() { return dependencies; }
    }
    public static class First extends Recorded { }
    public static class Second extends Recorded { public Second() { super(First.class); } }
    public static class LoopA extends Recorded { public LoopA() { super(LoopB.class); } }
    public static class LoopB extends Recorded { public LoopB() { super(LoopA.class); } }

    @Test
    public void initializesDiscoveredComponentsAndDependenciesOnceAndReportsCycles() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        Bundle metaData = new Bundle();
        metaData.putString(Second.class.getName(), "androidx.startup");
        // String is not an Initializer, and discovery passes over this entry without failing,
        // since only First and Second are created.
        metaData.putString(String.class.getName(), "androidx.startup");
        // LoopA's value is not "androidx.startup", so discovery ignores it; if it were picked up,
        // its cycle would throw during discovery.
        metaData.putString(LoopA.class.getName(), "other");
        initializer.discoverComponents(metaData);
        // First runs before Second because Second lists it as a dependency, even though only
        // Second is in the meta-data.
        assertEquals(List.of("First", "Second"), created);
        // The call returns "Second" while the list stays at two entries, so the stored value was
        // reused and create did not run again.
        assertEquals("Second", initializer.initializeComponent(Second.class, new HashSet()));
        assertEquals(2, created.size());

        Throwable error = assertThrows(StartupException.class,
                () -> initializer.initializeComponent(LoopA.class, new HashSet()));
        while (error.getCause() != null) error = error.getCause();
        assertTrue(error.getMessage().endsWith("LoopA. Cycle detected."));
    }
}
