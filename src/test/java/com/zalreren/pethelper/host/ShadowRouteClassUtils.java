/*
 * A Robolectric shadow that takes over ARouter's ClassUtils.getFileNameByPackageName. It asks the
 * class loader for every class path root that holds the package's folder. From folders and jars
 * alike, it gathers the fully qualified names of the classes that sit directly in that folder.
 */
package com.zalreren.pethelper.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part for ARouter: on a device ARouter finds its generated route tables by listing the
 * APK's dex files, which Robolectric has not; this lists the classes of that package found on the
 * class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowRouteClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        // getResources returns one URL per class path root holding this folder, so classes split
        // over several roots are all found, and the set merges a name seen twice.
        Enumeration<URL> urls = ShadowRouteClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // listFiles gives null when the URL is not a listable directory, which the next
                // line turns into an empty array. Subfolders drop out because only names ending in
                // .class are kept.
                File[] files = new File(url.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        names.add(packageName + "." + file.getName().replace(".class", ""));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // Only entries one level below the folder count: with dir "a/b",
                        // "a/b/C.class" passes while "a/b/c/D.class" fails, because a slash
                        // follows "a/b/".
                        if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                            names.add(name.replace('/', '.').replace(".class", ""));
                        }
                    }
                }
            }
        }
        return names;
    }
}
