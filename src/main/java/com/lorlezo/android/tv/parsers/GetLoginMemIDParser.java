/*
 * Keeps the raw response text unchanged as the member ID; childParser stores it and getMemberID
 * returns it afterwards.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.webservice.Parser;

public class GetLoginMemIDParser extends Parser{
    
    
    private String memberID;
    
    @Override
    public Object childParser(String input) throws Exception {
        memberID = input;
        return this;
    }
    

    public String getMemberID()
    {
        return memberID;
    }
    
}
