/*
 * Installs ZIMFacade when the activity is created. A tap on btn_start_verify builds a facade for
 * this activity and calls verify with a fixed certify id. The response callback reads the result
 * code when a response is non-null and returns true.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.tellarix.thirtythreeand.R;

public class FaceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);

        // install runs on every creation, before any facade is built in the click handler.
        ZIMFacade.install(this);

        Button btn_start_verify= (Button) findViewById(R.id.btn_start_verify);

        // The listener is attached only when the layout contains the button.
        if (btn_start_verify!=null){
            btn_start_verify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String certifyId="123";

                    ZIMFacade zim = ZIMFacadeBuilder.create(FaceActivity.this);
                    // 开始认证，获取认证结果
                    zim.verify(certifyId, true, new ZIMCallback() {
                        @Override
                        public boolean response(ZIMResponse zimResponse) {
                            // A null response is tolerated; the callback returns true either way.
                            if (zimResponse != null) {
                                int code = zimResponse.code;
                            }

                            return true;
                        }
                    });
                }
            });
        }
    }
}
