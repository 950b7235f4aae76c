/*
 * Checks the compiled R constants against the built resources: every resource id must appear in
 * the aapt dump of build/r.ap_, and the R.styleable.RecyclerView array must appear in
 * build/R.java. Requires aapt on the path and both build files present.
 */
package com.lannotro.car.driving.simulator.offroad.car.sim;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdNamesItsResourceInThePackage() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "build/r.ap_").start();
        // The \A delimiter makes next() return the whole output as one token.
        String dump = new Scanner(aapt.getInputStream()).useDelimiter("\\A").next();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds int arrays that getInt cannot read, so its one array is checked
            // separately below.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                // Styles appear with dots in the dump, so Theme_App is looked up as Theme.App.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null),
                        R.class.getPackage().getName(), type.getSimpleName(), name);
                assertTrue(entry, dump.contains(entry));
            }
        }
        StringBuilder array = new StringBuilder("int[]RecyclerView={");
        for (int attr : R.styleable.RecyclerView) array.append(String.format("0x%08x,", attr));
        // Whitespace is stripped so the formatted literal matches regardless of line breaks; the
        // trailing comma becomes }; to close it.
        String made = new String(Files.readAllBytes(Paths.get("build/R.java"))).replaceAll("\\s", "");
        assertTrue("R.styleable.RecyclerView", made.contains(array.toString().replaceAll(",$", "};")));
    }
}
