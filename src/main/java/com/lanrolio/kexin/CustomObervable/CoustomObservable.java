/*
 * Keeps a list of observers and hands every notified value to each of them in registration order,
 * and register skips an observer that is already present by equals.
 */
package com.lanrolio.kexin.CustomObervable;

import java.util.ArrayList;
import java.util.List;

/**
 * A tiny observable: every registered observer is told each value passed to notifyObsevers. The
 * buy screen keeps one per spec, so a tap on one option tells all options of that spec.
 */
public class CoustomObservable<T> {

    public interface Observer<T> {
        void update(T value);
    }

    private final List<Observer<T>> observers = new ArrayList<>();

    public void register(Observer<T> observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void notifyObsevers(T value) {
        // Iterates the live list, so registering a new observer from inside update throws
        // ConcurrentModificationException.
        for (Observer<T> observer : observers) {
            observer.update(value);
        }
    }
}
