/*
 * Listener for ListenerHolder that keeps a reference to its ListenerHost owner.
 */
package com.bytedance.bdp;

class OwnerAdapter implements ListenerHolder.Listener {
  final ListenerHost owner;
  OwnerAdapter(ListenerHost owner)
  {
    super();
    this.owner = owner;
  }
}
