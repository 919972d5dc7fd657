#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes in the output folder (Maven cannot put an
# AAR on a classpath; every compile and test sees that folder), then makes R.java for the app and for each library with resources, and the resources apk that
# Robolectric loads, with Debian's aapt against its framework resources.
# Usage: tools/aapt.sh AAR_DIR TARGET_DIR
set -euo pipefail
aar=$(realpath "$1") target=$(realpath "$2")
framework=/usr/share/android-framework-res/framework-res.apk
libres=$target/libres
rm -rf "$libres" && mkdir -p "$libres" "$target/generated-sources/r"
unpack() { # AAR_FILES... INTO
  local into=${*: -1} file dir jar
  mkdir -p "$into"
  for file in "${@:1:$#-1}"; do
    dir=${file%.aar}
    [ -d "$dir" ] && continue
    mkdir -p "$dir" && (cd "$dir" && jar xf "$file")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$into" && jar xf "$jar"); fi
    done
  done
}
unpack "$aar"/*.aar "$target/classes"
unpack "$aar"/test/*.aar "$target/test-classes"
res=(-S src/main/res) pkgs=()
for dir in "$aar"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  cp -r "$dir/res" "$libres/$name"
  # aapt v1 with API 29 framework resources cannot link these two sets.
  rm -rf "$libres/$name/values-v31"
  rm -f "$libres/$name"/layout*/material_clock* "$libres/$name"/layout*/material_timepicker* \
        "$libres/$name"/layout*/material_time* "$libres/$name"/layout*/material_textinput_timepicker*
  # aapt v1 reads an id only in its long form.
  sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$libres/$name"/values*/*.xml
  res+=(-S "$libres/$name")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$target/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.zalravan.thapyaykhak
PROPS
