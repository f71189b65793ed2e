package com.lorlezo.android.tv.core;

import java.io.Serializable;

/**
 * View summary object
 */
public class ViewSummary implements Serializable {

    private static final long serialVersionUID = 1916316095553659715L;

    /**
     * Both counts default to 0 until set.
     */
    private long people;

    private long views;

    /**
     * @return people
     */
    public long getPeople() {
        return this.people;
    }

    /**
     * @param people
     *            the people to set
     * @return this object
     */
    public ViewSummary setPeople(long people) {
        // Returns this so calls chain, for example new ViewSummary().setPeople(3).setViews(10).
        this.people = people;
        return this;
    }

    /**
     * @return views
     */
    public long getViews() {
        return this.views;
    }

    /**
     * @param views
     *            the views to set
     * @return this object
     */
    public ViewSummary setViews(long views) {
        this.views = views;
        return this;
    }
}
