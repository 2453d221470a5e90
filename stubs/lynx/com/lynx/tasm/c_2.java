// Stand-in for the renderer's host module provider (obfuscated name c_2).
package com.lynx.tasm;

public interface c_2 {
}
