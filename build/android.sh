#!/usr/bin/env bash
# Android side of the Maven build (exec-maven-plugin, generate-sources):
# unpacks the AARs' classes onto the class path, rewrites their res/ for Debian's aapt (v1),
# runs aapt for R and target/resources.ap_, and writes Robolectric's test_config.properties.
set -eu
pkg="$1"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/generated-sources/r"

unpack() { # aar, classes dir
  local aar="$1" out="$2" name dir
  name=$(basename "$aar" .aar); dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -d "$dir/res" ] && python3 build/aar_res.py "$dir/res" "$FW"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" || true
  done
  # Kotlin finds top-level functions (viewModelScope, lifecycleScope, ...) through the
  # *.kotlin_module files: keep those, drop the rest of META-INF.
  [ -d "$out/META-INF" ] && find "$out/META-INF" -type f ! -name '*.kotlin_module' -delete
  return 0
}
main_aars=$(find "$T/aar-files" -name '*.aar' | sort)
for a in $main_aars; do unpack "$a" "$T/classes"; done
for a in $(find "$T/aar-test-files" -name '*.aar' | sort); do
  [ -f "$T/aar-files/${a#$T/aar-test-files/}" ] || unpack "$a" "$T/test-classes"
done

resdirs=(src/main/res); extra=()
for a in $main_aars; do
  dir="$T/aar/$(basename "$a" .aar)"
  # The old support libraries are there for ARouter's classes only; their res clash with AndroidX.
  case "$a" in */com/android/support/*) continue;; esac
  [ -d "$dir/res" ] && resdirs+=("$dir/res")
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ "$p" = com.lornelio.ads ] || extra+=("$p")
  fi
done
python3 build/public_types.py "$T/res-types" "${resdirs[@]}"
res=(); for d in "${resdirs[@]}" "$T/res-types"; do res+=(-S "$d"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" "${assets[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The first commit holds com.lornelio.ads.R with fixed ids: no second one.
rm -rf "$T/generated-sources/r/com/lornelio"

top=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$T/resources.ap_
android_custom_package=$pkg
PROPS
