/*
 * Builds an agreement-text request whose endpoint path is picked from its string id when getUrl
 * runs.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class AgreementRequest extends BaseRequest {

    public AgreementRequest(String id) {
        this.id = id;
    }

    @FieldName("id")
    public String id ;//1=用户协议，2=隐私政策，3=蓝牙权限，4=定位权限,5=乘车指南,6=乘车协议

    @Override
    public String getUrl() {

        // The id must not be null, because equals is called on it. Only "5" and "6" get their own
        // paths; "3", "4" and any other id, such as "1", fall through to /api/Secondary/xieyi.
        if (id.equals("5")){//乘车指南
            return "/api/Account/bm_xuzhi";
        } else if (id.equals("4")){//定位权限
            return "/api/Secondary/xieyi";
        } else if (id.equals("3")){//蓝牙权限
            return "/api/Secondary/xieyi";
        } else if (id.equals("6")){//乘车协议
            return "/api/Account/xuzhi";
        } else {
            return "/api/Secondary/xieyi";
        }
    }
}
