// Stand-in for the renderer's ShadowNode: an element's layout node.
package com.lynx.tasm.behavior.shadow;

public class ShadowNode {
}
