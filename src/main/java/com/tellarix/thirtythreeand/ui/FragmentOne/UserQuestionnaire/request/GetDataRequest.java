/*
 * Request for the getdata endpoint that carries a single int, set in the constructor and sent
 * under the name type.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.request;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.base.CommonFileRequest;

/*
 * 数据字典
 * */
public class GetDataRequest extends CommonFileRequest {

    public GetDataRequest(int type) {
        this.type = type;
    }

    @FieldName("type")
    public int type;


    @Override
    public String getUrl() {
        return "/api/Account/getdata";
    }
}
