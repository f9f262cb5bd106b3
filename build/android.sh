#!/bin/bash
# Android build steps that Maven has no plugin for: unpack the AARs onto the
# class paths and make R with Debian's aapt (see README).
# Usage: android.sh <basedir> <target> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
unpacked=$target/aars/unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/android" "$target/generated-sources/r"

res_args=(); packages=()
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$unpacked/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out" -x "META-INF/*" || [ $? = 11 ]; fi
      for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && { unzip -q -o "$jar" -d "$out" -x "META-INF/*" || [ $? = 11 ]; }; done
      touch "$dir"
    fi
    # androidx resources clash with the support library's in one aapt run: their classes stay, their res not.
    case $name in androidx.*) continue;; esac
    [ $scope = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && [ "$pkg" != de.jaltara.data ] && packages+=("$pkg")
    fi
  done
done

# The manifest as aapt and Robolectric read it, with a <uses-sdk> when the source has none.
manifest=$target/android/AndroidManifest.xml
if grep -q '<uses-sdk' "$base/src/main/AndroidManifest.xml"; then
  cp "$base/src/main/AndroidManifest.xml" "$manifest"
else
  sed 's|\(<manifest[^>]*>\)|\1\n    <uses-sdk android:minSdkVersion="19" android:targetSdkVersion="28"/>|' \
    "$base/src/main/AndroidManifest.xml" > "$manifest"
fi

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/android/resources.ap_"

# Robolectric reads the merged manifest and the resource APK from here.
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$manifest" "$target/android/resources.ap_" \
  > "$target/test-classes/com/android/tools/test_config.properties"
