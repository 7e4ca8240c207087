/*
 * Stand-in for the OAID SDK's native library (libmsaoaidsec.so), which the device build carries
 * in its APK. DalviVoApp.initOaid loads it by name; the host JVM that runs the app here can't
 * load the device's library, so build/prepare.sh compiles this empty one for the host. It offers
 * no functions: no device id comes from it.
 */
int msaoaidsec_stand_in;
