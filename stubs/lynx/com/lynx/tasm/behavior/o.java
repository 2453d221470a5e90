// Stand-in for the renderer's painting context (obfuscated name o), passed to custom renderers.
package com.lynx.tasm.behavior;

public class o {
}
