/*
 * Finds startup components named in a meta-data Bundle and creates each one after its
 * dependencies. discoverComponents keeps the keys whose value equals the androidx_startup string
 * and that name Initializer subclasses. It then hands each one to initializeComponent, sharing one
 * in-progress set across the calls. initializeComponent recurses depth first through
 * dependencies(), uses that set to detect cycles, and caches each create() result in
 * initializedComponents so that later requests reuse it. getInstance lazily builds one shared
 * instance with double-checked locking on sLock.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import com.zalravan.thapyaykhak.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Initializes {@link Initializer} components together with their dependencies,
 * including the components listed in a meta-data {@link Bundle}.
 */

public final class AppInitializer {

    /**
     * Written only under sLock; volatile so the unlocked first read in getInstance sees a fully
     * constructed instance.
     */
    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();
    public final Context context;
    /**
     * Kept across calls, so each discoverComponents call walks every class found so far; ones
     * already created come straight from the cache.
     */
    public final HashSet discoveredClasses;
    /**
     * Maps a component class to the object its create() returned; checked before instantiating so
     * repeat requests reuse that object.
     */
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        discoveredClasses = new HashSet();
        initializedComponents = new HashMap();
    }

    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }

        return sInstance;
    }

    public final void discoverComponents(Bundle metaData) {
        // Meta-data entries are matched against this resource's value; entries with any other
        // value are skipped.
        String value = context.getString(R.string.androidx_startup);
        // With null meta-data nothing is discovered or initialized.
        if (metaData != null) {
            try {
                HashSet components = new HashSet();
                Set keys = metaData.keySet();
                Iterator iterator = keys.iterator();
                while (true) {
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        String metaDataValue = metaData.getString(key, null);
                        if (value.equals(metaDataValue)) {
                            // A missing class ends discovery with a StartupException; a loadable
                            // class that is not an Initializer is silently ignored.
                            Class component = Class.forName(key);

                            if (Initializer.class.isAssignableFrom(component)) {
                                discoveredClasses.add(component);
                            }
                        }
                    }

                    Iterator iter = discoveredClasses.iterator();

                    while (iter.hasNext()) {
                        Class clazz = (Class) iter.next();
                        initializeComponent(clazz, components);
                    }

                    return;
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
    /**
     * Example: A depends on B, and initializing A adds A to the set, creates and caches B, then
     * calls A.create. If B also listed A, B's loop would re-enter with A still in the set, and the
     * cycle error would reach the caller wrapped in a StartupException.
     */
    public final Object initializeComponent(Class component, HashSet initializing) {
        boolean traceEnabled = Trace.isEnabled();
        Object instance;
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }

            Object result;
            if (!initializedComponents.containsKey(component)) {
                initializing.add(component);

                try {
                    // Needs a no-argument constructor; reflection, create() and deeper cycle
                    // failures are all rethrown as StartupException.
                    Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Iterator iterator = dependencies.iterator(); iterator.hasNext(); ) {
                            Class dependency = (Class) iterator.next();
                            // Only the caching side effect of the recursive call is used; its
                            // returned object is discarded here.
                            if (!initializedComponents.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(context);
                    // Removed only after success, so a sibling sharing this dependency later finds
                    // it cached instead of reporting a cycle.
                    initializing.remove(component);
                    initializedComponents.put(component, result);
                } catch (Throwable ex) {
                    throw new StartupException(ex);
                }
            } else {
                result = initializedComponents.get(component);
            }
            instance = result;
        } finally {
            Trace.endSection();
        }
        return instance;
    }
}
