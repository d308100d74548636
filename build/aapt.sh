#!/usr/bin/env bash
# Android build step that Maven runs before compiling (see pom.xml): unpacks the AAR libraries,
# puts their classes into target/classes, links the app's and the libraries' resources with
# Debian's aapt into R classes for the app and every library package plus the resource apk, and
# writes the test config through which Robolectric finds the apk and the manifest.
set -eu
base=$1
target=$2
framework=$3
aars=$target/aars
stamp=$target/resources.ap_
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/pom.xml" "$0" -newer "$stamp")" ]; then
  exit 0   # nothing changed since the last link
fi
rm -rf "$aars" "$target/generated-sources/r"
mkdir -p "$aars" "$target/classes/com/android/tools" "$target/generated-sources/r"
res=()
packages=()
for f in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$target/classes" && jar xf "$j"); fi
  done
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # The old support library only lends its classes to SlidingUpPanelLayout.
  case "$package" in android.support.*) continue;; esac
  packages+=("$package")
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
# aapt 1 reads ids declared as items only.
sed -i 's#<id name=#<item type="id" name=#g' "$aars"/*/res/values/*.xml
# core's colour state lists name android:lStar, an attribute that Android 10's framework lacks;
# a local attribute keeps the styleable index that core's classes read.
sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' "$aars"/androidx.core.core-*/res/values/values.xml
rm -f "$target/classes/R.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.downloaders.music.erton
PROPS
