/*
 * Works like AgreementRequest, but getUrl returns /api/Secondary/xieyi for every id, so the id
 * only travels as the annotated id field.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class AgreementRequest1 extends BaseRequest {

    public AgreementRequest1(String id) {
        this.id = id;
    }

    @FieldName("id")
    public String id ;//1=用户协议，2=隐私政策，3=蓝牙权限，4=定位权限,5=乘车指南,6=乘车协议

    @Override
    public String getUrl() {
        return "/api/Secondary/xieyi";
    }
}
