#!/usr/bin/env bash
# Generates R (app and AAR packages) and the resource APK Robolectric reads, with Debian's aapt.
set -euo pipefail
target=$1; base=$(dirname "$0")/..
res=(-S "$base/src/main/res"); pkgs=()
for d in "$target"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.app.flowlauncher\n' \
  "$(realpath "$target/resources.ap_")" "$(realpath "$base/src/main/AndroidManifest.xml")" \
  > "$target/test-classes/com/android/tools/test_config.properties"
