#!/bin/bash
# Runs in generate-sources (exec-maven-plugin): unpacks the AARs and the apklib that
# maven-dependency-plugin copied, puts their classes on the class path, copies the
# sources that compile (src/main/java less build/left-out.txt), links the resources
# with Debian's aapt into R.java and target/resources.ap_, and tells Robolectric where
# they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# AARs: classes.jar (and libs/*.jar) into target/classes; res/ for aapt.
mkdir -p $T/aar $T/classes $T/test-classes
if [ ! -f $T/aar/.done ]; then
  for f in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    rm -rf "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
    done
  done
  # aapt v1 reads no <id name=…/> shorthand
  sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' $T/aar/*/res/values/values.xml 2>/dev/null || true
  rm -rf $T/apklib; mkdir -p $T/apklib/pulltorefresh
  unzip -q -o $T/aar-files/library-*.apklib -d $T/apklib/pulltorefresh
  for f in $T/aar-test-files/*.aar; do
    d=$T/aar-test/$(basename "$f" .aar); mkdir -p $T/aar-test
    rm -rf "$d"; unzip -q -o "$f" -d "$d"
    unzip -q -o "$d"/classes.jar -d $T/test-classes
  done
  touch $T/aar/.done
fi
# The WeChat SDK's classes are version 51 (Java 7) without stack-map frames (built for dex),
# which the JVM's verifier refuses; they use nothing newer than Java 6, so marked version 50
# they are verified by type inference, as Java 6 classes are.
for c in $(find $T/classes/com/tencent/mm/opensdk -name '*.class'); do
  if [ "$(od -An -tx1 -j6 -N2 "$c")" = " 00 33" ]; then
    printf '\000\062' | dd of="$c" bs=1 seek=6 conv=notrunc status=none
  fi
done

# The sources that compile.
rm -rf $T/included-src
cp -r src/main/java $T/included-src
if [ -f build/left-out.txt ]; then
  sed -e 's#^src/main/java/##' -e '/^\s*$/d' -e '/^#/d' build/left-out.txt \
    | (cd $T/included-src && xargs -r rm -f)
fi

# Resources: the app's own res first, then every library's.
RES=()
[ -d src/main/res ] && RES+=(-S src/main/res)
PKGS=(com.dalvivo.base_library com.dalvivo.framework.android dalravex)
for d in $T/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "${d%/}/res")
    PKGS+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
RES+=(-S $T/apklib/pulltorefresh/res)
PKGS+=(com.handmark.pulltorefresh.library)
ASSETS=()
[ -d src/main/assets ] && ASSETS+=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
# The app's own com.dalvivo.ble.R stands in src/main/java.
rm -f $T/generated-sources/r/com/dalvivo/ble/R.java

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jaldelin.dalvivo
EOF

# The host's native library for System.loadLibrary("msaoaidsec") (stubs/native; surefire's java.library.path).
mkdir -p $T/native
cc -shared -fPIC -o $T/native/libmsaoaidsec.so stubs/native/msaoaidsec.c
