/*
 * Holds the raw response text from childParser and returns it from toString, which is null until
 * childParser has run.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.webservice.Parser;

public class MobileSendCodeParser extends Parser {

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
