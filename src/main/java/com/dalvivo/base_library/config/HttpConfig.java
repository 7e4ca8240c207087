package com.dalvivo.base_library.config;

public class HttpConfig {
    /**
     * Values are only numbers; each instance starts at 10 for connect, read and write.
     */
    public int DEFAULT_TIMEOUT = 10;            // 连接时间
    public int DEFAULT_READ_TIMEOUT = 10;       // sock 读取数据的时间
    public int DEFAULT_WRITE_TIMEOUT = 10;      // sock 写数据的时间
}
