#!/usr/bin/env bash
# The Android part of the build, run by pom.xml (generate-sources): unpacks the AARs that Maven
# copied to target/aar-files, applies the three fixes aapt 10 needs to their res, jetifies the
# support-library builds, merges their classes into target/aar-classes, and links src/main/res
# with the AARs' res into R.java (one R per package) and the resource APK Robolectric reads.
# Usage: android.sh <target dir> <class path holding the jetifier>
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1
JETIFIER_CP=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ ! -f "$T/aars/.done" ]; then
  rm -rf "$T/aars" "$T/aar-classes"
  mkdir -p "$T/aars" "$T/aar-classes"
  for aar in "$T"/aar-files/*.aar; do
    d="$T/aars/$(basename "$aar" .aar)"
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  done
  # 1. <id name="x"/> in values → <item type="id" name="x"/>
  # 2. a format on android:alpha/translationX/Y/Z inside a styleable is dropped
  sed -i -E -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:(alpha|translationX|translationY|translationZ)"/>#<attr name="android:\1"/>#g' \
    "$T"/aars/*/res/values/values.xml
  # 3. forward @id/ references in layouts → @+id/
  find "$T"/aars/*/res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  for lib in arouter-api-1.5.2 vlayout-1.2.40 refresh-layout-kernel-2.0.5 refresh-header-classics-2.0.5 \
      refresh-footer-classics-2.0.5 library-1.0.4 logger-2.2.0; do
    java -cp "$JETIFIER_CP" build/Jetify.java "$T/aars/$lib/classes.jar" "$T/aars/$lib/classes-x.jar"
    mv "$T/aars/$lib/classes-x.jar" "$T/aars/$lib/classes.jar"
  done
  # arouter-compiler looks up android.support.v4.app.Fragment by name: the kapt step puts this
  # jetified copy before the original.
  mkdir -p "$T/jetified"
  compiler=$(tr ':' '\n' <<< "$JETIFIER_CP" | grep '/arouter-compiler-[^/]*\.jar$')
  java -cp "$JETIFIER_CP" build/Jetify.java "$compiler" "$T/jetified/arouter-compiler.jar"
  for jar in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$T/aar-classes"; fi
  done
  touch "$T/aars/.done"
fi

res=()
[ -d src/main/res ] && res=(-S src/main/res)
packages=(com.zalreren.base com.zalreren.common com.zalreren.home com.zalreren.discover
  com.zalreren.publish com.zalreren.serve com.zalreren.information)
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages+=("$p")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(printf "%s\n" "${packages[@]}" | sort -u | paste -sd:)"
