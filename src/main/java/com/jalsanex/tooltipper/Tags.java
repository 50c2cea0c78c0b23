/*
 * Holds a build version string constant; the class cannot be instantiated.
 */
package com.jalsanex.tooltipper;

public class Tags {

    public static final String VERSION = "NO-GIT-TAG-SET";

    private Tags() {}
}
