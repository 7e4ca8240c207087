/*
 * Holds the app's build constants: application id, build type, version code and name, and the
 * debug and logging flags.
 */
package app.api;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaldelin.dalvivo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6380;
  public static final String VERSION_NAME = "6.3.8";
  public static final boolean ENABLE_LOG = false;
}
