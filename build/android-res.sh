#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources):
# unpacks each AAR on the test class path (its classes.jar into target/classes, its res/ and manifest
# under target/aars), runs Debian's aapt over src/main/res and the AARs' res to make the R classes of the
# app and of every AAR package, and writes the resource package and the config Robolectric reads.
set -euo pipefail
base=$1
target=$2
aars=$target/aars
gen=$target/generated-sources/r
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res_args=()
pkgs=()
for f in $(tr ':' '\n' < "$target/deps.txt" | grep '\.aar$'); do
  d=$aars/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
# aapt 1 wants an id that a library layout names before defining it to exist already: declare them all
mkdir -p "$target/aar-ids/values"
{ echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' "$aars"/*/res/layout* | sort -u | sed -E 's|"@id/([^"]+)"|  <item type="id" name="\1"/>|'
  echo '</resources>'; } > "$target/aar-ids/values/ids.xml"
res_args+=(-S "$target/aar-ids")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=ru.moslight.ghost
CONF
