// Stand-in for the renderer's TextShadowNode: the layout node of a text element.
package com.lynx.tasm.behavior.shadow.text;

import com.lynx.tasm.behavior.shadow.ShadowNode;

public class TextShadowNode extends ShadowNode {
}
