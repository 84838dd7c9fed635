/*
 * Robolectric shadow for ARouter's ClassUtils: instead of scanning dex files, it lists the classes
 * that sit directly in one package on the test class path. The class loader gives every class-path
 * root that holds the package's folder; a folder root is read with listFiles and a jar root
 * through its JarFile entries. Both branches keep only .class names one level deep and turn them
 * into dotted class names, collected in a set so a name found under two roots counts once.
 */
package com.tormevel.yrg;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * The host part that Robolectric lacks: on a phone ARouter finds its generated route classes by
 * scanning the APK's dex files; here they are listed from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        // Class loader resources use slash paths: "a.b" becomes "a/b".
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.getPath()).listFiles();
                // listFiles gives null when the URL's path is not a readable directory; that root
                // is skipped.
                if (files == null) continue;
                for (File file : files) {
                    String name = file.getName();
                    if (name.endsWith(".class")) {
                        // Dropping the six characters of ".class": "Foo.class" becomes "pkg.Foo".
                        classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                // The connection exposes the whole jar, so every entry is read and filtered by
                // name.
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // The third test keeps only direct children: with path "a/b", "a/b/C.class"
                    // passes, while "a/b/c/D.class" has a slash after "a/b/" and is dropped.
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        // URLs of other protocols add nothing; with no matching root the set is empty.
        return classNames;
    }
}
