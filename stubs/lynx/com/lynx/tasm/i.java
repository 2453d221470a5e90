// Stand-in for the renderer's named argument set (obfuscated name i), made by a(name, args) and
// handed to the view builder.
package com.lynx.tasm;

public final class i {
    final String name;
    final String[] args;

    private i(String name, String[] args) {
        this.name = name;
        this.args = args;
    }

    public static i a(String name, String[] args) {
        return new i(name, args);
    }
}
