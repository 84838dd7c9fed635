/*
 * Two string constants. UPLOAD_IMG repeats the host text literally, so both must be edited
 * together.
 */
package com.qualeza.latte.ec.mine;

public class UploadConfig {
    public static final String API_HOST = "你的服务器域名";
    public static final String UPLOAD_IMG = "你的服务器域名" + "你的上传地址";
}
