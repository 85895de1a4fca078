/*
 * Finds every generated binding class under target/classes, calls its static inflate method with a
 * themed inflater, and collects each failure's innermost cause. One run therefore reports all
 * broken layouts together instead of stopping at the first, and a floor on the class count keeps
 * an empty search from passing.
 */
package com.zalreren.pethelper;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/** Every screen's, item's and dialog's layout inflates through its binding class. */
public class LayoutInflateTest extends AppTestCase {

    private static List<String> bindingClasses() throws Exception {
        // The path is relative, so it resolves against the working directory and the test must run
        // from the module whose compiled classes sit in target/classes.
        Path classes = Paths.get("target/classes");
        try (Stream<Path> files = Files.walk(classes)) {
            // Each path becomes a class name, for example a/databinding/FooBinding.class becomes
            // a.databinding.FooBinding; names containing $ are nested classes and are skipped.
            return files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.contains("/databinding/") && p.endsWith("Binding.class") && !p.contains("$"))
                    .map(p -> p.substring(0, p.length() - ".class".length()).replace('/', '.'))
                    .sorted()
                    .collect(Collectors.toList());
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Wrapping the application in AppTheme gives the inflater the theme attributes that
        // layouts refer to.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, com.zalreren.base.R.style.AppTheme));
        List<String> names = bindingClasses();
        List<String> broken = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(name);
            try {
                Method inflate;
                try {
                    inflate = type.getMethod("inflate", LayoutInflater.class);
                    inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // Layouts whose root is a merge tag get only the two-argument inflate, so a
                    // missing one-argument method falls back to it with a throwaway FrameLayout as
                    // parent.
                    inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(app));
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Reflection wraps the failure, and inflation often wraps the real error again, so
                // the loop walks to the innermost cause; the self-check stops on a throwable that
                // is its own cause.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                broken.add(type.getSimpleName() + ": " + cause);
            }
        }
        // The floor of 100 catches a wrong working directory or an empty walk, which would
        // otherwise pass with nothing checked.
        assertTrue("no binding classes found", names.size() > 100);
        assertTrue(broken.size() + " of " + names.size() + " layouts do not inflate:\n" + String.join("\n", broken),
                broken.isEmpty());
    }
}
