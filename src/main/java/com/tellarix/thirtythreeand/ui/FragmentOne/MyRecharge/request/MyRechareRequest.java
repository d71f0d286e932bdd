/*
 * Request for the set_czje endpoint with a single uid parameter, left null unless a caller assigns
 * it.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyRechareRequest extends BaseRequest
{
    @FieldName("uid")
    public String uid;

    @Override
    public String getUrl()
    {
        return "/api/secondary/set_czje";
    }
}
