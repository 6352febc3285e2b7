#!/bin/bash
# Unpacks the AARs that dependency:copy-dependencies put in target/aar/{main,test}, adds their classes to the
# class path and links all resources with aapt v1 into R.java and target/resources.ap_ (for Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
res=() pkgs=()
for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  out=$T/classes
  if [[ $aar == */test/* ]]; then
    [[ -e $T/aar/main/$name.aar ]] && continue
    out=$T/test-classes
  fi
  d=$T/aar/x/$name
  rm -rf "$d" && mkdir -p "$d" "$out" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [[ -f $j ]] && unzip -qo "$j" -d "$out"
  done
  if [[ -d $d/res ]]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [[ -s $d/R.txt ]]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=flc.ast\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
