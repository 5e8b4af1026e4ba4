#!/bin/bash
# Run by the pom in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes (with META-INF, which Kotlin needs for top-level functions) into target/classes,
# merges their resources with the app's through aapt into the library and app R classes and one resource table,
# and writes the file through which Robolectric finds that table. Needs Debian's aapt and android-framework-res.
set -e
APP_PACKAGE=com.kwasow.musekit
cd "$(dirname "$0")/target"
mkdir -p classes aar res-lib generated-sources/r
for f in aars/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -o -d "aar/$n" "$f" classes.jar AndroidManifest.xml 'res/*' 2>/dev/null || true
  [ -f "aar/$n/classes.jar" ] && unzip -q -o -d classes "aar/$n/classes.jar"
  if [ -d "aar/$n/res" ]; then rm -rf "res-lib/$n"; cp -r "aar/$n/res" "res-lib/$n"; fi
done
# aapt 1 knows neither the <id/> value tag nor attributes newer than its framework (android:lStar)
find res-lib -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr name="android:lStar"\s*/>##g' {} +
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  $(for d in res-lib/*; do printf -- ' -S %s' "$d"; done) --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
mkdir -p test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.ap_" "$APP_PACKAGE" > test-classes/com/android/tools/test_config.properties
