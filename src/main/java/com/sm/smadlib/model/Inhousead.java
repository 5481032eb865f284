/*
 * The fields are private with getters only, and nothing here assigns them, so values come from
 * however instances are filled. Lists are returned without copying.
 */
package com.sm.smadlib.model;

import java.util.List;

// One in-house ad of the served list: owner id, country, advertised package and its banner images.
public class Inhousead {
    private String smid;
    private String country;
    private String pkg;
    private List<String> mrect;

    public String getSmid() { return smid; }

    public String getCountry() { return country; }

    public String getPkg() { return pkg; }

    public List<String> getMrect() { return mrect; }
}
