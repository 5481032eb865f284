/*
 * Wraps the in-house ad list; its getter returns the stored list without copying it.
 */
package com.sm.smadlib.model;

import java.util.List;

public class InHouse {
    private List<Inhousead> inhousead;

    public List<Inhousead> getInhousead() { return inhousead; }
}
