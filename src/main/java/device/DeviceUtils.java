package device;

import ui.AppConfig;

/**
 * The install's id for the face and ID-card SDK licences (AppConfig.getUuid) under this name.
 */
public class DeviceUtils extends AppConfig {
}
