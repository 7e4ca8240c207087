/*
 * Groups string constants: the name of a storage space and the key names stored inside it.
 */
package com.dalvivo.base_library.config;

public interface SP_KEY {

    /**
     * 空间名字
     */
    interface SPACE_NAME {
        /**
         * 基础配置信息空间
         */
        String BASE_CONFIG = "base_config";
    }

    interface KEY {
        String DEVICE_ID = "device_id";

        String MAC_ADDRESS = "mac_address";

    }
}
