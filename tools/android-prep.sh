#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the unpacked AARs' classes on the class path, and makes R and
# the resource apk with Debian's aapt, plus the test_config.properties through which Robolectric loads them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/test-libs $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for a in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$a" .aar)
  [ -d "$d" ] && [ "$d" -nt "$a" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # aapt v1 reads ids declared as <item type="id">, not the newer <id> tag
    [ -f "$d"/res/values/values.xml ] && sed -i 's|<id name=|<item type="id" name=|g' "$d"/res/values/values.xml; }
done
RES=() PKGS="com.netease.nim.doctor:com.netease.nim.uikit:com.velnetor.normallib"
for d in $T/aars/*/; do
  case $(basename "$d") in monitor-*|espresso-*) dest=$T/test-libs ;; *) dest=$T/classes ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $dest -x 'META-INF/*' 2>/dev/null || true
  done
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && RES+=(-S "$d"res)
  pkg=$([ -f "$d"AndroidManifest.xml ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$PKGS"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.evnonor.internet_hospital_doctor
EOT
