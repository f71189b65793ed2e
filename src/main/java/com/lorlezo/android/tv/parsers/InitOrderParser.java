/*
 * Keeps the raw response string; childParser stores it and toString returns it, giving null before
 * childParser runs.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.webservice.Parser;

public class InitOrderParser extends Parser {

    private String str;

    @Override
    public Object childParser(String input) throws Exception {
        str = input;
        return this;
    }

    @Override
    public String toString() {
        return str;
    }

}
