// Stand-in for the renderer's property set of an element (obfuscated name s).
package com.lynx.tasm.behavior;

public class s {
}
