// Stand-in for Aliyun player's ErrorCode (not served).
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_SERVER_POP_TOKEN_EXPIRED, ERROR_DATASOURCE_EMPTY, ERROR_LOADING_FILE_NOT_FOUND
}
