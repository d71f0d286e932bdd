// Stand-in for Aliyun face verification ZIMResponse: the result code (1000 = passed) and reason.
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
