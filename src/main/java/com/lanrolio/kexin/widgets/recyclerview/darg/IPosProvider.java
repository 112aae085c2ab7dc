/*
 * Drag range contract the Dispatcher queries whenever it checks movement flags and on every move,
 * so its answers can follow a list that grows or shrinks.
 */
package com.lanrolio.kexin.widgets.recyclerview.darg;

/**
 * Tells the Dispatcher where dragging may happen: items in [start(), end()) can be dragged and
 * dropped among themselves; canItemMove answers true for a target cell that must not take the
 * dragged item (the trailing add cell).
 */
public interface IPosProvider {

    int start();

    int end();

    boolean canItemMove(int fromPosition, int toPosition);
}
