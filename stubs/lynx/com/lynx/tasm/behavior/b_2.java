// Stand-in for the renderer's behaviour provider (obfuscated name b_2): a gives the behaviours to
// register.
package com.lynx.tasm.behavior;

import java.util.List;

public interface b_2 {
    List<Behavior> a();
}
