#!/usr/bin/env bash
# Run by Maven before compiling: unpacks target/aar, links the resources, writes Robolectric's settings.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/classes target/test-classes/com/android/tools target/assets target/gen
res=(-S src/main/res) packages=()
cp -r src/main/assets/. target/assets/
for aar in target/aar/*/*.aar; do
  dir=${aar%.aar}; rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  out=target/classes; [[ $aar == target/aar/test/* ]] && out=target/test-classes
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." target/assets/
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A target/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.teldalio.dsgns
PROPS
