// Stand-in for JVerification VerifyListener: the result of a one-tap login (6000 = token obtained).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
